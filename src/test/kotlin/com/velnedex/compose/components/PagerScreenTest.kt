package com.velnedex.compose.components

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PagerScreenTest {
    private lateinit var root: ViewRootForTest
    private val events = mutableListOf<String>()

    private fun show(content: @Composable () -> Unit) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        settle()
        root = findRoot(activity.window.decorView)!!
    }

    private fun settle() = repeat(60) {
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }

    private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    private fun nodes(): List<SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(true)

    private fun described(description: String) =
        nodes().filter { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    private fun click(node: SemanticsNode) {
        // The arrow's icon carries the description; its clickable button is the icon's parent.
        val clickable = generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun pager(disablePaging: Boolean = false) = show {
        Pager(
            title = "Welcome",
            primaryLabel = "Join",
            onFirstClick = { events += "join" },
            secondaryLabel = "Later",
            onSecondClick = { events += "later" },
            onBack = { events += "back" },
            pages = arrayListOf(PagerItem(""), PagerItem("")),
            showSecondaryAsButton = false,
            showBackgroundLogo = false,
            logoUrl = "",
            backgroundLogoUrl = null,
            subtitle = null,
            disablePaging = disablePaging,
        )
    }

    @Test
    fun backOnTheFirstPageLeavesAndTheArrowsTurnThePages() {
        pager()
        click(described("Back").single())
        assertEquals(listOf("back"), events)

        click(described("Next").single())
        // On the last page there is no forward arrow, and back turns the page instead of leaving.
        assertTrue(described("Next").isEmpty())
        click(described("Back").single())
        assertEquals(listOf("back"), events)
        assertFalse(described("Next").isEmpty())
    }

    @Test
    fun disabledPagingKeepsThePageAndTheBackArrowInert() {
        pager(disablePaging = true)
        click(described("Next").single())
        click(described("Back").single())
        assertEquals(emptyList<String>(), events)
        assertFalse(described("Next").isEmpty())
    }
}
