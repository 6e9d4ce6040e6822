/*
 * A SaveAction that copies a LoginFormInput's username, password and rememberMfaJwt into a
 * LoginFormInputEntity and hands it to the account API's saveForm.
 */
package data.source

import app.account.api.AccountApi
import app.account.entity.LoginFormInputEntity
import login.LoginFormInput

internal class DataSourceSaveAction(private val dataSource: AccountApi): SaveAction {
    override suspend fun save(model: LoginFormInput) {
        val input = LoginFormInputEntity(model.username, model.password, model.rememberMfaJwt)
        dataSource.saveForm(input)
    }
}
