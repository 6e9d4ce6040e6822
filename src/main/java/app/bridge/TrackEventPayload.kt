/*
 * Gson-mapped analytics event payload in which every field is an optional string, most under
 * snake_case JSON keys and userStatus under camelCase.
 */
package app.bridge

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so callers set only the fields an event needs. The rest stay
 * null, and Gson by default omits null fields when serializing.
 */
data class TrackEventPayload(
    @SerializedName("category") val category: String? = null,
    @SerializedName("section") val section: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("units") val units: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("secondary_name") val secondaryName: String? = null,
    @SerializedName("game_id") val gameId: String? = null,
    @SerializedName("orientation") val orientation: String? = null,
    @SerializedName("host") val host: String? = null,
    @SerializedName("campaign_name") val campaignName: String? = null,
    @SerializedName("section_index") val sectionIndex: String?  = null,
    @SerializedName("component") val component: String?  = null,
    @SerializedName("element") val element: String?  = null,
    @SerializedName("purpose") val purpose: String?  = null,
    @SerializedName("userStatus") val userStatus: String? = null,
)
