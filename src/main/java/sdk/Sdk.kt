package sdk

import app.features.FeatureKey
import app.features.FeatureSet
import com.velnedex.ballybet.ui.common.BlockedPausedUiEvent
import com.velnedex.ballybet.ui.common.NavigationUiEffect
import com.velnedex.ballybet.ui.common.XmppUiEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holds the app's feature sets. A set is looked up by its name; the order of featureSets is the
 * order the sets were handed in.
 */
class Sdk(val featureSets: List<FeatureSet>) {

    /**
     * UI effects for the vertical screens: blocked or paused account, navigation, XMPP. The screens
     * collect them while resumed; an effect emitted while none collects is dropped.
     */
    val uiBlockingEffects = MutableSharedFlow<BlockedPausedUiEvent>()

    val navigationUiEffects = MutableSharedFlow<NavigationUiEffect>()

    val xmppUiEffects = MutableSharedFlow<XmppUiEvent>()

    fun getFeatureSet(name: String): FeatureSet = featureSets.first { it.name == name }

    operator fun get(name: String): FeatureSet = getFeatureSet(name)

    fun setFeatureEnabled(featureSet: FeatureSet, feature: FeatureKey, enabled: Boolean) =
        updateFeature(featureSet, feature, enabled)

    companion object {
        fun updateFeature(featureSet: FeatureSet, feature: FeatureKey, enabled: Boolean) {
            featureSet.features[feature] = enabled
        }
    }
}
