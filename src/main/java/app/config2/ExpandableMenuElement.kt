/*
 * Describes a top-level menu entry that can expand into child entries; every field except title is
 * nullable and defaults to null when the entry is built in Kotlin.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class ExpandableMenuElement(
    @SerializedName("defaultExpanded") var defaultExpanded: Boolean? = null,
    @SerializedName("relativeUrl") var relativeUrl: String? = null,
    @SerializedName("title") var title: String,
    @SerializedName("showCloseButton") var showCloseButton: Boolean? = null,
    @SerializedName("children") var children: List<ExpandableMenuElementChild>? = null
)
