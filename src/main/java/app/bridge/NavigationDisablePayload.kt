package app.bridge

/**
 * The payload of NAVIGATION_DISABLE. Nothing reads its fields.
 */
class NavigationDisablePayload
