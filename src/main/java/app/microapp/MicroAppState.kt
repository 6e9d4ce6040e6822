/*
 * A micro app is idle, closed, or initialised with its full URL, optional type, action, path and
 * message bridge, and a flag for showing multiple windows.
 */
package app.microapp

import com.velnedex.ballybet.webview.model.MicroAppType
import app.webbridge.WebMessageBridge

sealed class MicroAppState {

  object Idle : MicroAppState()

  object Closed : MicroAppState()

  data class Initialised(
      val fullUrl: String,
      val microAppType: MicroAppType?,
      val microAppAction: String?,
      val microAppEventHandler: WebMessageBridge?,
      val microAppPath: String?,
      val shouldShowMultipleWindows: Boolean,
  ) : MicroAppState()
}
