package com.velnedex.compose.components.switcher

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.state.ToggleableState
import model.SwitchOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SwitcherTest {
    private val options = listOf(
        SwitchOption("Email", "email", mutableStateOf(true)),
        SwitchOption("SMS", "sms"),
        SwitchOption("Post", "post"),
    )
    private lateinit var root: ViewRootForTest

    private fun show(showHeader: Boolean) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Switcher(Modifier, showHeader = showHeader, options = options) }
        settle()
        root = findRoot(activity.window.decorView)!!
    }

    private fun settle() {
        // State written outside composition reaches the screen on the next frames.
        repeat(10) {
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    private fun switches(): List<SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(true)
        .filter { SemanticsProperties.ToggleableState in it.config }
        .sortedBy { it.boundsInRoot.top }

    private fun tap(index: Int) {
        switches()[index].config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun checked() = options.map { it.checked.value }

    private fun shown(index: Int) = switches()[index].config[SemanticsProperties.ToggleableState]

    @Test
    fun selectAllSetsEveryOptionAndTheHeaderStartsFromTheOptions() {
        show(showHeader = true)
        assertEquals(4, switches().size)
        assertEquals(ToggleableState.Off, shown(0))

        tap(0)
        assertEquals(listOf(true, true, true), checked())

        // Each step starts from a fresh composition, so no tap depends on frame timing.
        show(showHeader = true)
        assertEquals(ToggleableState.On, shown(0))
        tap(2)
        assertEquals(listOf(true, false, true), checked())
    }

    @Test
    fun withoutTheHeaderOnlyTheOptionsAreShown() {
        show(showHeader = false)
        assertEquals(3, switches().size)
        tap(1)
        assertEquals(listOf(true, true, false), checked())
    }
}
