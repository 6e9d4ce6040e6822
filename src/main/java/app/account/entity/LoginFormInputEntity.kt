/*
 * Login form input of a username, a password and a nullable rememberMfaJwt, each serialized by
 * Gson under its property name.
 */
package app.account.entity

import com.google.gson.annotations.SerializedName

data class LoginFormInputEntity(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("rememberMfaJwt")
    val rememberMfaJwt: String?
)
