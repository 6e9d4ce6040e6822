/*
 * Groups a network client and a login storage into one holder object.
 */
package app.login4

import app.query.NetworkClient
import storage.LoginStorage

class LoginDependencies(
    val network: NetworkClient,
    val loginStorage: LoginStorage
)
