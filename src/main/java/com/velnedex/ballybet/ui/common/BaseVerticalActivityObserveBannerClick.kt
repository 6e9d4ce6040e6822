package com.velnedex.ballybet.ui.common

import app.login.event.EventFlowType

internal suspend fun BaseVerticalActivity.observeBannerClick() {
    // Suspends until the banner event flow completes, so it must run in its own coroutine.
    eventHandler.getEvents(EventFlowType.BANNER).events.collect(BannerClickCollector(this))
}
