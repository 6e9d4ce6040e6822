package app.validation

/**
 * Value is untyped because its meaning depends on the rule type; message may be absent.
 */
data class RemoteFieldValidationRule(
    @Oi.b_2("type")
    val type: String,
    @Oi.b_2("value")
    val value: Any,
    @Oi.b_2("message")
    val message: String?
)
