package cookieconsent;

import com.velnedex.ballybet.features.cookie_consent.presentation.CookieConsentPopupActivity;

/**
 * Injects the dependencies of the given CookieConsentPopupActivity instance.
 */
public interface CookieConsentCallbacks {
    void injectCookieConsentPopupActivity(CookieConsentPopupActivity activity);
}
