/*
 * Resource IDs for a boxed button's icon, label and accessibility text, plus its click action.
 */
package app.ui.buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BoxedIconButtonConfig(
    @DrawableRes val icon: Int,
    @StringRes val text: Int,
    @StringRes val contentDescription: Int,
    val onClick: () -> Unit
)
