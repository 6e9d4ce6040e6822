/*
 * Stores session timing values (play start and end, login time, uptime at login, server time) in a
 * key-value store under fixed string keys, and calls the network client to fetch reality-check
 * sessions, post acknowledgements and fetch server time. Login time is saved together with the
 * device uptime, so a caller can measure the time since login on a monotonic clock. sync fetches
 * server time on a background scope and stores it only when the fetch returns a value.
 */
package com.velnedex.ballybet.libraries.session_reminder.data

import android.os.SystemClock
import app.model.RealityCheckResponseModel
import app.model.RealityCheckSessions
import app.model.ServerTimeEnvelope
import app.model.DalnoRioAcknowledgeRequest
import app.query.NetworkClient
import app.query.toQueryString
import app.dalnorio.SessionTimeRepository
import app.storage.KeyValueStorage
import app.settings.UserPreferences
import com.velnedex.ballybet.features.network.model.RequestType
import network.HttpResponse
import network.NetworkRequestInfo
import network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class SessionServerTimeHandler(
    private val cacheStorage: KeyValueStorage,
    private val network: NetworkClient,
    private val constantProviderImpl: UserPreferences
) : SessionTimeRepository {

    override fun getSessionStartPlayTime(): Long? {
        return cacheStorage.get<Long>("SESSION_START_PLAY_TIME")
    }

    override fun setSessionStartPlayTime(time: Long?) {
        cacheStorage.put(time, "SESSION_START_PLAY_TIME")
    }

    override fun getSessionLoginTime(): Long? {
        return cacheStorage.get<Long>("SESSION_LOGIN_TIME")
    }

     override suspend fun fetchRealityCheckSessions(
         accountId: String,
         clientSessionId: String,
         url: String
     ): RealityCheckResponseModel? {
         val headers = linkedMapOf<String, String>()
         val params = mapOf(
             "accountId" to accountId,
             "clientSessionId" to clientSessionId
         )
         // The account and client session ids travel as a query string; the request has no body
         // and no extra headers.
         val query = params.toQueryString()
         val response = network.createWithOverride(
             endpoint = url,
             networkRequestInfo = NetworkRequestInfo(
                 requestType = RequestType.GET,
                 parameters = query,
                 headers = headers,
                 body = null
             ),
             clazz = RealityCheckResponseModel::class.java
         ).response
         // Any result other than Success, such as an error, gives null, so callers cannot tell a
         // failure from an empty response.
         return (response as? NetworkResult.Success)?.data
     }

    override suspend fun postRealityCheckAcknowledge(
        body: DalnoRioAcknowledgeRequest,
        url: String
    ) : HttpResponse<RealityCheckSessions>{
        val headers = linkedMapOf<String, String>()
        val info = NetworkRequestInfo(
            requestType = RequestType.POST,
            parameters = null,
            body = body,
            headers = headers,
        )

        // Unlike the GET calls, this returns the whole HttpResponse, so the caller must inspect
        // success or failure itself.
        return network.createWithOverride(
            endpoint = url,
            networkRequestInfo = info,
            clazz = RealityCheckSessions::class.java
        )
    }

    override fun saveSessionLogin(time: Long?) {
        cacheStorage.put(time, "SESSION_LOGIN_TIME")
        // uptimeMillis counts from boot and pauses in deep sleep, so this stored value is
        // comparable only with readings taken in the same boot.
        cacheStorage.put(SystemClock.uptimeMillis(), "SESSION_UPTIME_ON_LAST_LOGIN")
    }

    override fun getSessionUptimeOnLastLogin(): Long {
        // Returns 0 when no login was saved. A caller subtracting it from the current uptime then
        // gets the whole time since boot.
        return (cacheStorage.get<Long>("SESSION_UPTIME_ON_LAST_LOGIN")) ?: 0L
    }

    override fun clearSessionStartPlayTime() {
        // Writing null for the key clears the stored start time.
        cacheStorage.put(null, "SESSION_START_PLAY_TIME")
    }

    override fun getSessionEndTime(): Long? {
        return cacheStorage.get<Long>("SESSION_END_PLAY_TIME")
    }

    override fun setSessionEndTime(time: Long?) {
        cacheStorage.put(time, "SESSION_END_PLAY_TIME")
    }

    /** Clears the stored start and end of the session's play time. */
    override fun resetSessionTimes() {
        clearSessionStartPlayTime()
        setSessionEndTime(null)
    }

    override fun setServerTime(time: Long?) {
        cacheStorage.put(time, "SERVER_TIME")
    }

    override fun getServerTime(): Long? {
        return cacheStorage.get<Long>("SERVER_TIME")
    }

    /**
     * SupervisorJob keeps one failed sync from cancelling the scope, so later sync calls can still
     * launch.
     */
    private val syncScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun sync() {
        // This returns at once. When the fetch gives null, the stored server time keeps its
        // previous value.
        syncScope.launch { fetchServerTime()?.let { setServerTime(it) } }
    }

    override fun clearServerTime() {
        cacheStorage.put(null, "SERVER_TIME")
    }

    override suspend fun fetchServerTime(): Long? {
        // The server-time endpoint is whatever getAvatarUrl returns.
        val url = constantProviderImpl.getAvatarUrl()
        val headers = linkedMapOf<String, String>()
        val response = network.createWithOverride(
            endpoint = url,
            networkRequestInfo = NetworkRequestInfo(
                requestType = RequestType.GET,
                parameters = null,
                headers = headers,
                body = null
            ),
            clazz = ServerTimeEnvelope::class.java
        ).response

        // Gives null on a non-success result or a missing timestamp.
        return (response as? NetworkResult.Success)?.data?.timeStamp
    }
}
