package app.xmpp

/**
 * A dependency of the XMPP manager that the manager does not call yet.
 */
class XmppConnectionHelper
