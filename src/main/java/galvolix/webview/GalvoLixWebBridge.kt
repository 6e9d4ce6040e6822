package galvolix.webview

import android.webkit.JavascriptInterface
import com.velnedex.ballybet.features.ballyrewardhub.webview.model.BallyRewardEventMessage
import com.google.gson.JsonSyntaxException
import com.google.gson.Gson as GsonParser
import logging.Logger
import galvolix.inputs.BallyRewardViewModelInputs

class GalvoLixWebBridge(
    private val webViewModelInputs: BallyRewardViewModelInputs
) {

    /**
     * Called from page JavaScript, not from Kotlin, hence the unused suppression.
     */
    @Suppress("unused")
    @JavascriptInterface
    fun postMessage(message: String) {
        // Malformed JSON falls back to an empty event message
        val event = try {
            // A null parse result (empty or blank input) also falls back to an empty event
            // message.
            GsonParser().fromJson(message, BallyRewardEventMessage::class.java) ?: BallyRewardEventMessage()
        } catch (e: JsonSyntaxException) {
            Logger.e(e.message)
            BallyRewardEventMessage()
        }
        // Every message, even a malformed one, reaches the view model.
        webViewModelInputs.onWrapperEvent(event)
    }
}
