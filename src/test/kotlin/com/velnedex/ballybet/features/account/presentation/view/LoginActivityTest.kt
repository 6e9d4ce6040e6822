package com.velnedex.ballybet.features.account.presentation.view

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import account.mapper.FitToPlayConfigMapper
import app.account.FitToPlayConfigurationsProvider
import app.account.OtpSetupChecker
import app.account.entity.ResponseEntity
import app.account.validation.LoginCredentialValidator
import app.account.validation.SecurityAnswersValidator
import app.account.verification.VerifyAnswersContract
import app.cdn.CdnEnvironment
import app.common.model.AppConfigurationProvider
import app.common.model.NameCode
import app.config.ProfileProvider
import app.config2.OtpConfiguration
import app.environment.EnvironmentRepository
import app.features.FeatureSet
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.flags.LoginLayoutProvider
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import app.login.smartlock.SmartLockCallbacks
import app.network.HttpService
import app.storage.KeyValueStorage
import behavior.BehaviorTrackerHandler
import branding.GetComplianceLogoUrlUseCase
import branding.GetLogoUrlUseCase
import com.google.gson.Gson
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.features.account.config.AccountFeatures
import com.velnedex.ballybet.features.account.data.api.login.LoginApi
import com.velnedex.ballybet.features.account.data.repository.FakeEncryption
import com.velnedex.ballybet.features.account.data.repository.FakeLoginStorage
import com.velnedex.ballybet.features.account.data.repository.LoginRepository
import com.velnedex.ballybet.features.account.data.repository.biometric.BiometricRepository
import com.velnedex.ballybet.features.account.domain.entities.FitToPlayConfigurationsEntity
import com.velnedex.ballybet.features.account.domain.usecases.FakeAccountApi
import com.velnedex.ballybet.features.account.domain.usecases.FakeLoader
import com.velnedex.ballybet.features.account.domain.usecases.FakeSession
import com.velnedex.ballybet.features.account.domain.usecases.manual.LoginUseCase
import com.velnedex.ballybet.features.account.presentation.viewmodels.LoginFooterConfiguration
import com.velnedex.ballybet.features.account.presentation.viewmodels.LoginViewModel
import com.velnedex.ballybet.features.network.retrofit.NetworkRequestFactoryImpl
import com.velnedex.ballybet.shared.models.navigation.LoginNavigationType
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import countdown.CountDownUseCase
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import data.source.EnabledCheck
import data.source.FetchAction
import data.source.RefreshAction
import data.source.SaveAction
import deposit.QuickDepositDataSource
import events.EventBusImpl
import headers.HeadersProvider
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResult
import app.login.smartlock.SmartLockResultListener
import login.LoginFormInput
import login.LoginResponse
import marketing.MarketingSuppressionUseCase
import member.UpdateMemberUseCaseContract
import memberupdate.UpdateMemberResult
import mfa.GetMfaJwtUseCase
import navigation.FeatureNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import otpusecases.ResendOtp
import otpusecases.VerifyOtp
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import sdk.Sdk
import standin.BackendStandIn
import usecase.AuthenticateWithTokenUseCase
import utils.IntentUtils
import validation.ValidateFitToPlayUseCase
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Logging in: LoginActivity started as Android starts it, injected through Hilt's runtime, its view model
 * logging the typed member in through the login use case, repository and API against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LoginActivityTest.App::class)
class LoginActivityTest {

    /** The application Hilt's activity runtime asks for its singleton component. */
    class App : Application(), GeneratedComponentManager<Any> {
        lateinit var component: Any
        override fun generatedComponent(): Any = component
    }

    private val backend = BackendStandIn()
    private val eventBus = EventBusImpl()
    private val session = FakeSession()
    private val loginStorage = FakeLoginStorage()
    private val sdk = Sdk(listOf(FeatureSet("account", mapOf(AccountFeatures.FIT_TO_PLAY to false), false)))

    @After
    fun stop() = backend.close()

