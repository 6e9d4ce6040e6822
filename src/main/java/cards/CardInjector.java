package cards;

/**
 * An entry point the app's fragment component (BaseComponentContractTwo) names; no screen in the tree asks it
 * for anything.
 */
public interface CardInjector {
}
