package app.update

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import inappupdate.AppUpdateCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateInfoTaskListenerTest {
    private val popups = mutableListOf<String?>()

    private val manager = FakeAppUpdateManager(ApplicationProvider.getApplicationContext())

    private val controller = AppUpdateController(manager).apply {
        activityResultLauncher = object : ActivityResultLauncher<IntentSenderRequest>() {
            override val contract: ActivityResultContract<IntentSenderRequest, *> =
                ActivityResultContracts.StartIntentSenderForResult()
            override fun launch(input: IntentSenderRequest, options: ActivityOptionsCompat?) {}
            override fun unregister() {}
        }
        title = "https://store.example/app"
        showMessage = true
        callback = object : AppUpdateCallback {
            override fun onDismissed(forced: Boolean) {}
            override fun showCustomPopup(message: String?, url: String?, forced: Boolean) {
                popups += "$message|$url|$forced"
            }
        }
    }

    private fun complete(preferImmediate: Boolean) =
        UpdateInfoTaskListener(manager, controller, preferImmediate).onComplete(manager.appUpdateInfo)

    @Test
    fun anAvailableUpdateStartsTheImmediateFlowWhenPreferred() {
        manager.setUpdateAvailable(2)
        complete(preferImmediate = true)
        assertEquals(2, controller.updateType)
        assertTrue(controller.updateFlowStarted)
        assertTrue(manager.isImmediateFlowVisible)
    }

    @Test
    fun otherwiseTheFlexibleTypeIsChosenAndAFlowStillStarts() {
        manager.setUpdateAvailable(2)
        complete(preferImmediate = false)
        assertEquals(3, controller.updateType)
        assertTrue(controller.updateFlowStarted)
    }

    @Test
    fun noUpdateOrAFailedTaskFallsBackToTheCustomPopup() {
        complete(preferImmediate = true)
        UpdateInfoTaskListener(manager, controller, true)
            .onComplete(Tasks.forException<AppUpdateInfo>(IllegalStateException("offline")))
        assertFalse(controller.updateFlowStarted)
        assertEquals(
            listOf(
                "No Update Available!|https://store.example/app|true",
                "Unsuccessful App Update Task Info Completion!|https://store.example/app|true"
            ),
            popups
        )
    }
}
