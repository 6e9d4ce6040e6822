package xmppapi

/**
 * The answer to a close-session request; nothing in it is read.
 */
class CloseSessionResponse
