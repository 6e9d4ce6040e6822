package com.velnedex.ballybet.features.registration.presentation.viewmodel.manager

import androidx.compose.runtime.mutableStateOf
import app.auth.VerifyUsernameResponse
import app.form.FormField
import app.registration.validation.FieldValidationRule
import app.solrovio.RemoteSolroVio
import com.velnedex.ballybet.features.registration_contract.model.validation.FieldValidationRuleType
import com.velnedex.ballybet.ui.features.registration.domain.usecases.VerifyEmailUseCase
import com.velnedex.ballybet.ui.features.registration.domain.usecases.VerifyUsernameUseCase
import email.VerifyEmailResponse
import kotlinx.coroutines.runBlocking
import model.SwitchOption
import network.NetworkResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import registration.RegistrationRemoteSource
import validation.FieldValidator

class RegistrationManagerTest {

    private var emailTaken = false
    private var usernameTaken = false

    private val remote = object : RegistrationRemoteSource {
        override suspend fun verifyUsername(username: String) =
            NetworkResult.Success(VerifyUsernameResponse(usernameTaken, listOf("${username}7")))
        override suspend fun verifyEmail(email: String) = NetworkResult.Success(VerifyEmailResponse(emailTaken))
        override suspend fun getValidationConfiguration() = throw UnsupportedOperationException()
        override suspend fun getNativeConfiguration() = throw UnsupportedOperationException()
        override suspend fun getSuggestedUsernames(
            email: String, firstName: String, surname: String, dateOfBirth: String, username: String
        ): NetworkResult<Array<RemoteSolroVio>> = throw UnsupportedOperationException()
    }

    private val manager = RegistrationManager(VerifyEmailUseCase(remote), VerifyUsernameUseCase(remote), FieldValidator())

    private val required = FieldValidationRule(FieldValidationRuleType.NOT_EMPTY, true, "Required")
    private val taken = FieldValidationRule(FieldValidationRuleType.Verification, null, "Already registered")

    private fun email(value: String) = FormField.EmailField("Email", "email", listOf(required, taken)).apply { input.value = value }
    private fun username(value: String) = FormField.UsernameField("Username", fieldKey = "username", validationRules = listOf(required, taken))
        .apply { input.value = value }

    private fun terms(ticked: Boolean) = FormField.GenericCheckboxField(
        "I accept the terms", "terms", listOf(FieldValidationRule(FieldValidationRuleType.NOT_EMPTY, true, "Accept the terms"))
    ).apply { input.value = ticked }

    @Test
    fun aScreenPassesOnlyWhenEveryFieldPassesItsRulesAndTheRemoteChecks() = runBlocking {
        assertTrue(manager.verifyComponentList(listOf(email("a@example.com"), username("player"))))

        // A rule failure shows the rule's message and skips the remote check.
        val blank = email(" ")
        assertFalse(manager.verifyComponentList(listOf(blank)))
        assertEquals("Required", blank.error.value)

        // A registered email shows the verification message.
        emailTaken = true
        val registered = email("a@example.com")
        assertFalse(manager.verifyStringField(registered))
        assertEquals("Already registered", registered.error.value)

        // A taken username shows the verification message with the suggested alternatives.
        usernameTaken = true
        val name = username("player")
        assertFalse(manager.verifyStringField(name))
        assertEquals("Already registered", name.error.value)
        assertEquals(listOf("player7"), name.suggestions.toList())
    }

    @Test
    fun anUntickedRequiredCheckboxFailsAndEnteredValuesAreKeptForLaterRules() = runBlocking {
        val unticked = terms(false)
        assertFalse(manager.verifyComponentList(listOf(unticked)))
        assertEquals("Accept the terms", unticked.error.value)
        assertTrue(manager.verifyComponentList(listOf(terms(true))))

        val switches = FormField.SwitcherField(false, "contact", listOf(SwitchOption("Email", "email", mutableStateOf(true)), SwitchOption("SMS", "sms")))
        manager.verifyComponentList(listOf(email("a@example.com"), switches))
        assertEquals("a@example.com", manager.getFieldValue("email"))
        assertEquals("[email]", manager.getFieldValue("contact"))
        assertEquals("", manager.getFieldValue("unknown"))
    }
}
