/*
 * Holds one username mapped to the JSON key "value", with equality, hash and string form all based
 * on that username alone, so it behaves like a data class.
 */
package app.solrovio

import com.google.gson.annotations.SerializedName

class RemoteSolroVio internal constructor(
    @SerializedName("value")
    val username: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteSolroVio) return false

        if (username != other.username) return false

        return true
    }

    override fun hashCode(): Int {
        return username.hashCode()
    }

    override fun toString(): String = "RemoteSolroVio(username=$username)"
}
