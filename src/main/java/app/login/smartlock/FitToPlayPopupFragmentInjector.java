package app.login.smartlock;

import com.velnedex.ballybet.features.account.presentation.view.FitToPlayPopupFragment;

/**
 * Injects dependencies into the given FitToPlayPopupFragment instance.
 */
public interface FitToPlayPopupFragmentInjector {
    void inject(FitToPlayPopupFragment fragment);
}
