package com.velnedex.ballybet.ui.features.sports.view

import androidx.lifecycle.viewModelScope
import bus.MessageBus
import com.velnedex.ballybet.ui.common.BaseVerticalViewModel
import com.velnedex.ballybet.ui.features.featurenavigator.item.SportsNavigationItem
import config.LinkGroupsMapper
import deeplink.DeepLinkProvider
import delegate.NavigationDelegate
import app.navigation3.HelpAwareNavigationResolver
import help.HelpUrlProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.j
import kotlinx.coroutines.launch
import app.routing.LastLoginToastProvider
import mfe.MfeEvent
import sdk.Sdk
import tabs.NavigationTab
import timeout.FlagStateSource
import utils.DateUtils
import app.nav.EventHandlers
import app.nav.VerticalManagerProvider
import app.nav.VerticalUseCaseProvider

class SportsViewModel(
    val deeplinkProvider: DeepLinkProvider,
    val ballySDK: Sdk,
    featureMapper: HelpAwareNavigationResolver,
    verticalUseCaseProvider: VerticalUseCaseProvider,
    verticalManagerProvider: VerticalManagerProvider,
    verticalHandlerProvider: EventHandlers,
    lastLoggedInProvider: LastLoginToastProvider,
    countryCoordinatesProvider: LinkGroupsMapper,
    onTimeOutProvider: FlagStateSource,
    dateUtils: DateUtils,
    mfeActionBus: MessageBus<MfeEvent.NoPayloadAction>,
    mfeNavigationBus: MessageBus<MfeEvent.NavigationAction>,
    helpUrlProvider: HelpUrlProvider,
) : BaseVerticalViewModel(
    ballySDK = ballySDK,
    featureMapper = featureMapper,
    verticalUseCaseProvider = verticalUseCaseProvider,
    verticalManagerProvider = verticalManagerProvider,
    verticalHandlerProvider = verticalHandlerProvider,
    countryCoordinatesProvider = countryCoordinatesProvider,
    lastLoggedInProvider = lastLoggedInProvider,
    onTimeOutProvider = onTimeOutProvider,
    dateUtils = dateUtils,
    mfeActionBus = mfeActionBus,
    mfeNavigationBus = mfeNavigationBus,
    helpUrlProvider = helpUrlProvider,
) {

    override val navigationDelegate: NavigationDelegate
        get() = this

    val events = MutableSharedFlow<String>(
        replay = 1
    )

    override fun buildLinkTarget(navigationPath: String): NavigationTab {
        return SportsNavigationItem.fromPath(navigationPath)
    }

    override fun isDeepLink(navigationPath: String): Boolean =
        SportsNavigationItem.entries.any { it.name == navigationPath }

    override fun setBusy(isBusy: Boolean) {
        // no-op
    }

    override fun isBusy(): Boolean {
        // sports vertical is never busy
        return false
    }

    override fun observeDeepLink() {
        viewModelScope.launch {
            deeplinkProvider.deepLinks
                .j()
                .collect(DeepLinkCollector(this@SportsViewModel))
        }
    }

}
