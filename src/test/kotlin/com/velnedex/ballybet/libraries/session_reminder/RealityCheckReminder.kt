package com.velnedex.ballybet.libraries.session_reminder

import android.app.Activity
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.velnedex.ballybet.R
import com.velnedex.ballybet.core.ui.webview.WebViewActivity
import com.velnedex.ballybet.libraries.session_reminder.presentation.DalnoRioPopupActivity
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import start.StartedApp

/**
 * The way to the session reminder, on a site that turns the reality check on (its feature config) or not (the North
 * American reminder): the member logs in and opens Help, whose page queues the reminder from the site's reality-check
 * session or its server time; once its time has passed on the device's clock, WorkManager runs it and its popup shows
 * the time played. Gives the app, the casino and the popup.
 *
 * Its tests run with `@Config(shadows = [RegistrantContext::class], instrumentedPackages = ["androidx.work"])`: as on a
 * device, a receiver an activity registers is handed the activity, and WorkManager's clock is the device's (Robolectric's;
 * WorkManager's test driver isn't served at the app's WorkManager version).
 */
internal fun realityCheckReminder(backend: BackendStandIn, realityCheck: Boolean = true): Triple<StartedApp, Activity, Activity> {
    // As on a device: each activity has a context of its own, and the app's process is named after its package
    // (WorkManager runs work only there).
    System.setProperty("robolectric.createActivityContexts", "true")
    RuntimeEnvironment.getApplication().applicationInfo.let { it.processName = it.packageName }
    if (realityCheck) backend.siteFeatures += "app" to "session_reminder_reality_check_sessions"
    val app = StartedApp(backend)
    val casino = app.launch { it is CasinoActivity && it.navController.currentDestination?.id == R.id.casino_lobby_fragment }
    app.logIn(casino)
    app.tap(casino, "Menu")
    app.waitFor(10_000) { "Help".takeIf { it in app.screenTexts(casino) } }
    app.tap(casino, "Help")
    Robolectric.buildActivity(WebViewActivity::class.java, app.followFrom(casino) { false }).setup()

    val queued = app.waitFor(10_000) { WorkManager.getInstance(app.app).getWorkInfosByTag("DalnoRioWorker").get().singleOrNull() }!!
    assertEquals(WorkInfo.State.ENQUEUED, queued.state)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(queued.initialDelayMillis))
    val shown = app.waitFor(10_000) { shadowOf(app.app).nextStartedActivity?.takeIf { it.component?.className == DalnoRioPopupActivity::class.java.name } }
    val popup = Robolectric.buildActivity(DalnoRioPopupActivity::class.java, shown).setup().get()
    app.waitFor(10_000) { app.screenTexts(popup).takeIf { "CONTINUE PLAYING" in it } }
    assertTrue(app.screenTexts(popup).toString(), app.screenTexts(popup).containsAll(listOf("You have been playing for 00:30:00.", "CONTINUE PLAYING")))
    return Triple(app, casino, popup)
}
