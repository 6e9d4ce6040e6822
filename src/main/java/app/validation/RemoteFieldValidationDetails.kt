/*
 * Gson model that pairs the JSON "field" name with its list of validation rules.
 */
package app.validation

data class RemoteFieldValidationDetails(
    @com.google.gson.annotations.SerializedName("field")
    val validationKey: String,
    @com.google.gson.annotations.SerializedName("rules")
    val rules: List<RemoteFieldValidationRule>
)
