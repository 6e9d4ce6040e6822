/*
 * Gson-mapped chat settings whose serial names match the property names; only the two ID fields
 * are nullable.
 */
package session

import com.google.gson.annotations.SerializedName

data class ChatConfig(
  @SerializedName("isEnabled")
    val isEnabled: Boolean,
  @SerializedName("controlMobileChat")
    val controlMobileChat: Boolean,
  @SerializedName("serviceId")
    val serviceId: String?,
  @SerializedName("roomListId")
    val roomListId: String?,
)
