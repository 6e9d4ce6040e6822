/*
 * Singleton pass-through to ViewStructure for building virtual child nodes.
 */
package common;

import android.view.ViewStructure;

import org.jetbrains.annotations.NotNull;

public final class ViewStructureHelper {
    @NotNull
    public static final ViewStructureHelper instance = new ViewStructureHelper();

    public final int addChildCount(@NotNull ViewStructure instance, int num) {
        // The platform returns the index of the first newly added slot; pass that index to
        // newChild to fill it.
        return instance.addChildCount(num);
    }

    public final ViewStructure newChild(@NotNull ViewStructure instance, int index) {
        return instance.newChild(index);
    }

    /**
     * left and top are relative to the parent; scrollX and scrollY give the view's scroll offset.
     */
    public final void setDimens(@NotNull ViewStructure instance, int left, int top, int scrollX, int scrollY, int width, int height) {
        instance.setDimens(left, top, scrollX, scrollY, width, height);
    }

    /**
     * Forwards the numeric id and its resource name parts unchanged.
     */
    public final void setId(@NotNull ViewStructure instance, int id, String packageName, String typeName, String entryName) {
        instance.setId(id, packageName, typeName, entryName);
    }
}
