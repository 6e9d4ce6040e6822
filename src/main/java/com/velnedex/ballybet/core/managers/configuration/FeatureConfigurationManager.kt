package com.velnedex.ballybet.core.managers.configuration

import app.config.StateConsumer
import sdk.Sdk
import app.storage.KeyValueStorage
import logging.Logger
import app.config2.FeatureConfigurationResponse

class FeatureConfigurationManager(
    val sdk: Sdk,
    val storage: KeyValueStorage
) : StateConsumer {
    /**
     * Read once on first use; later changes to the stored switches are not seen by this instance.
     */
    private val featureList: Map<String, Boolean>? by lazy {
        storage.get("local_feature_switching") as Map<String, Boolean>?
    }

    override fun consumeState(data: FeatureConfigurationResponse) {
        // With no geo state stored, the empty string is used, so only an exception list containing
        // an empty entry inverts a value.
        val geoState = storage.get("geo_state_selected") as String? ?: ""
        sdk.featureSets.forEach { featureSet ->

            // Locate the module by name. The features of the feature set are processed when the
            // module is found in the response or when the feature set is in strict mode;
            // otherwise the feature set is skipped.
            val rmm =
                data.moduleResponses.firstOrNull { module -> module.key == featureSet.name }
            // In strict mode a feature set is processed even without a remote module, so only
            // local switches can set its features.
            if (rmm != null || featureSet.strictMode) {
                featureSet.features.forEach { featureEntry ->

                    // Locate the matching remote feature of the module, if any
                    val rmf = rmm?.featureResponses?.find { feature ->
                        featureEntry.key.fullName == "${rmm.key}/${feature.name}"
                    }

                    // Precedence: the locally stored feature switch first, then the remote
                    // configuration, inverted when the selected geo state is one of its exceptions
                    val f = (featureList?.get(featureEntry.key.toString())
                        ?: rmf?.let { rf ->
                            if (rf.exceptionList.contains(geoState)) {
                                // Any value other than "true" (case-insensitive) reads as false
                                // and is inverted to true here.
                                !rf.value.toBoolean()
                            } else {
                                rf.value.toBoolean()
                            }
                        })

                    // Features with neither a local switch nor a remote match are left unchanged.
                    if (f != null) {
                        Logger.debugMessage("Update feature : $featureSet -- $f -- ${featureEntry.key}")
                        Sdk.updateFeature(featureSet, featureEntry.key, f)
                    }
                }
            }
        }
    }
}
