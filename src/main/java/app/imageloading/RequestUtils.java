/*
 * Helpers for building image requests: one decides from the size mode and resolvers whether a
 * request is bound to an ImageView's size, and the other picks a placeholder drawable from an
 * override, a resource id or a default.
 */
package app.imageloading;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

import coil.request.ImageRequest;
import request.RequestOptions;

import resources.ResourceDrawables;

import coil.size.SizeResolver;

import text.PathBuilder;

import views.DrawableCallback;
import views.ViewTarget;

public final class RequestUtils {

    @NotNull
    public static final RequestOptions emptyRequestOptions = new RequestOptions(0);

    public static final boolean isImageViewTargetSizeBound(@NotNull ImageRequest request) {
        // Ordinal 0 gives false and ordinal 1 gives true. Ordinal 2 inspects the resolvers, and
        // any other ordinal throws NoWhenBranchMatchedException.
        int i = request.sizeMode.ordinal();
        if (i == 0) {
            return false;
        }
        if (i != 1) {
            if (i == 2) {
                SizeResolver size2 = request.definedOptions.sizeResolver;
                SizeResolver size3 = request.sizeResolver;
                // Returns true when no sizeResolver is defined in definedOptions and the request's
                // resolver is a b_2. Otherwise it checks the target and the d_2 resolver.
                if (size2 != null || !(size3 instanceof coil.size.b_2)) {
                    DrawableCallback drawableCallback = request.target;
                    if (!(drawableCallback instanceof ViewTarget) || !(size3 instanceof coil.size.d_2)) {
                        return false;
                    }
                    ViewTarget viewTarget = (ViewTarget) drawableCallback;
                    // True only when the view target wraps an ImageView that is the same instance
                    // as the one returned by the resolver's a().
                    return (viewTarget.getView() instanceof ImageView) && viewTarget.getView() == ((coil.size.d_2) size3).a();
                }
                return true;
            }
            throw new NoWhenBranchMatchedException();
        }
        return true;
    }

    public static final Drawable resolvePlaceholder(@NotNull ImageRequest request, Drawable override, Integer resId, Drawable defaultOverride) {
        // The override always wins, and resId is only consulted when it is null.
        if (override != null) {
            return override;
        }
        // A missing resId falls back to defaultOverride, while an explicit 0 yields no placeholder
        // at all.
        if (resId == null) {
            return defaultOverride;
        }
        if (resId.intValue() == 0) {
            return null;
        }
        Context context = request.context;
        int id = resId;
        Drawable drawable = ResourceDrawables.getDrawable(context, id);
        // A non-zero id that does not resolve to a drawable throws IllegalStateException instead
        // of returning null.
        if (drawable == null) {
            throw new IllegalStateException(PathBuilder.concat(id, "Invalid resource ID: ").toString());
        }
        return drawable;
    }
}
