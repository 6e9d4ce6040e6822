/*
 * A data-class Coil view size resolver over a given view and padding setting.
 */
package app.size

import android.view.View
import coil.size.ViewSizeResolver

data class ViewSize<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeResolver<T>
