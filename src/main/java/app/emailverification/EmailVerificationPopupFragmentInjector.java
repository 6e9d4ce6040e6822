package app.emailverification;

import com.velnedex.ballybet.core.ui.emailverification.EmailVerificationPopupFragment;

/**
 * Injects dependencies into the given EmailVerificationPopupFragment instance.
 */
public interface EmailVerificationPopupFragmentInjector {
    void injectEmailVerificationPopupFragment(EmailVerificationPopupFragment fragment);
}
