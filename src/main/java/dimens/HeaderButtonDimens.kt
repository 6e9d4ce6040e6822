package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Sizes of the header's login and join buttons. */
object HeaderButtonDimens {
    val textSize: TextUnit = 12.sp
    val horizontalPadding: Dp = 8.dp
}
