package app.gameurl

import app.config5.SessionData

/**
 * The player's session: nothing for a guest (no session data), else the member id and username.
 */
class SessionParamsMapper {
    fun map(sessionData: SessionData?): Map<String, String> = buildMap {
        if (sessionData != null) {
            put("memberId", sessionData.memberId)
            put("username", sessionData.username)
        }
    }
}
