package xmpp

/**
 * The app's XMPP debug notification handler. Nothing in the tree calls a member of it (app.nav.EventHandlers only
 * takes one), so it holds none: the debug notifications' XMPP messages reach the event bus through
 * XmppDebugNotificationBroadcastReceiverManager.
 */
class XmppDebugNotificationHandlerImpl : XmppDebugNotificationHandler
