/*
 * Keeps the Firebase Analytics user id in step with the member and turns event parameters into a
 * Bundle. setUserId forwards only changes, remembered in currentUserId, and toBundle copies six
 * fields as string entries.
 */
package app.analytics2

import android.os.Bundle
import com.velnedex.ballybet.library.trackingcontract.model.EventParams
import com.google.firebase.analytics.FirebaseAnalytics
import app.tracking.EventParamProvider

class FirebaseEventTracker(
    val eventParamProvider: EventParamProvider,
    val firebaseAnalytics: FirebaseAnalytics,
) {

    /**
     * Starts at "0", so a first call with "0" sends nothing to Firebase.
     */
    private var currentUserId = "0"

    fun setUserId(userId: String) {
        if (currentUserId != userId) {
            firebaseAnalytics.setUserId(userId)
            currentUserId = userId
        }
    }

    companion object {
        fun toBundle(params: EventParams): Bundle {
            val bundle = Bundle()
            // These keys are the parameter names Firebase receives, so renaming one splits the
            // reported data.
            mapOf(
                "venture" to params.venture,
                "state" to params.state,
                "vertical" to params.vertical,
                "memberid_udo" to params.memberId,
                "user_status" to params.userStatus,
                "sitename" to params.siteName,
            ).forEach { (key, value) ->
                bundle.putString(key, value)
            }
            return bundle
        }
    }
}
