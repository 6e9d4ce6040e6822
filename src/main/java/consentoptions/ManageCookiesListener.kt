package consentoptions

/**
 * What the manage-cookies popup asks of its host: dismiss (accept all), switch one category by
 * name, open the cookie policy and save the choices.
 */
interface ManageCookiesListener {
    fun dismiss()

    fun setCategoryEnabled(categoryName: String, enabled: Boolean)

    fun openCookiePolicy()

    fun onSavePreferences()
}
