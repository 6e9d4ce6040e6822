/*
 * Holds one validation rule for a registration field: its type, value and message.
 */
package app.registration.validation

import com.velnedex.ballybet.features.registration_contract.model.validation.FieldValidationRuleType

data class FieldValidationRule(
    val type: FieldValidationRuleType,
    val value: Any?,
    val message: String?
)
