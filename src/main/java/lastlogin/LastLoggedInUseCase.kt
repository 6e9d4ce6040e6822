package lastlogin

/**
 * The member's last login as shown in the logged-out account menu; null when no member has logged in on
 * this device.
 */
interface LastLoggedInUseCase {
    fun getLastLoggedIn(isPreFetch: Boolean): String?
}
