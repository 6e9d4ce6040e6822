package gametimer

/** The game screen's play timer; no member of it is called yet. */
class GameSessionTimer : GameTimerProvider
