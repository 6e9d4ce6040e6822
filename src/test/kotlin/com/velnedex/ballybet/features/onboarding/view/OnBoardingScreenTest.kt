package com.velnedex.ballybet.features.onboarding.view

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import app.navigation8.OnBoardingEvent
import com.velnedex.ballybet.features.onboarding.viewmodel.OnBoardingPageMapper
import com.velnedex.ballybet.features.onboarding.viewmodel.OnBoardingViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import onboarding.ButtonConfig
import onboarding.OnBoardingConfig
import onboarding.OnBoardingRepository
import onboarding.ScreenItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OnBoardingScreenTest {

    private val config = OnBoardingConfig(
        footer = "Gamble responsibly",
        screens = listOf(ScreenItem("a.png"), ScreenItem("b.png")),
        firstButton = ButtonConfig("Join", "join"),
        secondButton = ButtonConfig("Login", "login"),
        showImagePaddings = false,
        showBackgroundImage = false,
        logoUrl = "logo.png",
        backgroundImageUrl = null,
        additionalIconUrl = null,
        onboardingLoginButtonIsSecondary = false,
    )

    private val repository = object : OnBoardingRepository {
        override fun markOnBoardingComplete() {}
        override fun getStatus() = false
        override fun isOnBoardingComplete() = false
        override suspend fun getOnBoardingConfiguration() = config
        override fun reset() {}
    }

    private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun settle() = repeat(10) {
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }

    @Test
    fun theConfiguredPagerShowsItsFooterAndButtonsAndATapSendsTheButtonsRoute() {
        val viewModel = OnBoardingViewModel(repository, OnBoardingPageMapper())
        val events = mutableListOf<OnBoardingEvent>()
        viewModel.viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.events.collect { events += it } }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { OnBoardingScreen(viewModel) }
        settle()

        val nodes = findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
        val shown = nodes.flatMap(::texts)
        assertTrue(shown.toString(), shown.map { it.lowercase() }.containsAll(listOf("gamble responsibly", "join", "login")))

        nodes.first { SemanticsActions.OnClick in it.config && texts(it).any { t -> t.equals("Login", ignoreCase = true) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertEquals(listOf<OnBoardingEvent>(OnBoardingEvent.ButtonClicked("login")), events)
    }
}
