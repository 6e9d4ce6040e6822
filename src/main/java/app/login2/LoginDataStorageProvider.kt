package app.login2

import storage.LoginStorage

/**
 * Returns the MFA token the storage keeps, or an empty string when none is kept.
 */
class LoginDataStorageProvider(private val loginDataStorageApi: LoginStorage) : LoginDataProvider {
    override fun invoke(): String {
        return loginDataStorageApi.getJwtToken().orEmpty()
    }
}
