package fieldstate

import androidx.compose.runtime.MutableState
import app.registration.validation.FieldValidationRule

/**
 * A form field with a key, its validation rules and an error text (empty when there is none).
 */
interface ErrorField {
    val fieldKey: String
    val validationRules: List<FieldValidationRule>
    val error: MutableState<String>
}
