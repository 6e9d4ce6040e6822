package validation

import app.registration.validation.FieldValidationRule
import com.velnedex.ballybet.features.registration_contract.model.validation.FieldValidationRuleType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FieldValidatorTest {
    private val validator = FieldValidator()
    private fun rule(type: FieldValidationRuleType, value: Any?) = FieldValidationRule(type, value, "message")

    @Test
    fun notEmptyRejectsBlankValuesOnlyWhenSet() {
        assertFalse(validator.validate("  ", rule(FieldValidationRuleType.NOT_EMPTY, true), emptyMap()))
        assertTrue(validator.validate("", rule(FieldValidationRuleType.NOT_EMPTY, false), emptyMap()))
        assertTrue(validator.validate("x", rule(FieldValidationRuleType.NOT_EMPTY, true), emptyMap()))
    }

    @Test
    fun regexMustMatchTheWholeValue() {
        val digits = rule(FieldValidationRuleType.REGEX, "[0-9]+")
        assertTrue(validator.validate("123", digits, emptyMap()))
        assertFalse(validator.validate("123a", digits, emptyMap()))
    }

    @Test
    fun notEqualToComparesWithTheNamedField() {
        val notUsername = rule(FieldValidationRuleType.NOT_EQUAL_TO, "username")
        assertFalse(validator.validate("player", notUsername, mapOf("username" to "player")))
        assertTrue(validator.validate("secret", notUsername, mapOf("username" to "player")))
        assertTrue(validator.validate("player", notUsername, emptyMap()))
    }

    @Test
    fun verificationIsBlockedOnlyByASetNotEmptyRuleOnAnInvalidUsername() {
        assertFalse(validator.passesVerification(false, rule(FieldValidationRuleType.NOT_EMPTY, true)))
        assertTrue(validator.passesVerification(true, rule(FieldValidationRuleType.NOT_EMPTY, true)))
        assertTrue(validator.passesVerification(false, rule(FieldValidationRuleType.REGEX, "x")))
    }
}
