package com.velnedex.ballybet.features.devconfig.environment

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.cdn.CdnEnvironment
import app.common.model.AppConfigurationProvider
import app.config.environment.EnvironmentRegistry
import app.environment.EnvironmentRepository
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.storage.KeyValueStorage
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.features.configuration.model.Environment
import com.velnedex.compose.theme.BallyTheme
import kotlinx.coroutines.flow.MutableStateFlow
import logout.LogoutActionsHelper2
import logout.LogoutUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import utils.IntentUtils
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The dev config's environment screen: it shows the active environment's addresses; picking another one and
 * applying stores it, logs out and restarts the app.
 */
@RunWith(RobolectricTestRunner::class)
class EnvironmentDebugScreenTest {

    private val local = Environment(
        name = "local", websiteName = "rainbowrichescasino", baseUrl = "http://127.0.0.1:8080",
        chatUrl = "127.0.0.1", cdnUrl = "http://127.0.0.1:8080/cdn/", chatPort = 8443,
        paymentsUrl = "http://127.0.0.1:8080/payments/", helpUrl = "", locale = Locale.UK
    )

    private val storage = object : KeyValueStorage {
        val values = mutableMapOf<String, Any?>("environment" to local)
        override fun put(value: Any?, key: String): Boolean { values[key] = value; return true }
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(key: String): T? = values[key] as T?
        override fun remove(key: String): Boolean = values.remove(key) != null
        override fun clear() = values.clear()
        override fun contains(key: String): Boolean = values.containsKey(key)
    }

    private val calls = mutableListOf<String>()

    private fun roots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } }.orEmpty()

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun settle() = repeat(10) {
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }

    /** Every window's Compose roots: the picker's menu opens in a popup window of its own. */
    private fun windowRoots(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return views.filterIsInstance<View>().flatMap(::roots)
    }

    private fun click(label: String) {
        windowRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { SemanticsActions.OnClick in it.config && texts(it).any { t -> t.equals(label, ignoreCase = true) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun theActiveEnvironmentIsShownAndAPickedOneIsStoredBeforeTheRestart() {
        val appConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationProvider::class.java)) { _, method, _ ->
            if (method.name == "getBuildType") BuildType.DEBUG else false
        } as AppConfigurationProvider
        val environments = EnvironmentRepository(storage, CdnEnvironment(object : FirebaseCdnUrlProvider {
            override fun getCdnUrls() = MutableStateFlow(FirebaseCdnUrls())
        }), appConfig).apply { this.environments = EnvironmentRegistry().getEnvironments() }
        val intentUtils = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IntentUtils::class.java)) { _, method, args ->
            calls += method.name + args.orEmpty().toList(); null
        } as IntentUtils
        val logout = LogoutUseCase(object : LogoutActionsHelper2 { override suspend fun logout() = true.also { calls += "logout" } })
        val viewModel = EnvironmentViewModel(storage, environments, logout, intentUtils)

        // Frames come only as the clock moves on: the picker's popup asks for a frame after each one.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            BallyTheme { Column { EnvironmentDebugComposable(viewModel.state.collectAsState().value, viewModel::restartApp) } }
        }
        settle()
        val shown = roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.flatMap(::texts)
        assertTrue(shown.toString(), shown.containsAll(listOf("local", "http://127.0.0.1:8080", "127.0.0.1:8443",
            "http://127.0.0.1:8080/payments/", "http://127.0.0.1:8080/cdn/")))

        // The picker opens on its prompt; the member picks "live" and applies it.
        click("Select environment")
        click("live")
        click("Apply and restart")

        assertEquals("live", storage.get<Environment>("environment")?.name)
        assertEquals(listOf("logout", "restartApp[true]"), calls)
    }
}
