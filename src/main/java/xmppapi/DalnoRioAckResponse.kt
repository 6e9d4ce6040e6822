package xmppapi

/**
 * The answer to a session reminder acknowledgement; nothing in it is read.
 */
class DalnoRioAckResponse
