package app.devconfig2;

import com.velnedex.ballybet.features.devconfig.feature.FeatureFragment;

public interface FeatureFragmentInjector {
    /**
     * Sets the fragment's injected members (the SDK and the key-value storage).
     */
    void injectFeatureFragment(FeatureFragment featureFragment);
}
