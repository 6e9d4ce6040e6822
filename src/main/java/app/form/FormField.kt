/*
 * Describes every kind of entry a form can contain, as one sealed hierarchy, so a `when` over a
 * `FormField` can cover every case. Most input variants hold their own Compose state holders: text
 * input and error message both start as an empty string, and the checkbox value starts as false,
 * so UI reading them recomposes when they change. Because these holders are constructor
 * properties, `copy()` passes the same instances to the copy, and both objects then share one
 * input and one error. The `DisplayText` variants carry only fixed text and no state or key.
 */
package app.form

import model.ButtonOption
import model.SwitchOption
import androidx.compose.runtime.MutableState as MutableState2
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.registration.validation.FieldValidationRule
import fieldstate.PasswordFieldState
import validation2.CheckboxFieldState
import validation2.SwitcherFieldState
import validation2.ValidatedFieldState

sealed class FormField {
    /**
     * Implements `SwitcherFieldState` through `fieldKey` and `options` alone and holds no mutable
     * state of its own.
     */
    data class SwitcherField(
        val selectAllEnabled: Boolean,
        override val fieldKey: String,
        override val options: List<SwitchOption>
    ) : FormField(), SwitcherFieldState

    /**
     * Wraps child fields, possibly including other `AddressComponent`s, so code that walks a form
     * must recurse into `components` to reach their inputs.
     */
    data class AddressComponent(val components: List<FormField>) : FormField()

    data class GenericTextField(
        val label: String?,
        override val fieldKey: String,
        override val validationRules: List<FieldValidationRule>,
        override val input: MutableState2<String> = mutableStateOf(""),
        override val error: MutableState2<String> = mutableStateOf(""),
    ) : FormField(), ValidatedFieldState

    data class PhoneNumberField(
        val label: String?,
        override val fieldKey: String,
        override val validationRules: List<FieldValidationRule>,
        override val input: MutableState2<String> = mutableStateOf(""),
        override val error: MutableState2<String> = mutableStateOf(""),
    ) : FormField(), ValidatedFieldState

    /**
     * The defaulted `initialSuggestionLoaded` and `suggestions` come before the required
     * `fieldKey` and `validationRules`. Callers that skip the defaults must therefore pass those
     * two by name.
     */
    data class UsernameField(
        val label: String?,
        val initialSuggestionLoaded: MutableState2<Boolean> = mutableStateOf(false),
        val suggestions: SnapshotStateList<String> = mutableStateListOf(),
        override val fieldKey: String,
        override val validationRules: List<FieldValidationRule>,
        override val input: MutableState2<String> = mutableStateOf(""),
        override val error: MutableState2<String> = mutableStateOf(""),
    ) : FormField(), ValidatedFieldState

    data class EmailField(
        val label: String?,
        override val fieldKey: String,
        override val validationRules: List<FieldValidationRule>,
        override val input: MutableState2<String> = mutableStateOf(""),
        override val error: MutableState2<String> = mutableStateOf(""),
    ) : FormField(), ValidatedFieldState

    /**
     * Unlike its siblings, it keeps a Boolean state per validation rule and a list of rules in
     * `errors`, not one error string. Its `fieldKey` is a plain property, not an override.
     */
    data class PasswordField(
        val label: String?,
        val fieldKey: String,
        override val input: MutableState2<String> = mutableStateOf(""),
        val validationRuleStates: Map<FieldValidationRule, MutableState2<Boolean>>,
        val errors: SnapshotStateList<FieldValidationRule> = mutableStateListOf(),
    ) : FormField(), PasswordFieldState

    /**
     * `collapsedLabel` is required while `label` may be null.
     */
    data class PromoCodeField(
        val label: String?,
        val collapsedLabel: String,
        override val fieldKey: String,
        override val validationRules: List<FieldValidationRule>,
        override val input: MutableState2<String> = mutableStateOf(""),
        override val error: MutableState2<String> = mutableStateOf(""),
    ) : FormField(), ValidatedFieldState

    data class ButtonPickerField(
        val label: String?,
        val options: List<ButtonOption>,
        override val fieldKey: String,
        override val validationRules: List<FieldValidationRule>,
        override val input: MutableState2<String> = mutableStateOf(""),
        override val error: MutableState2<String> = mutableStateOf(""),
    ) : FormField(), ValidatedFieldState

    /**
     * `format` is a required string passed in at construction.
     */
    data class DateOfBirthField(
        val label: String?,
        val format: String,
        override val fieldKey: String,
        override val validationRules: List<FieldValidationRule>,
        override val input: MutableState2<String> = mutableStateOf(""),
        override val error: MutableState2<String> = mutableStateOf(""),
    ) : FormField(), ValidatedFieldState

    /**
     * The only variant whose `input` holds a Boolean, starting false, while `error` is still a
     * string.
     */
    data class GenericCheckboxField(
        val label: String?,
        override val fieldKey: String,
        override val validationRules: List<FieldValidationRule>,
        override val input: MutableState2<Boolean> = mutableStateOf(false),
        override val error: MutableState2<String> = mutableStateOf(""),
    ) : FormField(), CheckboxFieldState

    /**
     * Nested sealed group of static text entries, so callers can match all four with one `is
     * DisplayText` branch.
     */
    sealed class DisplayText : FormField() {
        data class Title(val text: String) : DisplayText()
        data class SubTitle(val text: String) : DisplayText()
        data class PrimaryText(val text: String) : DisplayText()
        data class SecondaryText(val text: String) : DisplayText()
    }
}
