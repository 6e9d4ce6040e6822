package com.velnedex.ballybet.features.registration.presentation.viewmodel

import android.os.Looper
import app.cdn.CdnEnvironment
import app.common.model.AppConfigurationProvider
import app.common.model.NameCode
import app.environment.EnvironmentRepository
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.form.FormField
import app.navigation7.ProgressState
import app.navigation7.ScreenState
import app.network.HttpService
import app.registration.RegistrationUiMapper
import app.remoteconfig.mapping.RemoteConfigMapper
import app.storage.KeyValueStorage
import com.google.gson.Gson
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.features.network.retrofit.NetworkRequestFactoryImpl
import com.velnedex.ballybet.features.registration.presentation.viewmodel.manager.RegistrationManager
import com.velnedex.ballybet.ui.features.registration.data.network.RegistrationApi
import com.velnedex.ballybet.ui.features.registration.domain.usecases.GetRegistrationConfigurationUseCase
import com.velnedex.ballybet.ui.features.registration.domain.usecases.GetSuggestedUsernamesUseCase
import com.velnedex.ballybet.ui.features.registration.domain.usecases.VerifyEmailUseCase
import com.velnedex.ballybet.ui.features.registration.domain.usecases.VerifyUsernameUseCase
import headers.HeadersProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registration.RequestInfoProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import standin.BackendStandIn
import validation.FieldValidator
import validation.ValidationRemoteConfigMapper
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Registering: the view model loads the form and its field rules from the backend stand-in through the
 * configuration use case, the registration API and the network client, and moves through the form's screens
 * only as their fields pass the rules.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationViewModelTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    /** An interface whose calls answer null. */
    private inline fun <reified T> stub(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun registrationApi(): RegistrationApi {
        val storage = object : KeyValueStorage {
            val values = mutableMapOf<String, Any?>("environment" to backend.environment)
            override fun put(value: Any?, key: String): Boolean { values[key] = value; return true }
            @Suppress("UNCHECKED_CAST")
            override fun <T> get(key: String): T? = values[key] as T?
            override fun remove(key: String): Boolean = values.remove(key) != null
            override fun clear() = values.clear()
            override fun contains(key: String): Boolean = values.containsKey(key)
        }
        val appConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationProvider::class.java)) { _, method, _ ->
            when (method.name) {
                "getAppVersion" -> NameCode("1.0.0", 1)
                "getBuildType" -> BuildType.DEBUG
                else -> false
            }
        } as AppConfigurationProvider
        // The form's configuration comes from the CDN of the build's environment type: every one is the stand-in.
        val cdn = object : FirebaseCdnUrlProvider {
            override fun getCdnUrls() = MutableStateFlow(FirebaseCdnUrls(backend.baseUrl, backend.baseUrl, backend.baseUrl, backend.baseUrl))
        }
        val http = Retrofit.Builder().baseUrl(backend.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(HttpService::class.java)
        val environment = EnvironmentRepository(storage, CdnEnvironment(cdn), appConfig)
        val urls = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(urlutils.UrlUtils::class.java)) { _, method, args ->
            if (method.name == "toAbsoluteUrl") java.net.URL(java.net.URL(args[1] as String), args[0] as String) else null
        } as urlutils.UrlUtils
        val network = NetworkRequestFactoryImpl(http, stub<HeadersProvider>(), Gson(), environment, stub(), urls, stub())
        return RegistrationApi(network, object : RequestInfoProvider { override val environmentProvider = environment })
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(16)
        }
    }

    @Test
    fun theMemberMovesThroughTheFormOnlyOnceTheScreensFieldsPassTheirRules() {
        val api = registrationApi()
        val viewModel = RegistrationViewModel(
            GetSuggestedUsernamesUseCase(api),
            GetRegistrationConfigurationUseCase(api, RemoteConfigMapper(), ValidationRemoteConfigMapper()),
            RegistrationManager(VerifyEmailUseCase(api), VerifyUsernameUseCase(api), FieldValidator()),
            RegistrationUiMapper(),
        )
        waitUntil { viewModel.uiState.value != ScreenState.LoadingState }
        val form = viewModel.uiState.value as ScreenState.SuccessState
        val navigation = form.navigation
        assertEquals(listOf("details", "account"), navigation.getSectionIds())
        assertEquals("name", navigation.currentScreenId)

        // Continue with the first name left empty: the screen stays, the field shows its rule's message.
        val firstName = form.screens.getValue("name").components.filterIsInstance<FormField.GenericTextField>().single()
        viewModel.onForwardNavigation()
        waitUntil { !viewModel.loading.value && firstName.error.value.isNotEmpty() }
        assertEquals("name", navigation.currentScreenId)
        assertEquals("Enter your first name", firstName.error.value)

        // Filled in, the member goes on to the section's next screen.
        firstName.setValue("Ann")
        viewModel.onForwardNavigation()
        waitUntil { navigation.currentScreenId != "name" }
        assertEquals("contact", navigation.currentScreenId)
        assertEquals(ProgressState.InProgress(0.5f), navigation.sectionStates.getValue("details").value)

        // An email that doesn't look like one keeps the member on the contact screen.
        val email = form.screens.getValue("contact").components.filterIsInstance<FormField.EmailField>().single()
        email.setValue("ann.example")
        viewModel.onForwardNavigation()
        waitUntil { !viewModel.loading.value && email.error.value.isNotEmpty() }
        assertEquals("contact", navigation.currentScreenId)
        assertEquals("Enter a valid email", email.error.value)
    }
}
