package typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** A screen title bar's text style. */
val Typography.h5Title: TextStyle
    get() = h5
