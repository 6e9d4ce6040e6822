/*
 * Supplies the default location-handler feature flags: a one-entry map with GEO_COMPLY set to
 * false, and a FeatureSet named "locationhandler" built from that map with a false flag. Both
 * fields are set once in the static initializer and share the same map instance.
 */
package app.location.config;

import com.velnedex.ballybet.features.location_handler_contract.config.LocationHandlerFeatures;

import app.features.FeatureSet;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class LocationHandlerConfig {

    @NotNull
    public static final FeatureSet defaultConfig;

    @NotNull
    public static final Map<LocationHandlerFeatures, Boolean> defaultFeatures;

    static {
        LocationHandlerFeatures locationHandlerFeatures = LocationHandlerFeatures.GEO_COMPLY;
        Boolean bool = Boolean.FALSE;
        Map<LocationHandlerFeatures, Boolean> features = MapsKt.mapOf(TuplesKt.to(locationHandlerFeatures, bool));
        defaultFeatures = features;
        defaultConfig = new FeatureSet("locationhandler", features, false);
    }
}
