package googlepay

import androidx.activity.ComponentActivity
import com.google.android.gms.wallet.PaymentsClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import sdk.Sdk
import app.googlepay.config.GooglePayConfig

@RunWith(RobolectricTestRunner::class)
class GooglePayBridgeTest {
    private val emitted = mutableListOf<String>()
    private val bridge = GooglePayBridge(PaymentsClient(), Sdk(listOf(GooglePayConfig.googlePayFeature))).apply { setCallback { emitted += it } }

    @Test
    fun aReadyToPayCheckIsAnsweredThroughOnReadyToPay() {
        assertTrue(bridge.handleMessage("""{"event":"GOOGLEPAY_VERIFY_READY_TO_PAY","payload":{"apiVersion":2}}"""))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("""window.Velnedex.PaymentsLobby.GooglePay.onReadyToPay({"result":false});"""), emitted)
    }

    @Test
    fun aPaymentIsLoadedOnlyOnceAnActivityIsRegistered() {
        val load = """{"event":"GOOGLEPAY_LOAD_PAYMENT_DATA","payload":{"apiVersion":2}}"""
        assertTrue(bridge.handleMessage(load))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(emitted.isEmpty())

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        bridge.register(activity.get())
        activity.start().resume()
        bridge.handleMessage(load)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf("""window.Velnedex.PaymentsLobby.GooglePay.onPaymentDataLoaded({"statusCode":17,"statusMessage":"Unknown error code: 17"});"""),
            emitted
        )
    }

    @Test
    fun otherEventsAndMalformedMessagesAreNotHandled() {
        assertFalse(bridge.handleMessage("""{"event":"DEPOSIT"}"""))
        assertFalse(bridge.handleMessage("""{"event":"""))
        assertTrue(emitted.isEmpty())
    }
}
