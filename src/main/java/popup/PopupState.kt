/*
 * A popup is either uninitialised or initialised with type, title, message and optional data.
 */
package popup

import com.velnedex.ballybet.core.ui.xmpp.output.PopupType

sealed class PopupState {

    data class Initialised(val popupType: PopupType, val title:String, val message:String, val data: PopupData?): PopupState()

    data object UnInitialised: PopupState()

}
