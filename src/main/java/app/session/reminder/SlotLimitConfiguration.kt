/*
 * Gson model of slot-limit settings: three optional menu-option lists and two base API addresses,
 * whose JSON keys end in Url while the matching fields drop that suffix.
 */
package app.session.reminder

import com.google.gson.annotations.SerializedName

data class SlotLimitConfiguration(
    @SerializedName("spendingLimitOptions")
    val spendingLimitOptions: List<SlotLimitMenuOption>?,
    @SerializedName("timeLimitOptions")
    val timeLimitOptions: List<SlotLimitMenuOption>?,
    @SerializedName("restrictionPeriodOptions")
    val restrictionPeriodOptions: List<SlotLimitMenuOption>?,
    @SerializedName("evlaRiaBaseApiUrl")
    val evlaRiaBaseApi: String?,
    @SerializedName("sessionBaseApiUrl")
    val sessionBaseApi: String?
)
