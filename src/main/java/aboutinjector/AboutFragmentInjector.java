package aboutinjector;

import com.velnedex.ballybet.features.settings.presentation.about.views.AboutFragment;

/**
 * Member injection of the about screen, done by the fragment's Hilt base on attach.
 */
public interface AboutFragmentInjector {
    void inject(AboutFragment fragment);
}
