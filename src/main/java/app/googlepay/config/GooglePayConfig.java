/*
 * Static Google Pay configuration: a flag map whose only entry, GOOGLE_PAY, maps to false, and a
 * FeatureSet named "google_pay" built from that map and a false flag.
 */
package app.googlepay.config;

import com.ballys.googlepay.config.GooglePayFeatures;

import app.features.FeatureSet;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class GooglePayConfig {

    @NotNull
    public static final Map<GooglePayFeatures, Boolean> featureStates = MapsKt.mapOf(
            TuplesKt.to(GooglePayFeatures.GOOGLE_PAY, Boolean.FALSE)
    );

    /**
     * Reads featureStates during static initialisation; static fields initialise in declaration
     * order, so moving this field above featureStates would pass null.
     */
    @NotNull
    public static final FeatureSet googlePayFeature = new FeatureSet(
            "google_pay",
            featureStates,
            false
    );
}
