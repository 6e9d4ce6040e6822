package cookieconsent2;

import com.velnedex.ballybet.features.cookie_consent.presentation.managecookies.ManageCookiesPopupActivity;

/**
 * Injects dependencies into the given ManageCookiesPopupActivity instance.
 */
public interface CookieConsentListener {
    void injectManageCookiesPopupActivity(ManageCookiesPopupActivity activity);
}
