package gametimer

/**
 * A dependency of GameViewModel; no member of it is called yet.
 */
interface GameTimerProvider
