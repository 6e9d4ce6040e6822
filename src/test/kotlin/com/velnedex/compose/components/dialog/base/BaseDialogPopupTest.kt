package com.velnedex.compose.components.dialog.base

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import app.dialog.DialogButtonVariant
import com.velnedex.compose.R
import dialog.DialogCustomBody
import dialogmodels.DialogBody
import dialogmodels.DialogSubtitle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BaseDialogPopupTest {
    private lateinit var root: ViewRootForTest

    private fun show(content: @Composable () -> Unit) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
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

    private fun nodes(): List<SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(true)

    private fun texts(): List<String> =
        nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun drawsTitleSubtitleResourceBodyAndRunsTheTappedButtonsAction() {
        val tapped = mutableListOf<String>()
        show {
            BaseDialogPopup(
                header = DialogCustomBody.WithLogo("Session reminder", null),
                subtitle = DialogSubtitle.SubtitleText("Time check"),
                body = DialogBody.BodyText("ignored").apply { textResId = R.string.selectAll },
                buttons = listOf(
                    DialogButtonVariant.Secondary("Leave", 0.dp) { tapped += "leave" },
                    DialogButtonVariant.UnderlinedText("Later", 0.dp) { tapped += "later" },
                ),
            )
        }
        val shown = texts()
        // The button styles show their labels in capitals.
        assertEquals(listOf("LEAVE", "LATER"), shown.takeLast(2))
        listOf("Session reminder", "Time check", "Select all").forEach { assertEquals(it, shown.single { s -> s == it }) }
        assertEquals(false, "ignored" in shown)

        nodes().single { SemanticsActions.OnClick in it.config && "LATER" in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("later"), tapped)
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun aNullHeaderDrawsNoTitleAndACustomBodyIsComposedInTheDialog() {
        show {
            BaseDialogPopup(
                header = null,
                subtitle = null,
                body = DialogBody.Custom().apply { content = { Text("custom row") } },
                buttons = null,
            )
        }
        assertEquals(listOf("custom row"), texts())
    }
}
