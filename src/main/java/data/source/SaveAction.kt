package data.source

import login.LoginFormInput

/**
 * Saves the login form into the data source.
 */
interface SaveAction {
    suspend fun save(model: LoginFormInput)
}
