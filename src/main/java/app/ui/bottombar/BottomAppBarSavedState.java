/*
 * EdgeTreatment subclass with four public float fields for FAB size and offsets.
 */
package app.ui.bottombar;

import com.google.android.material.shape.EdgeTreatment;

public final class BottomAppBarSavedState extends EdgeTreatment implements Cloneable {
    public float fabHeight;
    public float fabWidth;
    public float horizontalOffset;
    public float verticalOffset;
}
