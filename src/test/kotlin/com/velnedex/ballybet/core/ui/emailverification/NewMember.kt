package com.velnedex.ballybet.core.ui.emailverification

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.activity.result.IntentSenderRequest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.account.presentation.view.LoginActivity
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.StartedApp
import start.windowNodes

/**
 * The way of the stand-in's member whose email isn't verified and whose passcodes aren't set up ("newplayer"): the
 * casino with its lobby, the login (from the casino's "LOG IN", or the login screen [from] opened), the popup that
 * asks for the email's verification.
 */
internal fun StartedApp.lobby() = launch { it is CasinoActivity && it.navController.currentDestination?.id == R.id.casino_lobby_fragment }

internal fun StartedApp.logInAsNewMember(from: Activity): LoginActivity {
    if (from is CasinoActivity) tap(from, "LOG IN")
    val login = Robolectric.buildActivity(LoginActivity::class.java, nextScreen(from, LoginActivity::class.java)).setup().get()
    waitFor(10_000) { nodes(login).filter { SemanticsActions.SetText in it.config }.takeIf { it.size == 2 } }
    type(login, 0, "newplayer")
    type(login, 1, "secret2")
    tap(login, "LOG IN")
    // Play services, which can't answer here, gives the save-password dialog; it closes and the login completes.
    waitFor(10_000) { login.smartLockHandler.smartLockHelper.savePasswordClient }
    val dialog = PendingIntent.getActivity(login, 0, Intent(), PendingIntent.FLAG_IMMUTABLE).intentSender
    login.smartLockHandler.credentialsSaverLauncher.launch(IntentSenderRequest.Builder(dialog).build())
    login.activityResultRegistry.dispatchResult(shadowOf(login).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null)
    return login
}

/** The next screen of [type] that [activity] starts. */
internal fun StartedApp.nextScreen(activity: Activity, type: Class<out Activity>): Intent =
    waitFor(10_000) { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == type.name } }!!

/** The email verification popup's nodes, once it shows over the casino. */
internal fun StartedApp.emailPopup(casino: Activity): List<SemanticsNode> = waitFor(10_000) {
    (casino as CasinoActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_interactive)!!
        .childFragmentManager.fragments.filterIsInstance<EmailVerificationPopupFragment>().firstOrNull()?.dialog?.window?.decorView
        ?.let(::windowNodes)?.takeIf { it.isNotEmpty() }
}!!

internal fun StartedApp.tap(nodes: List<SemanticsNode>, text: String) {
    nodes.first { text in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
    waitFor(500) { null }
}
