/*
 * Loads the partner-app screen configuration for a path and publishes it as Loading, Error or Main
 * state through uiState, while one-off user actions go out through eventFlow. Image and Play Store
 * URLs are passed through the geolocation URL builder before they reach the state; the other
 * fields are copied as they are.
 */
package com.velnedex.ballybet.features.geolocation.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.selritra.DownloadPartnerAppEvent
import app.selritra.DownloadPartnerAppState
import app.selritra.DownloadPartnerAppState.Error
import app.selritra.DownloadPartnerAppState.Loading
import app.selritra.DownloadPartnerAppState.Main
import app.selritra.DownloadPartnerAppUiConfiguration
import app.selritra.DownloadButtonConfig
import com.velnedex.ballybet.features.geolocation.general.PartnerAppConfigProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import location.permission.GeolocationUrlBuilder

class DownloadPartnerAppViewModel(
    private val downloadPartnerAppScreenConfigProvider: PartnerAppConfigProvider,
    private val geolocationUrlUtil: GeolocationUrlBuilder
) : ViewModel() {

    private val _uiState = MutableStateFlow<DownloadPartnerAppState>(Loading)
    internal val uiState: MutableStateFlow<DownloadPartnerAppState> = _uiState

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, so the screen
     * must be collecting before close or download presses arrive.
     */
    internal val eventFlow = MutableSharedFlow<DownloadPartnerAppEvent>()

    /**
     * Can be called again, for example from retry, and each call launches a new fetch in
     * viewModelScope.
     */
    fun initWithPath(path: String?) {
        viewModelScope.launch {
            // Moves the state back to Loading when a second call follows an earlier Error or Main
            // result, so the screen shows progress during the new fetch.
            if (_uiState.value !is Loading) _uiState.value = Loading
            val downloadPartnerAppConfig = downloadPartnerAppScreenConfigProvider.fetchPartnerAppConfig(path)
            // A null configuration is the only path to Error; no exception is caught here.
            if (downloadPartnerAppConfig == null) _uiState.value = Error
            else {
                // Only present URLs are passed to the builder; a null logo or footer URL stays
                // null in the state.
                val logoUrl = downloadPartnerAppConfig.logoUrl?.let { url ->
                    geolocationUrlUtil.buildGeolocationUrl(url)
                }
                val title = downloadPartnerAppConfig.title
                val titleColor = downloadPartnerAppConfig.titleColor
                val mainText = downloadPartnerAppConfig.mainText
                val mainTextColor = downloadPartnerAppConfig.mainTextColor
                // Same rule for the Play Store URL: it is built only when the source value is
                // non-null, otherwise the field is null.
                val googlePlayButtonUrl = if (downloadPartnerAppConfig.downloadButtonConfig?.googlePlayButtonUrl  != null) {
                    geolocationUrlUtil.buildGeolocationUrl(downloadPartnerAppConfig.downloadButtonConfig?.googlePlayButtonUrl ?: "")
                } else {
                    null
                }
                // A DownloadButtonConfig is always created, even when the fetched config has none,
                // in which case every field is null.
                val downloadButtonConfig = DownloadButtonConfig(
                    googlePlayButtonUrl = googlePlayButtonUrl,
                    downloadButtonText = downloadPartnerAppConfig.downloadButtonConfig?.downloadButtonText,
                    downloadButtonTextColor = downloadPartnerAppConfig.downloadButtonConfig?.downloadButtonTextColor,
                    downloadButtonUrl = downloadPartnerAppConfig.downloadButtonConfig?.downloadButtonUrl,
                    downloadButtonGradientList = downloadPartnerAppConfig.downloadButtonConfig?.downloadButtonGradientList
                )
                val footerImageUrl = downloadPartnerAppConfig.footerImageUrl?.let {
                    geolocationUrlUtil.buildGeolocationUrl(it)
                }
                val backgroundGradientList = downloadPartnerAppConfig.backgroundGradientList

                _uiState.value = Main(
                    DownloadPartnerAppUiConfiguration(
                        logoUrl = logoUrl,
                        title = title,
                        titleColor = titleColor,
                        mainText = mainText,
                        mainTextColor = mainTextColor,
                        downloadButtonConfig = downloadButtonConfig,
                        footerImageUrl = footerImageUrl,
                        backgroundGradientList = backgroundGradientList
                    )
                )
            }
        }
    }

    fun onClosePressed() {
        viewModelScope.launch {
            eventFlow.emit(DownloadPartnerAppEvent.OnCloseButtonPressed)
        }
    }

    /**
     * A null URL emits nothing, so pressing a button without a URL has no effect.
     */
    fun onDownloadButtonPressed(downloadUrl: String?) {
        viewModelScope.launch {
            downloadUrl?.let { eventFlow.emit(DownloadPartnerAppEvent.OnDownloadButtonPressed(it)) }
        }
    }
}
