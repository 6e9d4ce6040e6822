package app.dalnorio

import app.model.DalnoRioAcknowledgeRequest
import app.model.RealityCheckResponseModel
import app.model.RealityCheckSessions
import network.HttpResponse

/**
 * Session times kept for the session reminder, and the server calls that read and acknowledge them.
 */
interface SessionTimeRepository {
    fun getSessionStartPlayTime(): Long?
    fun setSessionStartPlayTime(time: Long?)
    fun getSessionLoginTime(): Long?
    suspend fun fetchRealityCheckSessions(accountId: String, clientSessionId: String, url: String): RealityCheckResponseModel?
    suspend fun postRealityCheckAcknowledge(body: DalnoRioAcknowledgeRequest, url: String): HttpResponse<RealityCheckSessions>
    fun saveSessionLogin(time: Long?)
    fun getSessionUptimeOnLastLogin(): Long
    fun clearSessionStartPlayTime()
    fun setServerTime(time: Long?)
    fun getServerTime(): Long?
    fun clearServerTime()
    suspend fun fetchServerTime(): Long?
    fun getSessionEndTime(): Long?
    fun setSessionEndTime(time: Long?)
    fun resetSessionTimes()

    /** Fetches the server's time in the background and keeps it (as `setServerTime`); a failed fetch keeps the old one. */
    fun sync()
}
