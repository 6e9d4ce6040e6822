package contract

import app.form.FormField
import validation2.ValidatedFieldState

/**
 * Checks the registration form's fields, locally by their rules and remotely (email and username
 * availability), and keeps the entered values.
 */
interface RegistrationManagerContract {
    /** True when the field passes its rules and, where it has one, the remote check. */
    suspend fun verifyStringField(state: ValidatedFieldState): Boolean

    /** True when every field of the list passes. */
    suspend fun verifyComponentList(list: List<FormField>): Boolean

    fun getFieldValue(fieldKey: String): String
}
