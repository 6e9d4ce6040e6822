package rewarddimens

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes of the rewards button's balance pill.
 */
object RewardButtonDimens {
    val minBalanceWidth = 64.dp
    val maxBalanceWidth = 120.dp
    val balanceTextPadding = 6.dp
    val balanceTextSize = 12.sp
}
