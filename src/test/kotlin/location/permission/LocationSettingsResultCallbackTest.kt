package location.permission

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationSettingsResultCallbackTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val answers = mutableListOf<Boolean>()
    private val receiver = LocationSettingsReceiver { answers += it }
    private val launched = mutableListOf<IntentSenderRequest>()
    private val launcher = object : ActivityResultLauncher<IntentSenderRequest>() {
        override fun launch(input: IntentSenderRequest, options: ActivityOptionsCompat?) { launched += input }
        override fun unregister() = Unit
        override val contract: ActivityResultContract<IntentSenderRequest, *> get() = throw UnsupportedOperationException()
    }

    private fun setLocationEnabled(enabled: Boolean) {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(enabled)
    }

    private fun complete(failure: Exception?) {
        val task = if (failure == null) Tasks.forResult<LocationSettingsResponse>(null) else Tasks.forException(failure)
        LocationSettingsResultCallback(activity, receiver, launcher).onComplete(task)
    }

    @Test
    fun satisfiedSettingsAnswerTrueOnlyWhileLocationIsOn() {
        setLocationEnabled(true)
        complete(null)
        setLocationEnabled(false)
        complete(null)
        assertEquals(listOf(true, false), answers)
    }

    @Test
    fun aResolvableFailureShowsTheSettingsPopupAndWaitsForItsBroadcast() {
        setLocationEnabled(false)
        val resolution = PendingIntent.getActivity(activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        complete(ResolvableApiException(Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, null, resolution)))
        assertEquals(1, launched.size)
        assertTrue(answers.isEmpty())

        val popupResult = Intent("action.location.service.result")
        assertTrue(shadowOf(activity.application).hasReceiverForIntent(popupResult))
        setLocationEnabled(true)
        receiver.onReceive(activity, popupResult)
        assertEquals(listOf(true), answers)
        assertFalse(shadowOf(activity.application).hasReceiverForIntent(popupResult))
    }

    @Test
    fun settingsThatCannotBeChangedAnswerFalseWithoutAPopup() {
        complete(ApiException(Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)))
        complete(IllegalStateException("not an api failure"))
        assertEquals(listOf(false, false), answers)
        assertTrue(launched.isEmpty())
    }
}
