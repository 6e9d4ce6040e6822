package app.account.validation

import com.velnedex.ballybet.features.account.domain.entities.SecurityQuestionType
import com.velnedex.ballybet.features.account.domain.entities.VerifyAnswersEntity
import com.velnedex.ballybet.shared.models.exception.LoginException
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginValidatorsTest {
    private val validator = LoginCredentialValidator()

    @Test
    fun credentialsPassWithinTheLengthLimits() {
        assertTrue(validator.validateCredentials("abcd", "p").success)
        assertTrue(validator.validateCredentials("a".repeat(60), "p".repeat(64)).success)
    }

    @Test
    fun aTooShortOrTooLongUsernameOrPasswordNamesTheField() {
        assertTrue(validator.validateCredentials("abc", "secret").exception is LoginException.UsernameLengthInvalid)
        assertTrue(validator.validateCredentials("a".repeat(61), "secret").exception is LoginException.UsernameLengthInvalid)
        assertTrue(validator.validateCredentials("player", "p".repeat(65)).exception is LoginException.PasswordLengthInvalid)
    }

    @Test
    fun emptyFieldsFailWithoutNamingOne() {
        val result = validator.validateCredentials("", "")
        assertFalse(result.success)
        assertTrue(result.exception is LoginException.Irrelevant)
        assertTrue(validator.validateCredentials("player", "").exception is LoginException.Irrelevant)
    }

    @Test
    fun securityAnswersMustHaveTheirQuestionsLength() {
        val answers = SecurityAnswersValidator()
        assertTrue(answers.validateAnswers(listOf(VerifyAnswersEntity(SecurityQuestionType.DNI, "12345678Z"))))
        assertFalse(answers.validateAnswers(listOf(
            VerifyAnswersEntity(SecurityQuestionType.DNI, "12345678Z"),
            VerifyAnswersEntity(SecurityQuestionType.MOTHER, "12"),
        )))
    }
}
