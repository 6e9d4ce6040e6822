package jsbridge

/**
 * Handed to the OTP setup bridge, which keeps it for mapping the page's events.
 */
class JsBridgeHandler
