/*
 * Routes the event handler's menu navigation events to a BannerClickCollector for this activity.
 */
package com.velnedex.ballybet.ui.common

import app.login.event.EventFlowType

internal suspend fun BaseVerticalActivity.observeBannerClick() {
    eventHandler.flowFor(EventFlowType.SoldaVanMenuNavEventFlow.instance).collect(BannerClickCollector(this))
}
