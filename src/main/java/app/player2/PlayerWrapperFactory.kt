package app.player2

/**
 * The factory of player wrappers that [ExoPlayerListFactory] is given; it calls no member of it
 * (each player is wrapped in a [PlayerHolder] where it is built).
 */
interface PlayerWrapperFactory
