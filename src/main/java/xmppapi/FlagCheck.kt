package xmppapi

/**
 * The body of a session reminder acknowledgement.
 */
class FlagCheck
