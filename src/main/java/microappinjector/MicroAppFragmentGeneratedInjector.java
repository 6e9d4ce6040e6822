package microappinjector;

import com.velnedex.ballybet.features.devconfig.microapp.MicroAppFragment;

/**
 * The component side of the micro app debug list's Hilt base: sets the fragment's injected navigator.
 */
public interface MicroAppFragmentGeneratedInjector {
    void injectMicroAppFragment(MicroAppFragment microAppFragment);
}
