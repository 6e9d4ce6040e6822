package app.lanlavex;

import com.velnedex.ballybet.libraries.session_reminder.presentation.DalnoRioPopupActivity;

/**
 * Contract for injecting dependencies into the popup activity.
 */
public interface PopupInjector {
    void injectPopup(DalnoRioPopupActivity popupActivity);
}
