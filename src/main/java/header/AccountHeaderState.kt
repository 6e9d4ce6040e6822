package header

import androidx.annotation.StringRes

/**
 * What the account settings header shows for the current screen: its title and what back does.
 */
data class AccountHeaderState(
    @StringRes val titleId: Int,
    val onBackClick: () -> Unit
)
