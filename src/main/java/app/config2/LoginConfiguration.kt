/*
 * Gson-mapped login settings that pair a keep-alive configuration with an automatic logout timeout
 * value.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class LoginConfiguration(
    @SerializedName("keepAliveConfig")
    val keepAliveConfig: KeepAliveConfig,
    @SerializedName("autoLogoutTimeout")
    val autoLogoutTimeout: Long,
) {

    override fun toString(): String {
        // The returned text labels autoLogoutTimeout as autoTimeoutInSeconds.
        return "LoginConfiguration(keepAliveConfig=$keepAliveConfig, autoTimeoutInSeconds=$autoLogoutTimeout)"
    }

}
