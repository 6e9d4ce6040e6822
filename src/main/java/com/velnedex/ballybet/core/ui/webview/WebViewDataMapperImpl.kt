/*
 * Assembles a MicroAppConfig from the environment stored under the "environment" key and from the
 * login storage's session id and member data.
 */
package com.velnedex.ballybet.core.ui.webview

import com.velnedex.ballybet.features.configuration.model.Environment
import app.storage.KeyValueStorage
import storage.LoginStorage
import messages.MicroAppConfig
import app.webview.callback.WebViewDataMapper

class WebViewDataMapperImpl(
    private val storage: KeyValueStorage,
    private val loginStorage: LoginStorage
) : WebViewDataMapper {
    override suspend fun getMicroAppConfig(): MicroAppConfig {
        val environment = storage.get<Environment>("environment")
        val sessionId = loginStorage.getCookieSessionId()
        val memberStorage = loginStorage.getMemberData()
        // Missing member data means logged out, with an empty gaming token and memberId 0. A
        // missing environment or session id leaves the site name, URLs or sessionId as empty
        // strings.
        return MicroAppConfig(
            isLoggedIn = memberStorage != null,
            gamingToken = memberStorage?.thirdPartyGamingToken.orEmpty(),
            memberId = memberStorage?.memberId ?: 0,
            siteName = environment?.websiteName.orEmpty(),
            baseUrl = environment?.baseUrl.orEmpty(),
            paymentsUrl = environment?.paymentsUrl.orEmpty(),
            sessionId = sessionId.orEmpty(),
        )
    }
}
