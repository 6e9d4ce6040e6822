package webview;

import com.velnedex.ballybet.features.otpsetup.presentation.OtpSetupWebViewActivity;

/**
 * Injects the dependencies of the given OtpSetupWebViewActivity instance.
 */
public interface WebViewCallbacks {
    void injectOtpSetupWebViewActivity(OtpSetupWebViewActivity activity);
}
