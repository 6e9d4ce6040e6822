/*
 * Popup details; every field is nullable and defaults to null.
 */
package popup

data class PopupData(
    val showStayInGameButton: Boolean? = null,
    val timeSpent: String? = null,
    val moneySpent: String? = null,
    val limitType: String? = null,
    val sessionId : String? = null
)
