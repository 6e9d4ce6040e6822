package providers

/**
 * Gives the version of the operating system the app runs on.
 */
interface OsVersionProvider
