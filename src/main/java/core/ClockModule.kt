package core

/**
 * A module of the app's singleton component: BaseApplication makes one and hands it to AppComponent. It holds no
 * state.
 */
class ClockModule
