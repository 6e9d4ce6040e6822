package gameusecases

/** Launching a game from the game screen; no member of it is called yet. */
class LaunchGameUseCase : GameLaunchUseCase
