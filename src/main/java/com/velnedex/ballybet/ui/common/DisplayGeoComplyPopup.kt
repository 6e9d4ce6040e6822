/*
 * Collects the geofencing manager's UI state into a GeoComplyDecisionCollector; invoke suspends
 * for as long as that collection runs.
 */
package com.velnedex.ballybet.ui.common

import com.velnedex.ballybet.features.location_handler.GeoFencingTranslationManager

internal class DisplayGeoComplyPopup(private val viewModel: BaseVerticalViewModel) {

    suspend operator fun invoke() {
        // The cast throws if another implementation is provided.
        val geoFencingManager =
            viewModel.verticalManagerProvider.geoFencingTranslationManager as GeoFencingTranslationManager
        with(geoFencingManager.uiState) {
            collect(GeoComplyDecisionCollector(viewModel))
        }
    }
}
