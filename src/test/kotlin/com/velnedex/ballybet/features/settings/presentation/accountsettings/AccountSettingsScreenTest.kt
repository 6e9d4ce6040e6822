package com.velnedex.ballybet.features.settings.presentation.accountsettings

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import aboutinjector.AboutFragmentInjector
import accountsettingsinjector.AccountSettingsFragmentInjector
import app.common.model.AppConfigurationProvider
import app.common.model.NameCode
import app.features.FeatureSet
import cleardata.ClearDataPopupFragmentInjector
import com.google.gson.Gson
import com.velnedex.ballybet.R
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.core.ui.viewmodel.BaseViewModel
import com.velnedex.ballybet.features.settings.data.constants.OddsFormat
import com.velnedex.ballybet.features.settings.presentation.about.views.AboutFragment
import com.velnedex.ballybet.features.settings.presentation.cleardatapopup.viewmodel.ClearDataPopupViewModel
import com.velnedex.ballybet.features.settings.presentation.accountsettings.viewmodel.AccountSettingsViewModel
import com.velnedex.ballybet.features.settings.presentation.accountsettings.views.AccountSettingsActivity
import com.velnedex.ballybet.features.settings.presentation.accountsettings.views.AccountSettingsActivityInjector
import com.velnedex.ballybet.features.settings.presentation.accountsettings.views.AccountSettingsFragment
import com.velnedex.ballybet.features.settings.presentation.accountsettings.views.AccountSettingsFragment_MembersInjector
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import consent.CookieConsentProvider
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import events.EventBusImpl
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import login.ObserveLoggedInStatusUseCase
import logout.LogoutActionsHelper2
import logout.LogoutUseCase
import navigation.FeatureNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import sdk.Sdk
import settings.odds.BetSettingsManager
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * The account settings screen, started as Android starts it and injected through Hilt's runtime: its menu's items
 * and what each opens (the about screen, the cookie settings, the clear data popup).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountSettingsScreenTest.App::class)
class AccountSettingsScreenTest {

    /** The application Hilt's activity runtime asks for its singleton component. */
    class App : Application(), GeneratedComponentManager<Any> {
        lateinit var component: Any
        override fun generatedComponent(): Any = component
    }

    private val routes = mutableListOf<NavigationRoute>()
    private val navigator = object : FeatureNavigator {
        override fun handleSoldaVanMenuRouteNavigation(route: String) = Unit
        override fun navigateToFeature(context: Context, type: NavigationRoute) { routes += type }
        override fun navigateToWebView(context: Context, link: String, showCloseHeader: Boolean) = Unit
    }
    private val sdk = Sdk(listOf(FeatureSet("app", mapOf(AppFeatures.COOKIE_CONSENT to true), false)))
    private val appConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationProvider::class.java)) { _, method, _ ->
        if (method.name == "getAppVersion") NameCode("1.0.0", 1) else false
    } as AppConfigurationProvider

    private inline fun <reified T> stub(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as T

    private val betSettings = object : BetSettingsManager {
        var format = OddsFormat.DECIMAL
        override fun setOddsFormat(value: OddsFormat) { format = value }
        override fun resetOddsFormat() { format = OddsFormat.AMERICAN }
        override fun getOddsFormat() = format
    }

    private val logout = LogoutUseCase(object : LogoutActionsHelper2 { override suspend fun logout() = true })

    private inner class ViewModels : GeneratedComponent, ViewModelComponentBuilder, ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = this
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
            BaseViewModel::class.java to Provider { BaseViewModel(stub(), stub(), stub(), logout, appConfig, stub(), Gson()) },
            AccountSettingsViewModel::class.java to Provider {
                AccountSettingsViewModel(betSettings, appConfig, object : CookieConsentProvider {
                    override val sdk = this@AccountSettingsScreenTest.sdk
                    override fun getBannerText() = ""
                    override fun getCookieConsentPosition() = error("unused")
                })
            },
            ClearDataPopupViewModel::class.java to Provider { ClearDataPopupViewModel(betSettings, stub(), logout, stub()) },
        )
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }

    private inner class Activities : GeneratedComponent, ActivityComponentBuilder, ActivityComponent, AccountSettingsActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun activity(activity: Activity) = this
        override fun build(): ActivityComponent = this
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = Fragments()
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                mapOf(BaseViewModel::class.java to true, AccountSettingsViewModel::class.java to true, ClearDataPopupViewModel::class.java to true), ViewModels())

        override fun injectAccountSettingsActivity(activity: AccountSettingsActivity) {
            activity.featureNavigator = navigator
            activity.eventHandler = EventBusImpl()
            activity.onTimeOutProvider = stub()
            activity.observeLoggedInStatusUserCase = object : ObserveLoggedInStatusUseCase {
                override val value = MutableStateFlow(true)
            }
            activity.sdk = sdk
        }

        inner class Fragments : GeneratedComponent, FragmentComponentBuilder, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
            AccountSettingsFragmentInjector, AboutFragmentInjector, ClearDataPopupFragmentInjector {
            private lateinit var fragment: Fragment
            override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
            override fun build(): FragmentComponent = this
            override fun getHiltInternalFactoryFactory() = this@Activities.getHiltInternalFactoryFactory()
            override fun inject(fragment: AccountSettingsFragment) {
                AccountSettingsFragment_MembersInjector.injectFeatureNavigator(fragment, navigator)
                AccountSettingsFragment_MembersInjector.injectIntentUtils(fragment, stub())
                AccountSettingsFragment_MembersInjector.injectNavController(fragment, this.fragment.findNavController())
            }
            override fun inject(fragment: AboutFragment) {
                fragment.appVersionProvider = appConfig
            }
        }
    }

    private inner class Singleton : GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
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

    private fun roots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } }.orEmpty()

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun settle() = repeat(10) {
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }

    private fun nodes(activity: Activity) = roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun click(activity: Activity, label: String) {
        nodes(activity).single { SemanticsActions.OnClick in it.config && label in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun theMenuOpensTheAboutScreenTheCookieSettingsAndTheClearDataPopup() {
        (org.robolectric.RuntimeEnvironment.getApplication() as App).component = Singleton()
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()
        settle()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_settings) as NavHostFragment).navController

        // The header shows the menu's title; the cookie consent flag is on, so the menu has all three items.
        val shown = nodes(activity).flatMap(::texts)
        assertTrue(shown.toString(), shown.containsAll(listOf("Settings", "About", "Manage cookies", "Clear data")))

        click(activity, "About")
        assertEquals(R.id.settings_fragment, navController.currentDestination?.id)
        assertTrue(nodes(activity).flatMap(::texts).contains("Version name"))
        navController.popBackStack()
        settle()

        click(activity, "Manage cookies")
        assertEquals(listOf<NavigationRoute>(NavigationRoute.CookieConsentRoute(true)), routes)

        click(activity, "Clear data")
        assertEquals(R.id.dashboard_menu_item, navController.currentDestination?.id)
    }
}
