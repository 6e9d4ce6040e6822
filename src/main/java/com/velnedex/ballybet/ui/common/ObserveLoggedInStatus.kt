package com.velnedex.ballybet.ui.common

internal suspend fun BaseVerticalViewModel.observeLoggedInStatus() {
    // Starts or stops session services on every login state change.
    verticalUseCaseProvider.loggedInStatus.value.collect(LoggedInStatusCollector(this))
}
