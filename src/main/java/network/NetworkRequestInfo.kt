/*
 * Describes an outgoing request and renders it as a readable string, leaving out parameters,
 * headers and body when they are null or empty.
 */
package network

import com.velnedex.ballybet.features.network.model.RequestType

class NetworkRequestInfo(val requestType: RequestType, val parameters: String? = null, val headers: Map<String, String> = emptyMap(), val body: Any? = null){
    override fun toString(): String {
        val paramsString = "method=$requestType" + if (parameters != null) {
            ", parameters='$parameters'"
        } else ""
        // join together all the headers in the map and add as a string
        val headersString = StringBuilder().apply {
            if (headers.isNotEmpty()) {
                append(", headers={")
                for ((key, value) in headers) {
                    append("$key=$value, ")
                }
                // Drops the separator after the last pair, so "a=1, b=2, " becomes "a=1, b=2".
                setLength(length - 2) // remove the trailing ", "
                append("}")
            }
        }.toString()
        // A null body adds nothing; otherwise the body's own toString is appended.
        val bodyString = body?.let {
            ", body=$it"
        } ?: ""
        return "NetworkRequestInfo(" +
                "$paramsString$headersString$bodyString" +
                ")"
    }
}