    /** An interface whose calls answer the empty value of their return type. */
    private inline fun <reified T> stub(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                java.lang.Integer.TYPE -> 0
                java.util.Map::class.java -> hashMapOf<Any, Any>()
                else -> null
            }
        } as T

    private fun loginUseCase(): LoginUseCase {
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
        val cdn = object : FirebaseCdnUrlProvider {
            override fun getCdnUrls() = MutableStateFlow(FirebaseCdnUrls(live = backend.baseUrl))
        }
        val http = Retrofit.Builder().baseUrl(backend.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(HttpService::class.java)
        val environment = EnvironmentRepository(storage, CdnEnvironment(cdn), appConfig)
        // API paths resolve against the environment's API host, as the app's URL helper does.
        val urls = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(urlutils.UrlUtils::class.java)) { _, method, args ->
            if (method.name == "toAbsoluteUrl") java.net.URL(java.net.URL(args[1] as String), args[0] as String) else null
        } as urlutils.UrlUtils
        val network = NetworkRequestFactoryImpl(http, stub<HeadersProvider>(), Gson(), environment, stub(), urls, stub())
        val api = LoginApi(network)
        val repository = LoginRepository(api, loginStorage, FitToPlayConfigMapper(), BiometricRepository(api, FakeEncryption(), loginStorage))
        val quickDeposit = object : QuickDepositDataSource {
            override suspend fun fetchQuickDeposit() = Unit
            override fun getFallbackPaymentMethod(): String? = null
        }
        val marketing = object : MarketingSuppressionUseCase {
            override suspend fun updateMarketingSuppression(token: String, value: String) = Unit
        }
        return LoginUseCase(repository, session, session, session, FakeLoader(), OtpSetupChecker(sdk), quickDeposit, marketing)
    }

    private fun loginViewModel(handle: SavedStateHandle) = LoginViewModel(
        handle,
        loginUseCase(),
        object : config.LinksProvider { override fun getBanners() = object : config.LinksProvider.Links { override fun getAllLinks() = null } },
        object : ResendOtp { override suspend fun resendOtp(resendOtpRequest: com.velnedex.ballybet.features.account.domain.models.ResendOtpRequest) = error("unused") },
        object : FitToPlayConfigurationsProvider {
            override suspend fun fetchFitToPlayConfigurations(): FitToPlayConfigurationsEntity? = null
        },
        object : UpdateMemberUseCaseContract {
            override suspend fun updateMember() = UpdateMemberResult(true, com.velnedex.ballybet.shared.models.exception.LoginException.Irrelevant())
        },
        LoginCredentialValidator(),
        SecurityAnswersValidator(),
        stub<VerifyAnswersContract>(),
        stub<VerifyOtp>(),
        object : CountDownUseCase { override fun invoke() = emptyFlow<Boolean>() },
        object : EnabledCheck { override fun invoke() = false },
        object : SaveAction { override suspend fun save(model: LoginFormInput) = Unit },
        stub<AuthenticateWithTokenUseCase>(),
        object : FetchAction { override suspend fun fetch() = "" },
        object : RefreshAction { override fun invoke() = Unit },
        eventBus,
        ValidateFitToPlayUseCase(),
        sdk,
        ProfileProvider { OtpConfiguration(null, null, null, null, null, null, null, null) },
        stub<BehaviorTrackerHandler>(),
        GetMfaJwtUseCase(FakeAccountApi(ResponseEntity(200, null, null))),
        object : GetComplianceLogoUrlUseCase { override fun invoke() = backend.baseUrl + "compliance.png" },
        object : GetLogoUrlUseCase { override fun invoke() = backend.baseUrl + "logo.png" },
        LoginLayoutProvider(RuntimeEnvironment.getApplication()),
        stub<IntentUtils>(),
        object : background.BackgroundProvider {},
        object : footer.GetLoginFooterDataUseCase { override fun invoke() = LoginFooterConfiguration(null, null) },
        object : config.LocalisationConfigurationProvider {
            override fun loginLocalisationMessages() = object : config.LocalisationConfigurationProvider.Messages {
                override fun getAllMessages() = null
            }
        },
    )

    /** The view model component: it makes the login screen's view model. */
    private inner class ViewModels : GeneratedComponent, ViewModelComponentBuilder, ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        lateinit var handle: SavedStateHandle
        override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = this
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
            mapOf(LoginViewModel::class.java to Provider { loginViewModel(handle) })
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }

    /** The activity component: it injects the login screen's fields. */
    private inner class Activities : GeneratedComponent, ActivityComponentBuilder, ActivityComponent, SmartLockCallbacks,
        DefaultViewModelFactories.ActivityEntryPoint {
        override fun activity(activity: Activity) = this
        override fun build(): ActivityComponent = this
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapOf(LoginViewModel::class.java to true), ViewModels())

        override fun injectLoginActivity(activity: LoginActivity) {
            activity.encryptionManager = FakeEncryption()
            activity.eventHandlerImpl = eventBus
            activity.featureNavigator = object : FeatureNavigator {
                override fun handleSoldaVanMenuRouteNavigation(route: String) = Unit
                override fun navigateToFeature(context: android.content.Context, type: NavigationRoute) = Unit
                override fun navigateToWebView(context: android.content.Context, link: String, showCloseHeader: Boolean) = Unit
            }
            activity.helpUrlProvider = object : help.HelpUrlProvider { override fun helpUrl() = backend.baseUrl + "help" }
            activity.dateUtils = stub()
        }
    }

    /** The singleton component's part that the activity runtime reads: the retained and activity builders. */
    private inner class Singleton : GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = Retained()
        }
    }

    private inner class Retained : GeneratedComponent, ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        private val lifecycle = RetainedLifecycleImpl()
        override fun activityComponentBuilder(): ActivityComponentBuilder = Activities()
        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(16)
        }
    }

    /** Logs the stand-in's member in through the form and closes the save-password prompt that follows. */
    private fun logInAndCloseTheSavePrompt(activity: LoginActivity) {
        // The form's inputs, as the text fields and the login button send them.
        activity.viewModel.onUsernameChanged("player")
        activity.viewModel.onPasswordChanged("secret1")
        activity.viewModel.submitLogin()
        // The stand-in answers on an IO thread; once the member is in, the screen offers to save the credentials.
        waitUntil { session.processed.isNotEmpty() }
        // The member closes the save-password prompt: the login is complete and the screen closes.
        SmartLockResultListener(activity).onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        waitUntil { activity.isFinishing }
    }

    @Test
    fun theMemberLogsInWithTheirCredentialsAndTheScreenClosesWithALoginEvent() {
        (RuntimeEnvironment.getApplication() as App).component = Singleton()
        ShadowChoreographer.setPaused(true)
        val loginEvents = mutableListOf<LoginFlowEvent>()
        val events = eventBus.flowFor(EventFlowType.LoginEventFlow.instance)

        // Coming back after a logout opens the plain form (no smart lock picker).
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra(LoginActivity.LOGIN_STATE, LoginNavigationType.OnLogout)
        val controller = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        val activity = controller.get()
        val collector = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main.immediate).launch {
            events.collect { loginEvents += it }
        }

        logInAndCloseTheSavePrompt(activity)
        collector.cancel()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf<LoginFlowEvent>(LoginFlowEvent.LoginEvent(cancelled = false)), loginEvents)
        // The stand-in's member is the one stored for the session.
        assertEquals("player", session.processed.single().username)
    }

    @Test
    fun afterARotationTheScreenStillLogsTheMemberInAndCloses() {
        (RuntimeEnvironment.getApplication() as App).component = Singleton()
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra(LoginActivity.LOGIN_STATE, LoginNavigationType.OnLogout)
        // The device rotates before the member types: the screen is recreated from its saved state.
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().recreate().get()

        logInAndCloseTheSavePrompt(activity)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
