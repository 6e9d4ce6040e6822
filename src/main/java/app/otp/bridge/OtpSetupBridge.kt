package app.otp.bridge

import android.webkit.JavascriptInterface
import com.google.gson.Gson as GsonParser
import otpinputs.OtpSetupInputs
import jsbridge.JsBridgeHandler
import otpevent.OtpSetupEvent
import com.google.gson.JsonSyntaxException
import logging.Logger

/**
 * Bridge for the otp set up part. JavaScript code posts a message with a data packet, which
 * arrives in [postMessage]. The message is mapped to [OtpSetupEvent] and passed on to the view model;
 * a message that cannot be parsed is logged and replaced by an empty [OtpSetupEvent].
 */
class OtpSetupBridge(
  val otpSetupEventMapper: JsBridgeHandler,
  val otpSetupViewModel: OtpSetupInputs,
) {

  /**
   * Only annotated methods are callable from the page's JavaScript, so this is the single script
   * entry point.
   */
  @JavascriptInterface
  fun postMessage(message: String) {
    val otpSetupEvent = try {
      GsonParser().fromJson(message, OtpSetupEvent::class.java) ?: OtpSetupEvent()
    } catch (e: JsonSyntaxException) {
      Logger.forest.e(e.message)
      OtpSetupEvent()
    }
    // Each message yields exactly one event for the view model, parsed or empty.
    otpSetupViewModel.handleOtpSetupEvent(otpSetupEvent = otpSetupEvent)
  }
}
