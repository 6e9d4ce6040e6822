package geo

/**
 * Releases a client once it is no longer used. Nothing in the code calls it yet, so it declares no
 * members.
 */
interface Releaser
