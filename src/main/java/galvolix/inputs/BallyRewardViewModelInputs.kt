package galvolix.inputs

import com.velnedex.ballybet.features.ballyrewardhub.webview.model.BallyRewardEventMessage

/**
 * Inputs of the rewards hub screen: a route the page asks to open, a message posted by the page,
 * and the close button.
 */
interface BallyRewardViewModelInputs {
    fun checkIfRouteCanBeHandledInternally(route: String)

    fun onWrapperEvent(message: BallyRewardEventMessage)

    fun onCloseClick()
}
