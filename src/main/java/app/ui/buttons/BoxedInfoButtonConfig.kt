/*
 * Info button settings; only iconDescription and onClick have no null default.
 */
package app.ui.buttons

import androidx.annotation.StringRes

data class BoxedInfoButtonConfig(
    @StringRes val iconDescription: Int,
    val text: String? = null,
    val subTitle: String? = null,
    val shouldShowSubTitle: Boolean? = null,
    val onClick: () -> Unit
)
