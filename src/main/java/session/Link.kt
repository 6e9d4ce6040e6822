/*
 * Gson-mapped set of Ref links; the colon-prefixed keys map to camelCase properties, curies stays
 * untyped, and only self is non-null.
 */
package session

import com.google.gson.annotations.SerializedName

data class Link(
    val curies: List<Any>,
  @SerializedName("gg:authenticate-metric")
    val ggAuthenticateMetric: Ref?,
  @SerializedName("gg:authenticate-rgp")
    val ggAuthenticateRgp: Ref?,
  @SerializedName("gg:delete-session")
    val ggDeleteSession: Ref?,
  @SerializedName("self")
    val self: Ref,
  @SerializedName("gg:create-session")
    val createSession: Ref?,
)
