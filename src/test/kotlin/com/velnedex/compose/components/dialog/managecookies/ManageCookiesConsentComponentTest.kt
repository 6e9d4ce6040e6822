package com.velnedex.compose.components.dialog.managecookies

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
import consentoptions.ManageCookiesListener
import cookieconsent.CategoryOptionItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ManageCookiesConsentComponentTest {
    private val calls = mutableListOf<String>()
    private val listener = object : ManageCookiesListener {
        override fun dismiss() { calls += "dismiss" }
        override fun setCategoryEnabled(categoryName: String, enabled: Boolean) { calls += "$categoryName=$enabled" }
        override fun openCookiePolicy() { calls += "policy" }
        override fun onSavePreferences() { calls += "save" }
    }

    private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun lockedCategoriesShowTheLabelAndTheSwitchAndButtonsReachTheListener() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ManageCookiesConsentComponent(
                manageCookiesTitle = "Manage cookies",
                manageCookiesMessage = "Read our cookie policy",
                cookiePolicy = "cookie policy",
                acceptButton = "Accept all",
                alwaysActive = "Always active",
                saveSettings = "Save",
                categoryOptions = listOf(
                    CategoryOptionItem("necessary", "Necessary", "Needed to run", "n", isEnabled = true, locked = true),
                    CategoryOptionItem("analytics", null, "Counts visits", "a", isEnabled = false, locked = false),
                ),
                managePopupListener = listener,
            )
        }
        repeat(10) {
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        val nodes = findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
        val shown = nodes.flatMap(::texts)
        // The locked category shows its title and the label; the other falls back to its name.
        assertEquals(shown.toString(), 1, shown.count { it == "Always active" })
        assertTrue(shown.toString(), shown.containsAll(listOf("Manage cookies", "Necessary", "analytics", "Counts visits")))

        // Only the unlocked category has a switch; it reports the new state under the category's name.
        nodes.single { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        listOf("Accept all", "Save").forEach { label ->
            nodes.single { SemanticsActions.OnClick in it.config && texts(it).any { t -> t.equals(label, ignoreCase = true) } }
                .config[SemanticsActions.OnClick].action!!.invoke()
        }
        assertEquals(listOf("analytics=true", "dismiss", "save"), calls)
    }
}
