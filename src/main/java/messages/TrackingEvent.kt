package messages

import com.google.gson.annotations.SerializedName

/**
 * A tracking message that a web page posts to the app: the event's name and, for deposits, its details.
 * Both may be missing in a partial message.
 */
data class TrackingEvent(
    @SerializedName("event")
    val event: String? = null,
    @SerializedName("details")
    val details: TrackingEventDetails? = null,
) {
    /** The payments lobby reads the event's name as its type. */
    fun type(): String? = event

    fun details(): TrackingEventDetails? = details
}

/**
 * A message's details: for deposits whether it is the member's first and its amount; for the
 * payments lobby's tracking the event's fields, the withdrawal's id, the email to write to and the
 * amount. The payments lobby reads them through the methods.
 */
data class TrackingEventDetails(
    @SerializedName("isFirstDeposit")
    @get:JvmName("getIsFirstDeposit")
    val isFirstDeposit: Boolean? = null,
    @SerializedName("depositAmount")
    val depositAmount: Double? = null,
    @SerializedName("category") private val category: String? = null,
    @SerializedName("action") private val action: String? = null,
    @SerializedName("label") private val label: String? = null,
    @SerializedName("value") private val value: String? = null,
    @SerializedName("name") private val name: String? = null,
    @SerializedName("position") private val position: String? = null,
    @SerializedName("gameId") private val gameId: String? = null,
    @SerializedName("section") private val section: String? = null,
    @SerializedName("secondaryName") private val secondaryName: String? = null,
    @SerializedName("units") private val units: String? = null,
    @SerializedName("orientation") private val orientation: String? = null,
    @SerializedName("hostPerson") private val hostPerson: String? = null,
    @SerializedName("id") private val id: String? = null,
    @SerializedName("email") private val email: String? = null,
    @SerializedName("amount") private val amount: String? = null,
) {
    fun isFirstDeposit(): Boolean? = isFirstDeposit
    fun category(): String? = category
    fun action(): String? = action
    fun label(): String? = label
    fun value(): String? = value
    fun name(): String? = name
    fun position(): String? = position
    fun gameId(): String? = gameId
    fun section(): String? = section
    fun secondaryName(): String? = secondaryName
    fun units(): String? = units
    fun orientation(): String? = orientation
    fun hostPerson(): String? = hostPerson
    fun id(): String? = id
    fun email(): String? = email
    fun amount(): String? = amount
}
