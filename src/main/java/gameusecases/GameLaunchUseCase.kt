package gameusecases

/**
 * A dependency of GameViewModel; no member of it is called yet.
 */
interface GameLaunchUseCase
