/*
 * Gson-mapped pair of an icon string and a title.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class PermissionIconItem(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("title")
    val title: String,
)
