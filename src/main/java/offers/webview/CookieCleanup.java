/*
 * A Compose disposable-effect result that, when disposed, clears the web view client's
 * errorCallback field, so the client stops holding that callback once the effect ends.
 */
package offers.webview;

import androidx.compose.runtime.DisposableEffectResult;

import com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient;

public final class CookieCleanup implements DisposableEffectResult {

    public final OfferTileWebViewClient webViewClient;

    public CookieCleanup(OfferTileWebViewClient offerTileWebClient) {
        this.webViewClient = offerTileWebClient;
    }

    @Override
    public final void dispose() {
        webViewClient.errorCallback = null;
    }
}
