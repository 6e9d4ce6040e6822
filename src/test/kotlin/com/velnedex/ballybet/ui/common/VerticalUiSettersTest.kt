package com.velnedex.ballybet.ui.common

import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.TextView
import app.di.AppComponent
import com.velnedex.ballybet.application.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The verticals' dialog handler and recent-login greeting, as the app's component hands them to the activities. */
@RunWith(RobolectricTestRunner::class)
class VerticalUiSettersTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val component = app.generatedComponent() as AppComponent

    private class Config(override val message: UXString) : BlockedPausedUiEvent.DialogConfig

    @Test
    fun aBlockedPausedDialogShowsItsMessageAndOneWithoutTextShowsNothing() {
        val screen = ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light)
        val handler = component.inAppMessageManager.get()

        handler.showDialog(Config(UXString()), screen)
        assertNull(ShadowDialog.getLatestDialog())

        handler.showDialog(Config(UXString("Your account is paused.")), screen)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Your account is paused.", dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun aRecentLoginIsGreetedByNameAndWithoutOneByTheGreetingAlone() {
        val greeter = component.verticalStateObserver.get()

        greeter.onRecentLogin.call(UXString("Ann"))
        assertEquals("Welcome back, Ann", ShadowToast.getTextOfLatestToast())

        greeter.onRecentLogin.call(UXString(""))
        assertEquals("Welcome back", ShadowToast.getTextOfLatestToast())
    }
}
