/*
 * Default eye-open and eye-closed drawables with their descriptions, a shared mutable isVisible
 * flag, and an optional tint for a trailing icon.
 */
package app.ui.buttons

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.velnedex.ballybet.R

data class TrailingIconConfig(
    val iconDrawable: Int = R.drawable.ic_eye_open,
    val iconContentDescription: Int = R.string.content_description_ic_eye_open,
    val iconHiddenDrawable: Int = R.drawable.ic_eye_closed,
    val iconHiddenContentDescription: Int = R.string.content_description_ic_eye_closed,
    val isVisible: MutableState<Boolean>,
    val iconTint: Color?
)
