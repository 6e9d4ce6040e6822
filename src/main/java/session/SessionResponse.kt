/*
 * Gson-mapped session reply: the _links object becomes a Link, IDs are Long, and deviceSessionId
 * is untyped, so Gson keeps its raw JSON shape.
 */
package session

import com.google.gson.annotations.SerializedName

data class SessionResponse(
  @SerializedName("_links")
    val links: Link,
  @SerializedName("accountId")
    val accountId: Long,
  @SerializedName("deviceSessionId")
    val deviceSessionId: Any?,
  @SerializedName("loginId")
    val loginId: Long,
  @SerializedName("partnerId")
    val partnerId: Long,
  @SerializedName("thirdPartyToken")
    val thirdPartyToken: String,
)
