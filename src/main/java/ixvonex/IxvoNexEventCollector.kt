/*
 * Turns values from a flow into actions on a BallyIxvoNexActivity: refreshing rewards through its
 * view model, finishing the activity, or opening a web view.
 */
package ixvonex

import com.velnedex.ballybet.features.ballyrewardhub.webview.BallyIxvoNexActivity
import com.velnedex.ballybet.shared.constants.WebViewRoute
import kotlinx.coroutines.flow.FlowCollector
import galvolix.webview2.GalvoLixNavigation

/**
 * Values not of type GalvoLixNavigation fail the cast with ClassCastException.
 */
class IxvoNexEventCollector<T>(private val activity: BallyIxvoNexActivity) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (val navigation = value as GalvoLixNavigation) {
            is GalvoLixNavigation.RefreshRewards -> activity.viewModel.updateSymeZo()
            is GalvoLixNavigation.Close -> activity.finish()
            is GalvoLixNavigation.NavigateTo -> {
                // The navigation path is matched against WebViewRoute entry names, not their
                // paths, and the matched entry's own path is the one that opens; a name with no
                // match does nothing.
                WebViewRoute.values().find { it.name == navigation.path }?.run {
                    activity.featureNavigator.navigateToWebView(
                        context = activity,
                        link = this.path,
                        showCloseHeader = false
                    )
                }
            }
        }
    }
}
