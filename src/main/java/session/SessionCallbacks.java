package session;

import com.velnedex.ballybet.features.devconfig.DevConfigActivity;

/**
 * The activity component's injector of the dev config screen.
 */
public interface SessionCallbacks {
    void injectDevConfigActivity(DevConfigActivity activity);
}
