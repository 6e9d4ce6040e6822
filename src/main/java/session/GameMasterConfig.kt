/*
 * Gson maps the JSON keys one to one here, and the chat block becomes a nested ChatConfig;
 * gameLoaderFileName and vendor are the only non-null fields.
 */
package session

import com.google.gson.annotations.SerializedName

data class GameMasterConfig(
  @SerializedName("chat")
    val chat: ChatConfig?,
  @SerializedName("funPanelEnabled")
    val funPanelEnabled: Boolean?,
  @SerializedName("mobileOverride")
    val mobileOverride: Boolean?,
  @SerializedName("gameLoaderFileName")
    val gameLoaderFileName: String,
  @SerializedName("mobileGameLoaderFileName")
    val mobileGameLoaderFileName: String?,
  @SerializedName("vendor")
    val vendor: String,
)
