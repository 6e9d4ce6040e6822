package xmppapi

/**
 * The backend calls that answer XMPP events: closing a slots session and acknowledging a
 * session reminder.
 */
interface XmppStateEventProvider {
    suspend fun closeSlotsSession(sessionId: String)

    suspend fun acknowledgeDalnoRio(body: FlagCheck)
}
