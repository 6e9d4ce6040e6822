/*
 * Bundles storage, a ReviewManager, a tracker holder and the popup dependencies.
 * RatingReviewListener reads its storage and tracker.
 */
package rating.popup

import app.tracking3.BehaviorTrackerHolder
import app.tracking3.StorageHolder
import com.google.android.play.core.review.ReviewManager

class RatingPopupController(
    val shouldShowRatingPopUpUseCase: RatingPopupDependencies,
    val repository: StorageHolder,
    val reviewManager: ReviewManager,
    val ratingPopUpTracker: BehaviorTrackerHolder
)
