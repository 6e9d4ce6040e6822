package app.deeplink;

import com.velnedex.ballybet.ui.common.deeplink.DeepLinkActivity;

/**
 * Injects the dependencies of the given DeepLinkActivity instance.
 */
public interface DeepLinkCallbacks {
    void injectDeepLinkActivity(DeepLinkActivity activity);
}
