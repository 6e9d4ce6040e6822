package app.registration

import app.form.FormField
import app.registration.config.ActionButtonConfiguration
import app.registration.config.LayoutOptionConfiguration
import app.registration.config.ScreenConfiguration
import app.registration.config.UiComponentConfiguration
import app.registration.config.UiComponentLayoutConfiguration
import app.registration.validation.FieldValidationRule
import com.velnedex.ballybet.features.registration_contract.model.validation.FieldValidationRuleType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegistrationUiMapperTest {
    private val notEmpty = FieldValidationRule(FieldValidationRuleType.NOT_EMPTY, true, "Required")
    private val verification = FieldValidationRule(FieldValidationRuleType.Verification, null, "Taken")

    private fun component(type: String, subtype: String?, key: String, options: List<LayoutOptionConfiguration>? = null) =
        UiComponentConfiguration(
            UiComponentLayoutConfiguration(type, subtype, "Label", null, null, true, options, null, null, null, null),
            key, key,
        )

    private fun mapFields(vararg components: UiComponentConfiguration): List<FormField> {
        val screen = ScreenConfiguration("details", ActionButtonConfiguration("Next"), components.toList())
        val rules = mapOf("username" to listOf(notEmpty, verification), "password" to listOf(notEmpty))
        return RegistrationUiMapper().mapScreens(rules, listOf(screen)).getValue("details").components
    }

    @Test
    fun componentsBecomeFieldsWithTheirRulesAndUnknownTypesAreDropped() {
        val fields = mapFields(
            component("textfield", "username", "username"),
            component("textfield", "password", "password"),
            component("switcher", null, "marketing", listOf(LayoutOptionConfiguration("Email", "email"))),
            component("carousel", null, "other"),
        )
        assertEquals(3, fields.size)
        val username = fields[0] as FormField.UsernameField
        assertEquals("username", username.fieldKey)
        assertEquals(listOf(notEmpty, verification), username.validationRules)
        val password = fields[1] as FormField.PasswordField
        assertEquals(setOf(notEmpty), password.validationRuleStates.keys)
        assertFalse(password.validationRuleStates.getValue(notEmpty).value)
        val switcher = fields[2] as FormField.SwitcherField
        assertTrue(switcher.selectAllEnabled)
        assertEquals("marketing", switcher.fieldKey)
        assertEquals("email", switcher.options.single().value)
    }

    @Test
    fun aVerificationFailureShowsTheVerificationRulesMessage() {
        val username = mapFields(component("textfield", "username", "username")).single() as FormField.UsernameField
        username.setErrorFromVerification()
        assertEquals("Taken", username.error.value)
    }
}
