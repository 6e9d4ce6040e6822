package app.login2

import login.LoginStorage

/**
 * Returns whatever the storage loads, passed on unchanged.
 */
class LoginDataStorageProvider(private val loginDataStorageApi: LoginStorage) : LoginDataProvider {
    override fun invoke(): String {
        return loginDataStorageApi.loadLoginData()
    }
}
