package session

import javax.inject.Inject

/**
 * Injected into BaseVerticalActivity as `sessionTracker`; no caller reads a member of it yet.
 */
class SessionTracker @Inject constructor()
