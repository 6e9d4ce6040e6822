package app.update

import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import inappupdate.AppUpdateCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher's in-app update: Play's flow when Play has an update, else the app's own popup. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateControllerTest {

    @Test
    fun anUpdateStartsPlaysFlowAndNoUpdateFallsBackToTheCustomPopup() {
        val play = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        val controller = AppUpdateController(play)
        val popups = mutableListOf<String>()
        controller.initialise(object : AppUpdateCallback {
            override fun onDismissed(forced: Boolean) = Unit
            override fun showCustomPopup(message: String?, url: String?, forced: Boolean) {
                popups += "$message $url $forced"
            }
        }, object : ActivityResultLauncher<IntentSenderRequest>() {
            override fun launch(input: IntentSenderRequest, options: ActivityOptionsCompat?) = Unit
            override fun unregister() = Unit
            override val contract: ActivityResultContract<IntentSenderRequest, *> =
                ActivityResultContracts.StartIntentSenderForResult()
        })

        play.setUpdateNotAvailable()
        controller.attemptGoogleInAppUpdate(true, "https://store.example/app")
        shadowOf(Looper.getMainLooper()).idle()
        // The popup gets the store link and whether the update is forced.
        assertEquals(listOf("No Update Available! https://store.example/app true"), popups)
        assertFalse(controller.updateFlowStarted)

        play.setUpdateAvailable(2)
        controller.attemptGoogleInAppUpdate(true, "https://store.example/app")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(play.isImmediateFlowVisible)
        assertTrue(controller.updateFlowStarted)
        assertEquals(1, popups.size)
    }
}
