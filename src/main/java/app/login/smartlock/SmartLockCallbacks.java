package app.login.smartlock;

import com.velnedex.ballybet.features.account.presentation.view.LoginActivity;

/**
 * Injects dependencies into the given LoginActivity instance.
 */
public interface SmartLockCallbacks {
    void injectLoginActivity(LoginActivity activity);
}
