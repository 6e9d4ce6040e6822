package app.validation

/**
 * Ties one field key to the remote rules it must satisfy.
 */
data class RemoteFieldValidationDetails(
    @Oi.b_2("field")
    val validationKey: String,
    @Oi.b_2("rules")
    val rules: List<RemoteFieldValidationRule>
)
