package providers

/**
 * The OS version of the running device.
 */
class DefaultOsVersionProvider : OsVersionProvider
