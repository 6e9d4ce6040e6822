package app.web

/**
 * The game event mapper that GameEventBridge is built with; the bridge keeps no use of it, so it
 * declares nothing.
 */
interface EventMapper
