package galvolix.inputs

import com.velnedex.ballybet.features.ballyrewardhub.webview.model.BallyRewardEventMessage
import galvolix.RewardViewModelInputs

/**
 * Inputs of the rewards hub screen: a route the page asks to open, a message posted by the page,
 * and the close button; and what its web view client reports.
 */
interface BallyRewardViewModelInputs : RewardViewModelInputs {
    fun checkIfRouteCanBeHandledInternally(route: String)

    fun onWrapperEvent(message: BallyRewardEventMessage)

    fun onCloseClick()
}
