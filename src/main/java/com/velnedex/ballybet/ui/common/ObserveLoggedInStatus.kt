/*
 * Launches a collection of the logged-in status flow in the view-model scope, passing each value
 * to LoggedInStatusCollector.
 */
package com.velnedex.ballybet.ui.common

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun BaseVerticalViewModel.observeLoggedInStatus() {
    viewModelScope.launch {
        verticalUseCaseProvider.loggedInStatus.value.collect(LoggedInStatusCollector(this@observeLoggedInStatus))
    }
}
