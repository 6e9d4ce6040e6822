package otpinputs

import otpevent.OtpSetupEvent

/**
 * Receives the events of the OTP setup web page.
 */
interface OtpSetupInputs {
    fun handleOtpSetupEvent(otpSetupEvent: OtpSetupEvent)
}
