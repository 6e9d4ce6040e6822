package rewards;

import com.velnedex.ballybet.features.ballyrewardhub.webview.BallyIxvoNexActivity;

/**
 * Injects the dependencies of the given BallyIxvoNexActivity instance.
 */
public interface RewardWebViewCallbacks {
    void injectBallyIxvoNexActivity(BallyIxvoNexActivity activity);
}
