package gameevent

/**
 * The status of the game being played, as the session reminder observes it. No caller in the tree
 * names a member of it yet.
 */
interface ObserveGameEventStatusUseCase
