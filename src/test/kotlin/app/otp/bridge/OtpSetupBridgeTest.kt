package app.otp.bridge

import jsbridge.JsBridgeHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import otpevent.OtpSetupEvent
import otpevent.OtpSetupEventData
import otpinputs.OtpSetupInputs

@RunWith(RobolectricTestRunner::class)
class OtpSetupBridgeTest {
    private val events = mutableListOf<OtpSetupEvent>()
    private val bridge = OtpSetupBridge(JsBridgeHandler(), object : OtpSetupInputs {
        override fun handleOtpSetupEvent(otpSetupEvent: OtpSetupEvent) { events += otpSetupEvent }
    })

    @Test
    fun aPostedMessageReachesTheViewModelAndBadJsonGivesAnEmptyEvent() {
        bridge.postMessage("""{"type":"NAVIGATE","data":{"name":"HOME"}}""")
        bridge.postMessage("not json {")
        assertEquals(listOf(OtpSetupEvent("NAVIGATE", OtpSetupEventData("HOME")), OtpSetupEvent()), events)
    }
}
