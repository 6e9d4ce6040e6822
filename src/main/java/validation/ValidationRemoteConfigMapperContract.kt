package validation

import app.registration.validation.FieldValidationRule
import app.validation.RemoteFieldValidationDetails

/**
 * Turns the registration back end's validation rules into the form's rules, keyed by field.
 */
interface ValidationRemoteConfigMapperContract {
    fun map(remoteConfiguration: Array<RemoteFieldValidationDetails>): Map<String, List<FieldValidationRule>>?
}
