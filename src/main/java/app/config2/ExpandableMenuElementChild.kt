/*
 * Describes one child entry under an expandable menu item, with a required relative URL and
 * optional close-button and marketing-suppression flags.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class ExpandableMenuElementChild(
	@SerializedName("title") var title: String,
	@SerializedName("relativeUrl") var relativeUrl: String,
	@SerializedName("showCloseButton") var showCloseButton: Boolean?,
	@SerializedName("disabledForMarketingSuppressedUser") var disabledForMarketingSuppressedUser: Boolean?
)
