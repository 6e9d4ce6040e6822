package app.emailverification

import app.query.NetworkClient
import storage.LoginStorage

/**
 * What asking for the verification email again needs: the backend client and the stored member
 * whose username names the request.
 */
class ResendEmailUseCase(
    val apiClient: NetworkClient,
    val memberStorage: LoginStorage,
)
