package app.core.offline

import app.features.FeatureSet
import com.velnedex.ballybet.corecontract.configuration.offline.CoreOfflineFeatures
import sdk.Sdk

/**
 * Looks up the feature set stored under the core offline tag on this Sdk.
 */
fun Sdk.getCoreOfflineConfig(): FeatureSet = this[CORE_OFFLINE_CONFIG_TAG]

/**
 * Must stay equal to the tag string in coreOfflineConfig, or the lookup and the registered set
 * diverge.
 */
private const val CORE_OFFLINE_CONFIG_TAG = "core_offline"

/**
 * Every offline feature starts disabled.
 */
val coreOfflineFeatures: Map<CoreOfflineFeatures, Boolean> = mapOf(
    CoreOfflineFeatures.SINGLE_STATE to false,
    CoreOfflineFeatures.XMPP_DEBUG_NOTIFICATION to false,
    CoreOfflineFeatures.AUTO_SCROLL_ANIMATION to false,
    CoreOfflineFeatures.NO_PROMPT_VERTICAL_SWITCHING to false,
    CoreOfflineFeatures.FULL_MANIFEST_PATH_MOCKED to false
)

/**
 * Marked debug (strict mode: its features are read even without a remote module, so local
 * switches set them), with the tag repeated as a literal rather than the constant.
 */
@Suppress("KDocMissingDocumentation")
val coreOfflineConfig = FeatureSet(
    name = "core_offline",
    coreOfflineFeatures,
    strictMode = true
)
