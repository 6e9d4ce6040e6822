package logout

import network.HttpResponse

/**
 * The logout call of the backend; its response carries no body.
 */
interface LogoutApi {
    suspend fun logout(): HttpResponse<Unit>
}
