package flows

/**
 * The loading state of a paged content loader.
 */
interface ObservableState
