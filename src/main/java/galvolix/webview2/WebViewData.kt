/*
 * What the web view needs: a header string, a URL and an optional reward micro-app type.
 */
package galvolix.webview2

import com.velnedex.ballybet.features.ballyrewardhub.webview.model.RewardMicroAppType

data class WebViewData(
    val headers: String,
    val url: String,
    val rewardMicroAppType: RewardMicroAppType?
)
