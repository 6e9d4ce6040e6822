package consent

/**
 * The backend side of cookie consent. No caller in the tree names a member of it yet.
 */
interface CookieConsentApi
