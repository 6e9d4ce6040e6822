package modal;

import com.velnedex.ballybet.features.devconfig.external.ExternalDevConfigActivity;

/**
 * The activity component's injector of the external dev config screen.
 */
public interface ModalCallbacks {
    void injectExternalDevConfigActivity(ExternalDevConfigActivity activity);
}
