package xmppactions

/** The game screen's XMPP actions; no member of it is called yet. */
class GameXmppActions : GameActions
