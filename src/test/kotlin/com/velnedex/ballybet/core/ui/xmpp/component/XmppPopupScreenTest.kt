package com.velnedex.ballybet.core.ui.xmpp.component

import actions.PopupActions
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
import com.velnedex.ballybet.core.ui.xmpp.output.PopupType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import popup.PopupData
import popup.PopupState
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class XmppPopupScreenTest {

    private class RecordingActions(
        private val spendingLimitAccess: Boolean = false,
        private val sessionReaction: Boolean = true,
    ) : PopupActions {
        val calls = mutableListOf<String>()
        override fun navigateToWebView(route: String) { calls += "navigate($route)" }
        override fun dismiss() { calls += "dismiss" }
        override fun closeSession(sessionId: String) { calls += "closeSession($sessionId)" }
        override fun openAppSettings() { calls += "openAppSettings" }
        override fun isRenewSpendingLimitSessionEnabled() = spendingLimitAccess
        override fun postDalnoRioAck() { calls += "postDalnoRioAck" }
        override fun buildGarriRioRoute(popupData: PopupData?) = "responsible-gaming#"
        override fun isSessionAndSpendingLimitXmppReactionEnabled() = sessionReaction
        override fun sendButtonPressAction(buttonPressAction: String) { calls += "action($buttonPressAction)" }
    }

    private lateinit var root: ViewRootForTest

    private fun show(actions: PopupActions, state: PopupState) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { XmppPopupScreen(actions, state) }
        repeat(10) {
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        root = findRoot(activity.window.decorView)!!
    }

    private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    private fun nodes(): List<SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(true)

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun tap(label: String) {
        nodes().single { SemanticsActions.OnClick in it.config && texts(it).any { t -> t.equals(label, ignoreCase = true) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aSessionLimitWithoutTheReactionFlagDrawsNothingAndIsReportedAndDismissed() {
        val actions = RecordingActions(sessionReaction = false)
        show(actions, PopupState.Initialised(PopupType.SessionLimit, "Session limit", "Reached", null))

        assertFalse(nodes().any { "Session limit" in texts(it) })
        assertEquals(listOf("action(SessionSlotLimitExceeded)", "dismiss"), actions.calls)

        val idle = RecordingActions()
        show(idle, PopupState.UnInitialised)
        assertEquals(listOf("dismiss"), idle.calls)
    }

    @Test
    fun theDepositLimitChangeButtonClosesTheSessionWithAccess() {
        val data = PopupData(sessionId = "s-1")
        val withAccess = RecordingActions(spendingLimitAccess = true)
        show(withAccess, PopupState.Initialised(PopupType.SpendingLimitExceeded, "Deposit limit", "Reached", data))
        tap("Change limit")
        assertEquals(listOf("closeSession(s-1)"), withAccess.calls)
    }
}
