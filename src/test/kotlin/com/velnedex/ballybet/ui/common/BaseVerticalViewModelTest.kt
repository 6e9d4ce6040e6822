package com.velnedex.ballybet.ui.common

import app.features.FeatureSet
import app.model.SessionTimerData
import app.session3.SessionData
import com.velnedex.ballybet.features.ballyrewardhub.config.BallyRewardFeatures
import com.velnedex.ballybet.features.configuration.model.Environment
import delegate.NavigationDelegate
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.Sdk
import state.RewardState
import tabs.NavigationTab

@RunWith(RobolectricTestRunner::class)
class BaseVerticalViewModelTest {

    /** The smallest concrete vertical view model; only the shared base behaviour is exercised. */
    class TestViewModel(
        sdk: Sdk, a: app.navigation3.HelpAwareNavigationResolver, u: app.nav.VerticalUseCaseProvider,
        m: app.nav.VerticalManagerProvider, h: app.nav.EventHandlers, c: config.LinkGroupsMapper,
        l: lastlogin.LastLoggedInProvider, o: flags.FlagStateSource, d: dates.DateUtils2,
        ma: mfe.MfeBus<app.bridge.BridgeAction.NoPayloadAction>, mn: mfe.MfeBus<app.bridge.BridgeAction.NavigationAction>,
        hu: help.HelpUrlProvider,
    ) : BaseVerticalViewModel(sdk, a, u, m, h, c, l, o, d, ma, mn, hu) {
        override fun buildLinkTarget(link: String): NavigationTab = throw UnsupportedOperationException()
        override val navigationDelegate: NavigationDelegate get() = this
        override fun observeDeepLink() = Unit
        override fun isDeepLink(link: String) = false
        override fun navigateOnLocationClearFlow(geoCountryCode: String?, legacyGeoDataJson: String?) = Unit
        override fun setBusy(isBusy: Boolean) = Unit
        override fun clearPendingState() = Unit
        override fun isBusy() = false
    }

    /** An interface answering the named members; any other call fails. */
    private fun fake(type: Class<*>, answers: Map<String, Any?> = emptyMap()): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, _ ->
            when (method.name) {
                in answers -> answers[method.name]
                "toString" -> type.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> false
                else -> throw UnsupportedOperationException("${type.simpleName}.${method.name}")
            }
        }

    /** Builds [type] through its constructor: given parts first, interfaces as failing fakes, classes recursively. */
    private fun build(type: Class<*>, parts: List<Any>): Any = parts.firstOrNull { type.isInstance(it) } ?: when {
        type.isInterface -> fake(type)
        type == Boolean::class.javaPrimitiveType -> false
        type == Int::class.javaPrimitiveType -> 0
        type == String::class.java -> ""
        android.content.Context::class.java.isAssignableFrom(type) -> RuntimeEnvironment.getApplication()
        else -> type.declaredConstructors.filter { !it.isSynthetic }.minBy { it.parameterCount }.let { ctor ->
            ctor.isAccessible = true
            ctor.newInstance(*ctor.parameterTypes.map { build(it, parts) }.toTypedArray())
        }
    }

    private fun session(memberId: String = "42", suppressed: Boolean = false) =
        SessionData(memberId, "sam", 12.5f, 0f, 7, "", suppressed, 1)

    private fun viewModel(sessionPoints: Boolean, current: SessionData): TestViewModel {
        val sdk = Sdk(listOf(
            FeatureSet("symezo", mapOf(BallyRewardFeatures.BALLY_REWARDS to true), false),
            FeatureSet("app", emptyMap(), false),
            FeatureSet("core_offline", emptyMap(), false),
        ))
        val environment = Environment("uk", "", "", "", "", 0, "", "", Locale.UK)
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        val parts = listOf(
            sdk, owner.lifecycleScope,
            fake(session.ObserveSessionDataContract::class.java, mapOf("getValue" to MutableStateFlow(current))),
            fake(rewards.RewardsUseCase::class.java, mapOf("useSessionRewardPoints" to sessionPoints)),
            fake(lastlogin.LastLoggedInUseCase::class.java, mapOf("getLastLoggedIn" to "yesterday")),
            fake(balance.RealBalanceUseCase::class.java, mapOf("get" to "£10.00")),
            fake(currency.CurrencyApi::class.java, mapOf("currencyCode" to "GBP")),
            fake(app.environment.EnvironmentProvider::class.java, mapOf("getStoredEnvironment" to environment)),
        )
        return build(TestViewModel::class.java, parts) as TestViewModel
    }

    private fun TestViewModel.handle(data: SessionData, rewards: RewardState = RewardState(300, true)): LoginUiState {
        runBlocking { handleSessionRewards(data, rewards, SessionTimerData("1:00", "12:00")) }
        return mainUiState.value.value
    }

    @Test
    fun `an empty or zero member id is a guest and only refreshes the logged-out state`() {
        val vm = viewModel(sessionPoints = true, current = session())
        for (memberId in listOf("", "0")) {
            assertTrue(vm.handle(session()) is LoginUiState.LoggedIn)
            val state = vm.handle(session(memberId = memberId))
            assertTrue(memberId, state is LoginUiState.LoggedOut)
            assertEquals("yesterday", (state.soldaVanState as soldavan.SoldaVanState.SoldaVanLoggedOutState).lastLoggedIn)
        }
    }

    @Test
    fun `a member gets the balance in the stored locale and points from the source the use case names`() {
        val fromSession = viewModel(sessionPoints = true, current = session()).handle(session()) as LoginUiState.LoggedIn
        assertEquals("£12.50", fromSession.soldaVanState.depositAmount)
        assertEquals("£12.50", fromSession.headerState.balance)
        assertEquals(7, fromSession.soldaVanState.rewardsPoints)
        assertEquals(7, fromSession.headerState.rewardPoints)
        assertTrue(fromSession.soldaVanState.isOptedIn)

        val fromRewards = viewModel(sessionPoints = false, current = session()).handle(session()) as LoginUiState.LoggedIn
        assertEquals(300, fromRewards.soldaVanState.rewardsPoints)
        assertEquals(300, fromRewards.headerState.rewardPoints)
    }

    @Test
    fun `rewards show for a normal session and are hidden when the current session is marketing suppressed`() {
        val shown = viewModel(sessionPoints = true, current = session()).handle(session()) as LoginUiState.LoggedIn
        assertTrue(shown.soldaVanState.isRewardsEnabled)
        assertTrue(shown.headerState.showRewardButton)

        val hidden = viewModel(sessionPoints = true, current = session(suppressed = true)).handle(session()) as LoginUiState.LoggedIn
        assertFalse(hidden.soldaVanState.isRewardsEnabled)
        assertFalse(hidden.headerState.showRewardButton)
    }
}
