/*
 * Joins the native registration layout with lists of validation rules grouped under string keys.
 */
package app.registration.config

import app.registration.validation.FieldValidationRule

data class RegistrationConfiguration(
    val nativeConfiguration: NativeRegistrationConfiguration,
    val validationConfiguration: Map<String, List<FieldValidationRule>>
)
