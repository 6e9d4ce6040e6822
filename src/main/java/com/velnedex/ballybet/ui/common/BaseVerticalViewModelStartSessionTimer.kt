package com.velnedex.ballybet.ui.common

internal suspend fun BaseVerticalViewModel.startSessionTimer() {
    verticalManagerProvider.sessionTimerManager.runTimer()
}
