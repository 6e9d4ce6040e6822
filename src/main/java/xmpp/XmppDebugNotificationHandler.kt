package xmpp

/**
 * Shows the XMPP messages as debug notifications in test builds. No caller names a member of it yet.
 */
interface XmppDebugNotificationHandler
