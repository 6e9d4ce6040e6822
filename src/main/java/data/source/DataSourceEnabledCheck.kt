/*
 * An EnabledCheck that reports whether the account API has a pending OTP.
 */
package data.source

import app.account.api.AccountApi

internal class DataSourceEnabledCheck(private val dataSource: AccountApi): EnabledCheck {
    override fun invoke(): Boolean {
        return dataSource.hasPendingOtp()
    }
}
