package app.account.entity

/**
 * The response to a biometric token request, with the token when the server returned one.
 */
data class BiometricResponseEntity(
    val responseCode: Int,
    val error: ResponseError?,
    val token: String?
)
