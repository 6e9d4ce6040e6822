package app.webview;

import state.Disposable;
import state.MutableState2;

import android.webkit.WebView;

/**
 * Destroys the held WebView on disposal and clears the state so it cannot be reused.
 */
public final class WebViewReleaser implements Disposable {
    public final MutableState2 webViewState;

    public WebViewReleaser(MutableState2 webViewState) {
        this.webViewState = webViewState;
    }

    @Override
    public final void dispose() {
        MutableState2 state = this.webViewState;
        WebView value = (WebView) state.getValue();
        if (value != null) {
            value.destroy();
        }
        // Cleared even when no WebView was held, leaving the state null afterwards.
        state.setValue(null);
    }
}
