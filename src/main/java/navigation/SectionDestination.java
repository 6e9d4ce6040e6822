package navigation;

/**
 * Base of the lobby's section destinations (home, promotions, live, explore, my bets, vault).
 */
public abstract class SectionDestination {}
