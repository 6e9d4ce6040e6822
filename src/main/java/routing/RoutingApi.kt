package routing

/**
 * Route verification for the casino. Its verify call waits on the casino's route config and
 * callbacks types (see README, area config).
 */
interface RoutingApi
