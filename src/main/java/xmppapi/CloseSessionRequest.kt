package xmppapi

/**
 * The empty body of a close-session request.
 */
class CloseSessionRequest
