/*
 * Carries the title, details, icons, background image URL and button title for a permission
 * request screen, mapped from JSON.
 */
package app.config2

import com.google.gson.annotations.SerializedName

/**
 * images is an Array, so the generated equals and hashCode compare it by reference, not by its
 * items.
 */
data class GrantPermissionData(
    @SerializedName("title") var title: String,
    @SerializedName("details") var details: String,
    @SerializedName("images") var images: Array<PermissionIconItem>,
    @SerializedName("backgroundImageUrl") var backgroundImageUrl: String,
    @SerializedName("actionTitle") var actionTitle: String,
)
