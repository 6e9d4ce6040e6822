package review

import com.google.android.play.core.review.ReviewInfo

/**
 * Told when the Play in-app review flow has been obtained for the rating popup.
 */
interface ReviewCallback {
    fun onReviewSuccess(response: ReviewInfo)
}
