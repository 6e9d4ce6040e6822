/*
 * Adds setters for a field state's input and error values, and sets the error from the field's
 * verification rule.
 */
package validation2

import com.velnedex.ballybet.features.registration_contract.model.validation.FieldValidationRuleType
import fieldstate.ErrorField
import fieldstate.ValueField

/**
 * Field state that will be validated
 */
interface ValidatedFieldState :
    ValueField<String>,
    ErrorField {

    fun setError(newErrorValue: String) {
        error.value = newErrorValue
    }

    fun setValue(newValue: String) {
        input.value = newValue
    }

    fun setErrorFromVerification() {
        // Takes the first rule of type Verification; with no such rule, or one without a message,
        // the error becomes an empty string.
        error.value = this.validationRules.firstOrNull {
            it.type == FieldValidationRuleType.Verification
        }
            ?.let { it.message ?: "" }
            ?: ""
    }
}
