/*
 * Groups the URL strings for one environment, each read by Gson from its JSON key; bingoUrl maps
 * from bingoURL, whose casing differs from the property.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class EnvironmentUrls(
	@SerializedName("domain") val domain: String,
	@SerializedName("chat") val chat: String,
	@SerializedName("engageChat") val engageChat: String,
	@SerializedName("paymentsLobby") val paymentsLobby: String,
	@SerializedName("bingoURL") val bingoUrl: String,
	@SerializedName("bingoLoggedIn") val bingoLoggedIn: String,
	@SerializedName("bingoLoggedOut") val bingoLoggedOut: String,
	@SerializedName("gxConsoleEnvironment") val gxConsoleEnvironment: String
)
