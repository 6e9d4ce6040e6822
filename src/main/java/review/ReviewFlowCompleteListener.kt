package review

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import logging.Logger
import rating.popup.RatingPopupController
import rating.popup.RatingReviewListener

/**
 * Receives the Play review request. With a review info it launches the review flow over
 * [activity]; once that flow is done, the review time is recorded and tracked. A failed request
 * is only logged, so the next signal may ask again.
 */
class ReviewFlowCompleteListener(
    private val useCase: RatingPopupController,
    private val activity: Activity,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            useCase.reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener {
                RatingReviewListener(useCase).onReviewSuccess(reviewInfo)
            }
        } else {
            Logger.log("REVIEW REQUEST FAILED: ${task.exception}")
        }
    }
}
