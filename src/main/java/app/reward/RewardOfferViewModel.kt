/*
 * Tracks whether the current offer URL points to a reward page.
 */
package app.reward

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class RewardOfferViewModel : ViewModel() {
    val _isRewardOffer = MutableStateFlow(false)

    fun setOfferUrl(offerUrl: String) {
        _isRewardOffer.value = offerUrl.contains("/reward/")
    }
}
