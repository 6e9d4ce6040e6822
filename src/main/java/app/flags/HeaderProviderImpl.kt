/*
 * Builds HTTP header maps for the app's requests. Two user-agent strings are composed once at
 * construction from the WebView's default agent, the app version and the device model: one for
 * REST calls and one for other calls. Each header call then assembles a fresh map of client,
 * version, OS and language headers, and when member data is stored it adds member and token
 * entries read at call time.
 */
package app.flags

import app.common.model.AppConfigurationProvider
import contracts.DeeplinkPathProvider
import contracts.DeviceDetailsProvider
import headers.HeadersProvider
import app.session.MemberSessionStore

internal class HeaderProviderImpl(
    userAgentProvider: WebSettingsHolder,
    deeplinkPathProvider: DeeplinkPathProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val deviceDetailsProvider: DeviceDetailsProvider,
    private val storage: MemberSessionStore,
) : HeadersProvider {

    /**
     * Both agents are fixed at construction, so a later change of app version or WebView agent is
     * not reflected.
     */
    private val restUserAgent: String
    private val userAgent: String

    init {
        val baseUserAgent = userAgentProvider.webSettings.userAgentString

        // getAppVersion is called twice, once for the name and once for the code.
        val appVersionName = appConfigurationProvider.getAppVersion().name
        val appVersionCode = appConfigurationProvider.getAppVersion().code
        val deviceModel = " model:${deviceDetailsProvider.deviceModel}"

        // Joined with colons; for a version of "1.2" with code 34 and model X this gives "Chrome
        // cordova:android:com.example.gamingapp:rest:1.2:34:/:app-icon: model:X".
        val restUserAgentComponents = sequenceOf(
            "Chrome cordova",
            "android",
            "com.example.gamingapp",
            "rest",
            appVersionName,
            appVersionCode,
            "/:app-icon",
            deviceModel,
        ).joinToString(":")

        // Same as the REST agent but with an empty fourth part, which leaves two adjacent colons
        // after the package segment.
        val userAgentComponents = sequenceOf(
            "Chrome cordova",
            "android",
            "com.example.gamingapp",
            "",
            appVersionName,
            appVersionCode,
            "/:app-icon",
            deviceModel,
        ).joinToString(":")

        // The components are appended to the base agent with no separator between them.
        restUserAgent = baseUserAgent + "" + restUserAgentComponents
        userAgent = baseUserAgent + "" + userAgentComponents
    }

    override fun getRestUserAgent(): String = restUserAgent

    override fun getHeaders(): Map<String, String> {
        return buildHeaders(userAgent)
    }

    /**
     * Differs from buildHeaders: it uses the platform and channel headers instead of Client-Id,
     * always uses the REST agent, sends the member id under "memberid", sends the token only under
     * "secureToken", and sends no login id.
     */
    override fun getAuthenticatedHeaders(): Map<String, String> {
        return mutableMapOf(
            PLATFORM_HEADER to PLATFORM,
            CHANNEL to NATIVE,
            CLIENT_APP_VERSION to appConfigurationProvider.getAppVersion().name,
            CLIENT_OS_VERSION to deviceDetailsProvider.osVersion,
            CLIENT_LANGUAGE to deviceDetailsProvider.language,
            USER_AGENT to restUserAgent,
        ).apply {
            storage.getMemberData()?.run {
                memberId?.let { put(MEMBER_ID, it.toInt().toString()) }
                thirdPartyGamingToken?.let { put(SECURE_TOKEN, it) }
            }
        }
    }

    override fun getRestHeaders(): Map<String, String> {
        return buildHeaders(restUserAgent)
    }

    /**
     * Shared by getHeaders and getRestHeaders, which differ only in the agent passed in; member
     * entries are added only when stored member data exists, and each is skipped when its field is
     * null.
     */
    fun buildHeaders(userAgent: String): Map<String, String> {
        return mutableMapOf(
            CLIENT_ID to PLATFORM,
            CLIENT_APP_VERSION to appConfigurationProvider.getAppVersion().name,
            CLIENT_OS_VERSION to deviceDetailsProvider.osVersion,
            CLIENT_LANGUAGE to deviceDetailsProvider.language,
            USER_AGENT to userAgent,
        ).apply {
            storage.getMemberData()?.run {
                memberId?.let { put(CLIENT_MEMBER_ID, it.toInt().toString()) }
                loginId?.let { put(CLIENT_LOGIN_ID, it.toInt().toString()) }
                // The same token is sent under two header names.
                thirdPartyGamingToken?.let {
                    put(CLIENT_AUTHTOKEN, it)
                    put(SECURE_TOKEN, it)
                }
            }
        }
    }

    /**
     * Header names and fixed values shared by the header builders.
     */
    companion object {
        const val CHANNEL = "channel"
        const val CLIENT_APP_VERSION = "Client-App-Version"
        const val CLIENT_AUTHTOKEN = "client-authtoken"

        const val CLIENT_ID = "Client-Id"
        const val CLIENT_LANGUAGE = "Client-Language"
        const val CLIENT_LOGIN_ID = "client-loginid"
        const val CLIENT_MEMBER_ID = "client-memberid"

        const val CLIENT_OS_VERSION = "Client-OS-Version"
        const val MEMBER_ID = "memberid"
        const val NATIVE = "native"
        const val PLATFORM = "android"
        const val PLATFORM_HEADER = "platform"

        const val SECURE_TOKEN = "secureToken"
        const val USER_AGENT = "User-Agent"
    }
}
