package com.velnedex.ballybet.ui.common

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Collects while the view model lives; each navigation action goes through NavigationCollector.
 */
internal fun BaseVerticalViewModel.observeMfeNavigation() {
    viewModelScope.launch {
        mfeNavigationBus.events().collect(NavigationCollector(this@observeMfeNavigation))
    }
}
