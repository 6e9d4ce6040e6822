/*
 * Exposes the dev menu entries as a StateFlow and offers a logout action. On creation it collects
 * the login-status flow. On each emission it rebuilds the list from one of two constant enums,
 * chosen by whether the build is an RC build, and resolves each title through the resources
 * wrapper.
 */
package com.velnedex.ballybet.features.devconfig.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logout.LogoutUseCase
import login.ObserveLoggedInStatusUseCase
import app.common.model.AppConfigurationProvider
import app.resources.ResourcesWrapper
import com.velnedex.ballybet.features.devconfig.main.common.DevMenuConstants
import com.velnedex.ballybet.features.devconfig.main.common.DevRcMenuConstants
import com.velnedex.ballybet.features.devconfig.main.models.DevMenuItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DevMenuViewModel(
    private val repository: ResourcesWrapper,
    private val observeLoggedInStatusUserCase: ObserveLoggedInStatusUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val config: AppConfigurationProvider) : ViewModel() {

    /**
     * Starts empty, so collectors see an empty list until the first login-status emission.
     */
    private val _menuItems = MutableStateFlow<List<DevMenuItem>>(emptyList())
    val menuItems: StateFlow<List<DevMenuItem>> get() = _menuItems

    init {
        viewModelScope.launch {
            // Rebuilds the menu each time the login status is emitted
            observeLoggedInStatusUserCase.value.collect {
                // The emitted login value is ignored, because each emission only triggers a
                // rebuild. The RC check is read again on every emission.
                _menuItems.value = if (config.isRcBuild()) {
                    DevRcMenuConstants.values().map { menuItem ->
                        DevMenuItem(
                            title = repository.resources.getString(
                                menuItem.titleRes
                            ),
                            subtitle = menuItem.subtitle
                        )
                    }
                } else {
                    DevMenuConstants.values().map {
                        DevMenuItem(
                            title = repository.resources.getString(it.titleRes),
                            subtitle = it.subtitle
                        )
                    }
                }
            }
        }
    }

    fun logout() {
        // Runs in viewModelScope, so the logout is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch { logoutUseCase.execute() }
    }
}
