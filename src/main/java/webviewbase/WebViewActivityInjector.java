package webviewbase;

import com.velnedex.ballybet.core.ui.webview.WebViewActivity;

/**
 * Injects the dependencies of the given WebViewActivity instance.
 */
public interface WebViewActivityInjector {
    void injectWebViewActivity(WebViewActivity activity);
}
