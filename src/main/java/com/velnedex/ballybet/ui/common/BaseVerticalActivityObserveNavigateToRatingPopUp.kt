/*
 * Runs RatingPopUpCollector for each signal on the view model's popupSignal flow.
 */
package com.velnedex.ballybet.ui.common

internal suspend fun BaseVerticalActivity.observeNavigateToRatingPopUp() {
    viewModel.popupSignal.collect(RatingPopUpCollector(this))
}
