package contracts

/**
 * Gives the path of the deep link the app was opened with. HeaderProviderImpl takes one but
 * reads nothing from it.
 */
interface DeeplinkPathProvider
