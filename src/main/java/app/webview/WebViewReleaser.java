/*
 * A Compose disposal result. When its effect leaves composition, it destroys the WebView held in
 * the state, if there is one, and sets the state to null so the destroyed view can't be reused.
 */
package app.webview;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import android.webkit.WebView;

public final class WebViewReleaser implements DisposableEffectResult {
    public final MutableState webViewState;

    public WebViewReleaser(MutableState webViewState) {
        this.webViewState = webViewState;
    }

    @Override
    public final void dispose() {
        MutableState state = this.webViewState;
        WebView value = (WebView) state.getValue();
        if (value != null) {
            value.destroy();
        }
        state.setValue(null);
    }
}
