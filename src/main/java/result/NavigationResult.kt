package result

/**
 * What became of a request to open a screen outside the casino: see `externalscreen.NavigationSucceeded` and
 * `externalscreen.NavigationIgnored`.
 */
interface NavigationResult
