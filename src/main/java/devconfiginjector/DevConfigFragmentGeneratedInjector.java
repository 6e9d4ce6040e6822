package devconfiginjector;

import com.velnedex.ballybet.features.devconfig.main.DevConfigFragment;

/**
 * The component side of the dev config menu's Hilt base: sets the fragment's injected navigator.
 */
public interface DevConfigFragmentGeneratedInjector {
    void injectDevConfigFragment(DevConfigFragment devConfigFragment);
}
