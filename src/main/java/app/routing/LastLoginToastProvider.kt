/*
 * Turns a last-login timestamp into a formatted toast message when the feature is enabled, and
 * queues it on a buffered channel that collectors read through flow().
 */
package app.routing

import account.features.accountFeatures
import app.date.formatLastLogin
import app.features.isFeatureEnabled
import com.velnedex.ballybet.features.account.config.AccountFeatures
import app.date.DateUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import sdk.Sdk

class LastLoginToastProvider(
    private val dateUtils: DateUtils,
    private val sdk: Sdk
) : LastLoginToastSource {
    private val toastChannel = Channel<String>(Channel.BUFFERED)

    override fun setLastLoggedIn(lastLogin: String?) {
        if (lastLogin != null &&
            isFeatureEnabled(sdk.accountFeatures, AccountFeatures.SHOW_LAST_LOGIN_TOAST)
        ) {
            // lastLogin must be a numeric string, or toLong throws; a null formatted date drops
            // the toast without sending.
            val formattedDate = dateUtils.formatLastLogin(lastLogin.toLong()) ?: return
            toastChannel.trySend(formattedDate)
        }
    }

    override fun flow() = toastChannel.receiveAsFlow()
}
