package registration

import android.os.Looper
import app.di.AppComponent
import com.velnedex.ballybet.application.MainApplication
import com.velnedex.ballybet.features.registration_contract.model.validation.FieldValidationRuleType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The registration form's configuration as the app's component builds it, from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RegistrationConfigurationTest {
    private val backend = BackendStandIn()

    @After
    fun stop() {
        backend.close()
        System.clearProperty("firebase.remoteconfig.url")
    }

    @Test
    fun theFormAndItsFieldRulesComeTogether_withoutTheBackendThereIsNoConfiguration() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent
        component.keyValueStorageProvider.get().put(backend.environment, "environment")
        // The form's config comes from the CDN named by Remote Config (the stand-in), read once it has answered.
        System.setProperty("firebase.remoteconfig.url", backend.remoteConfigUrl)
        val environment = component.environmentProvider.get()
        val until = System.currentTimeMillis() + 10_000
        while (environment.getFirebaseBaseUrl() != backend.baseUrl && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val configuration = component.registrationConfigurationUseCaseProvider.get().invoke()!!
        val form = configuration.nativeConfiguration
        assertEquals(mapOf("details" to listOf("name", "contact"), "account" to listOf("credentials")), form.navigationMap)
        assertEquals(listOf("Your details", "Your account"), form.sections.map { it.title })
        assertEquals(listOf("name", "contact", "credentials"), form.screens.map { it.id })
        val emailRules = configuration.validationConfiguration.getValue("email")
        assertEquals(listOf(FieldValidationRuleType.NOT_EMPTY, FieldValidationRuleType.REGEX, FieldValidationRuleType.Verification), emailRules.map { it.type })
        assertEquals("Enter a valid email", emailRules[1].message)

        backend.close()
        assertNull(component.registrationConfigurationUseCaseProvider.get().invoke())
    }
}
