package gameusecases

/** The reality check shown during play; no member of it is called yet. */
class RealityCheckUseCase : GameRealityCheckUseCase
