package start

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.activity.result.IntentSenderRequest
import com.velnedex.ballybet.features.account.presentation.view.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Logs the stand-in's member (player/secret1) in from the casino header's "Log in", as LoginScreenTest does; back on
 * [casino] once its header shows the balance.
 */
fun StartedApp.logIn(casino: Activity) {
    tap(casino, "Log in")
    val login = Robolectric.buildActivity(LoginActivity::class.java, followFrom(casino) { false }!!).setup().get()
    waitFor(10_000) { "LOG IN".takeIf { it in screenTexts(login) } }
    type(login, 0, "player")
    type(login, 1, "secret1")
    tap(login, "LOG IN")
    waitFor(10_000) { component.loginStorageProvider.get().getMemberData() }
    // Play services' save-password dialog (no service here) closes, and the login screen with it.
    val dialog = PendingIntent.getActivity(login, 0, Intent(), PendingIntent.FLAG_IMMUTABLE).intentSender
    login.smartLockHandler.credentialsSaverLauncher.launch(IntentSenderRequest.Builder(dialog).build())
    login.activityResultRegistry.dispatchResult(shadowOf(login).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null)
    waitFor(10_000) { "US$100.00".takeIf { it in screenTexts(casino) } }
}
