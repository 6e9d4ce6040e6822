/*
 * Wraps one GeolocationUrlBuilder so it can be passed around as a single holder.
 */
package location.permission

class GeolocationUrlHolder(val geolocationUrlUtil: GeolocationUrlBuilder)
