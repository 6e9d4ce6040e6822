package app.devconfig2;

import com.velnedex.ballybet.features.devconfig.feature.FeatureFragment;

public interface FeatureFragmentInjector {
    /**
     * Implementations receive the fragment instance itself and decide what showing it involves.
     */
    void showFeature(FeatureFragment featureFragment);
}
