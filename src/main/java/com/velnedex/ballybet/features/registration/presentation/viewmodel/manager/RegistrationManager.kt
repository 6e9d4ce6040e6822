/*
 * Checks registration form fields against their local rules and, for e-mail and username fields,
 * against remote verification use cases, writing error messages back into each field's state. A
 * map of the latest value per field key is filled as fields are checked and passed to the
 * validator. A field's own value is stored only after its rules run, so the validator sees values
 * from earlier checks; getFieldValue reads the same map.
 */
package com.velnedex.ballybet.features.registration.presentation.viewmodel.manager

import contract.RegistrationManagerContract
import app.form.FormField
import com.velnedex.ballybet.ui.features.registration.domain.usecases.VerifyEmailUseCase
import com.velnedex.ballybet.ui.features.registration.domain.usecases.VerifyUsernameUseCase
import validation.FieldInputValidator
import validation2.SwitcherFieldState as SwitchGroupField
import validation2.CheckboxFieldState as ValidatedBooleanState
import validation2.ValidatedFieldState

internal class RegistrationManager(
    private val verifyEmailUseCase: VerifyEmailUseCase,
    private val verifyUsernameUseCase: VerifyUsernameUseCase,
    private val fieldInputValidator: FieldInputValidator

) : RegistrationManagerContract {

    private val fieldValues = mutableMapOf<String, String>()

    /**
     * Returns true when the field ends with no error. The first failing rule's message becomes the
     * error, and if no rule fails an empty message clears it.
     */
    override suspend fun verifyStringField(state: ValidatedFieldState): Boolean {
        state.validationRules.firstOrNull { rule ->
            !fieldInputValidator.validate(state.input.value, rule, fieldValues)
        }.also { rule ->
            state.setError(rule?.message.orEmpty())
        }

        fieldValues[state.fieldKey] = state.input.value

        if (!state.isValid()) {
            handleRemoteVerification(state)
        }

        return !state.isValid()
    }

    override suspend fun verifyComponentList(list: List<FormField>): Boolean {
        // Every component is checked even after a failure, so all fields show their errors in one
        // pass.
        var isValid = true

        for (component in list) {
            when (component) {
                is ValidatedFieldState -> {
                    if (!verifyStringField(component)) {
                        isValid = false
                    }
                }

                is ValidatedBooleanState -> {
                    component.validationRules.firstOrNull { rule ->
                        !fieldInputValidator.passesVerification(component.input.value, rule)
                    }.also { rule ->
                        component.error.value = rule?.message.orEmpty()
                    }
                    fieldValues[component.fieldKey] = "${component.input.value}"

                    // isValid() is true here when the checkbox shows an error, so the whole list
                    // fails.
                    if (component.isValid()) {
                        isValid = false
                    }
                }

                is SwitchGroupField -> {
                    val selectedOptions = component.options.filter { it.checked.value }
                    // Stores the selected values as a list string, so checking a and b gives "[a,
                    // b]". Switch groups never fail the check.
                    fieldValues[component.fieldKey] = "${selectedOptions.map { it.value }}"
                }

                // Texts, pickers and groups of fields have nothing to check here.
                else -> Unit
            }
        }


        return isValid
    }

    override fun getFieldValue(fieldKey: String): String = fieldValues[fieldKey].orEmpty()

    /**
     * Read as the callers read it: true while the field shows an error message (after the local
     * rules, remote verification runs only for a field without one).
     */
    private fun fieldstate.ErrorField.isValid(): Boolean = error.value.isNotEmpty()

    private suspend fun handleRemoteVerification(field: ValidatedFieldState) {
        // When the use case rejects an e-mail, the field gets the verification error and the
        // method returns early.
        if (field is FormField.EmailField && !verifyEmailUseCase(field.input.value)) {
            field.setErrorFromVerification()
            return
        }

        if (field is FormField.UsernameField) {
            handleUsernameVerification(field)
        }
    }

    private suspend fun handleUsernameVerification(state: FormField.UsernameField) {
        // A null result leaves the field untouched. Otherwise old suggestions are cleared, and
        // only a taken name gets the error and new suggestions.
        verifyUsernameUseCase(state.input.value)?.let { info ->
            state.suggestions.clear()
            if (info.existing) {
                state.setErrorFromVerification()
                state.suggestions.addAll(info.suggestions)
            }
        }
    }
}
