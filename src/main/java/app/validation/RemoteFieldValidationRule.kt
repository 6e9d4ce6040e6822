/*
 * One validation rule read by Gson: its type, a value of any JSON type and an optional message.
 */
package app.validation

data class RemoteFieldValidationRule(
    @com.google.gson.annotations.SerializedName("type")
    val type: String,
    @com.google.gson.annotations.SerializedName("value")
    val value: Any,
    @com.google.gson.annotations.SerializedName("message")
    val message: String?
)
