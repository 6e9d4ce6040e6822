package validation

import app.registration.validation.FieldValidationRule

/**
 * Checks one field value against one of its rules.
 */
internal interface FieldInputValidator {
    fun passesVerification(isUsernameValid: Boolean, rule: FieldValidationRule): Boolean

    fun validate(value: String, rule: FieldValidationRule, fieldValues: Map<String, String>): Boolean
}
