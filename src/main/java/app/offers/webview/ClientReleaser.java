/*
 * Compose disposable that, when its effect is disposed, detaches the error callback from the held
 * web view client.
 */
package app.offers.webview;

import androidx.compose.runtime.DisposableEffectResult;

import com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient;

public final class ClientReleaser implements DisposableEffectResult {
    public final OfferTileWebViewClient webViewClient;

    public ClientReleaser(OfferTileWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override
    public final void dispose() {
        OfferTileWebViewClient offerTileWebViewClient;
        offerTileWebViewClient = this.webViewClient;
        // The client may be null, so the check skips cleanup then; otherwise clearing
        // errorCallback leaves nothing for the client to report to after disposal.
        if (offerTileWebViewClient != null) {
            offerTileWebViewClient.errorCallback = null;
        }
    }
}
