package textstyles

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** Text styles of the registration form's display texts, taken from the theme's typography. */
fun titleTextStyle(typography: Typography): TextStyle = typography.h5

fun subTitleTextStyle(typography: Typography): TextStyle = typography.subtitle1

fun secondaryTextStyle(typography: Typography): TextStyle = typography.body2
