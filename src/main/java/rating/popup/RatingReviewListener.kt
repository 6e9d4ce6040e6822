/*
 * Handles a successful review callback. It logs the success, saves the current time under
 * rating_last_open in the controller's storage, and tracks a click event for the app review popup.
 * Only the success callback is overridden here.
 */
package rating.popup

import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import logging.Logger
import review.ReviewCallback
import com.google.android.play.core.review.ReviewInfo as ReviewResult

internal class RatingReviewListener(val controller: RatingPopupController) : ReviewCallback {
    override fun onReviewSuccess(response: ReviewResult) {
        Logger.log("REVIEW SUCCESS")
        // The value is epoch milliseconds from the wall clock, so device clock changes affect
        // later comparisons.
        controller.repository.storage.put(System.currentTimeMillis(), "rating_last_open")
        controller.ratingPopUpTracker.behaviorTrackerHandler.trackEvent(
            eventName = FireBaseEventProperty.EventName.VIEW_APP_REVIEW_POPUP,
            eventDetails = EventDetails(
                category = FireBaseEventProperty.Category.APP_REVIEW_POPUP,
                action = FireBaseEventProperty.Action.CLICK,
                label = FireBaseEventProperty.Label.APP_REVIEW_POPUP_RATE_APP_IN_STORE
            )
        )
    }

}
