/*
 * Ends a session: logout maps the LogoutApi result, and clearCookies wipes the stored member data
 * and all cookies held by the WebView CookieManager.
 */
package com.velnedex.ballybet.features.account.data.repository

import contracts.LogoutContract
import android.webkit.CookieManager
import app.account.entity.LogoutEntity
import logging.Logger
import logout.LogoutApi
import account.mapper.UnitResultMapper
import storage.LoginStorage

class LogoutRepository(
    private val logoutApi: LogoutApi,
    private val loginDataStorageApi: LoginStorage,
    private val cookieManager: CookieManager
) : LogoutContract {

    override suspend fun logout(): LogoutEntity =
        UnitResultMapper.INSTANCE.map(logoutApi.logout())

    override fun clearCookies() {
        Logger.forest.debugMessage("BALLY COOKIES : clearCookies in LogoutRepository")
        loginDataStorageApi.clearMemberData()
        // Passing null means no callback is told when the removal finishes.
        cookieManager.removeAllCookies(null)
    }
}
