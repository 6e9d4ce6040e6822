/*
 * Turns registration configuration into form UI models: sections and screens each go into
 * insertion-ordered maps keyed by id. Each screen component passes through buildComponent together
 * with the shared validation rules, which are keyed by validation key. A component with an unknown
 * layout type produces null and is dropped. Address components recurse through the same builder,
 * so nested fields follow the same type rules.
 */
package app.registration

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import model.ButtonOption
import app.form.FormField
import app.form.RegistrationActionButton
import app.form.RegistrationScreen
import app.form.RegistrationSection
import model.SwitchOption
import app.registration.config.ScreenConfiguration
import app.registration.config.SectionConfiguration
import app.registration.config.UiComponentConfiguration
import app.registration.validation.FieldValidationRule

class RegistrationUiMapper : ConfigurationMapper {
    /**
     * If ids repeat, the key keeps its first position but holds the last section, because
     * reassigning a LinkedHashMap key does not move it.
     */
    override fun mapSections(sections: List<SectionConfiguration>): LinkedHashMap<String, RegistrationSection> {
        val mappedSections = linkedMapOf<String, RegistrationSection>()
        sections.forEach {
            mappedSections[it.id] = RegistrationSection(it.id, it.title, it.iconPath)
        }
        return mappedSections
    }

    override fun mapScreens(
        validationConfiguration: Map<String, List<FieldValidationRule>>,
        screens: List<ScreenConfiguration>
    ): LinkedHashMap<String, RegistrationScreen> {
        val registrationScreens = linkedMapOf<String, RegistrationScreen>()
        // Screens with repeated ids behave like sections: the first position is kept, but the last
        // screen's content is stored.
        screens.forEach {
            val actionButton = RegistrationActionButton(it.actionButton.title)
            val components = mutableListOf<FormField>()
            // The inner it shadows the screen; here it is each component configuration.
            it.components.forEach {
                // A null result is skipped, so a screen made only of unknown component types gets
                // an empty component list.
                buildComponent(it, validationConfiguration)?.let { component ->
                    components += component
                }
            }
            registrationScreens[it.id] = RegistrationScreen(it.id, actionButton, components)
        }
        return registrationScreens
    }

    companion object {
        /**
         * Picks a FormField by layout type, and for text and textfield also by subtype. Unknown
         * text subtypes become PrimaryText, unknown textfield subtypes and dropdown become
         * GenericTextField, and an unknown type returns null. Missing field keys and text labels
         * become "", and a missing or unmatched validation key yields no rules. Example: type
         * "textfield", subtype "email", validationKey "x", rules {"x": [r1]} gives an EmailField
         * with rules [r1].
         */
        private fun buildComponent(
            component: UiComponentConfiguration,
            validationRules: Map<String, List<FieldValidationRule>>
        ): FormField? = when (component.layout.type) {
            "text" -> when (component.layout.subtype) {
                "title" -> FormField.DisplayText.Title(component.layout.label ?: "")
                "subTitle" -> FormField.DisplayText.SubTitle(component.layout.label ?: "")
                "primaryText" -> FormField.DisplayText.PrimaryText(component.layout.label ?: "")
                "secondaryText" -> FormField.DisplayText.SecondaryText(component.layout.label ?: "")
                else -> FormField.DisplayText.PrimaryText(component.layout.label ?: "")
            }

            "address" -> FormField.AddressComponent(component.layout.components?.mapNotNull {
                // mapNotNull drops nested components that map to null; a null components list
                // gives an AddressComponent with no children.
                buildComponent(it, validationRules)
            } ?: listOf())

            "buttonPicker" -> FormField.ButtonPickerField(component.layout.label,
                component.layout.options?.map { ButtonOption(it.label, it.value) } ?: emptyList(),
                component.fieldKey ?: "",
                validationRules[component.validationKey] ?: listOf())

            "dropdown" -> FormField.GenericTextField(component.layout.label,
                component.fieldKey ?: "",
                validationRules[component.validationKey] ?: listOf())

            "textfield" -> when (component.layout.subtype) {
                "email" -> FormField.EmailField(component.layout.label,
                    component.fieldKey ?: "",
                    validationRules[component.validationKey] ?: listOf())

                // Each password rule starts out as not yet satisfied
                "password" -> FormField.PasswordField(component.layout.label,
                    component.fieldKey ?: "",
                    validationRuleStates = mutableMapOf<FieldValidationRule, MutableState<Boolean>>().apply {
                        // A missing validation key leaves the state map empty. Because rules are
                        // map keys, equal rules collapse into one entry.
                        validationRules[component.validationKey]?.forEach {
                            this[it] = mutableStateOf(false)
                        }
                    })

                "username" -> FormField.UsernameField(component.layout.label,
                    fieldKey = component.fieldKey ?: "",
                    validationRules = validationRules[component.validationKey] ?: listOf())

                "phoneNumber" -> FormField.PhoneNumberField(component.layout.label,
                    component.fieldKey ?: "",
                    validationRules[component.validationKey] ?: listOf())

                "promoRAFCode" -> FormField.PromoCodeField(component.layout.label,
                    component.layout.collapsedLabel ?: "",
                    component.fieldKey ?: "",
                    validationRules[component.validationKey] ?: listOf())

                "dob" -> FormField.DateOfBirthField(component.layout.label,
                    component.layout.format ?: "",
                    component.fieldKey ?: "",
                    validationRules[component.validationKey] ?: listOf())

                else -> FormField.GenericTextField(component.layout.label,
                    component.fieldKey ?: "",
                    validationRules[component.validationKey] ?: listOf())
            }

            "checkbox" -> FormField.GenericCheckboxField(component.layout.label,
                component.fieldKey ?: "",
                validationRules[component.validationKey] ?: listOf())

            "switcher" -> FormField.SwitcherField(component.layout.selectAllEnabled ?: false,
                component.fieldKey ?: "",
                component.layout.options?.map { SwitchOption(it.label, it.value) } ?: emptyList())

            else -> null
        }
    }
}
