/*
 * Checks one field value against one registration rule. Unhandled rule types, and rule values of
 * the wrong type, always pass.
 */
package validation

import app.registration.validation.FieldValidationRule

import com.velnedex.ballybet.features.registration_contract.model.validation.FieldValidationRuleType

internal class FieldValidator : FieldInputValidator {
    override fun passesVerification(
        isUsernameValid: Boolean,
        rule: FieldValidationRule
    ): Boolean {
        return when (rule.type) {
            FieldValidationRuleType.NOT_EQUAL_TO,
            FieldValidationRuleType.REGEX -> true
            // Only a NOT_EMPTY rule whose value is true depends on isUsernameValid, and every
            // other case passes.
            FieldValidationRuleType.NOT_EMPTY -> (rule.value as? Boolean?)?.let {
                !it || isUsernameValid
            } ?: true
            else -> true
        }
    }

    override fun validate(
        value: String,
        rule: FieldValidationRule,
        fieldValues: Map<String, String>,
    ): Boolean {
        return when (rule.type) {
            FieldValidationRuleType.NOT_EMPTY -> (rule.value as? Boolean?)?.let {
                !it || value.isNotBlank()
            } ?: true

            // String.matches requires the whole value to match, so the pattern "[0-9]+" rejects
            // "12a".
            FieldValidationRuleType.REGEX -> (rule.value as? String?)?.let {
                value.matches(Regex(it))
            } ?: true

            // The rule value names another field, and the check fails only when that field's value
            // exactly equals this one, for example when both are "abc". A missing key passes.
            FieldValidationRuleType.NOT_EQUAL_TO -> {
                val fieldValueForKey =
                    (rule.value as? String?)?.let { fieldValues[it] }
                fieldValueForKey?.let { !value.contentEquals(it) } ?: true
            }

            else -> true
        }
    }
}
