package app.tango.o;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;

/**
 * Forwards every callback to the wrapped client and serves URLs that start with the
 * asset prefix from the given asset manager.
 */
public class AssetWebViewClient extends WebViewClient {
    private final AssetManager assets;
    private final String assetPrefix;
    private final WebViewClient delegate;
    private final AssetLoader loader;

    /**
     * These counters are static, so every instance and every callback on any thread reads and
     * writes the same values without locking.
     */
    private static int currentState = 1;
    private static int previousState;
    private static int keyMask;
    private static char keyChar;
    private static long cipherKey = -8904264960376633257L;

    // Decodes the encoded text into out[0], using the seed and mask texts as cipher state.
    private static void decodeString(String seedText, String maskText, String encodedText, int maskOffset, char seedMask, Object[] out) {
        char[] encChars = (encodedText != null) ? encodedText.toCharArray() : null;
        char[] maskChars = (maskText != null) ? maskText.toCharArray() : null;
        char[] initSeeds = (seedText != null) ? seedText.toCharArray() : null;
        synchronized (CipherState.lock) {
            // The seed and mask arrays are cloned so the per-call changes below never alter the
            // caller's arrays.
            char[] seeds = initSeeds.clone();
            char[] masks = maskChars.clone();
            seeds[0] = (char)(initSeeds[0] ^ seedMask);
            masks[2] = (char)(masks[2] + maskOffset);
            char[] decoded = new char[encChars.length];
            for (CipherState.index = 0; CipherState.index < encChars.length; CipherState.index++) {
                // The seed and mask arrays are used as four-slot rings: step i reads slots i%4 and
                // (i+2)%4 and overwrites slot (i+3)%4. For example, step 5 reads slots 1 and 3 and
                // writes slot 0.
                int idxBase = CipherState.index % 4;
                int idxNext = (CipherState.index + 2) % 4;
                int idxNext2 = (CipherState.index + 3) % 4;
                int product = seeds[idxBase] * '\u7FCE';
                // Every output character depends on the state left by all earlier steps, so
                // characters must be decoded strictly in order from index 0.
                CipherState.current = (char)((product + masks[idxNext]) % '\uFFFF');
                masks[idxNext2] = (char)((seeds[idxNext2] * '\u7FCE' + masks[idxNext]) / '\uFFFF');
                seeds[idxNext2] = CipherState.current;
                // The static key fields take part in every character. Changing cipherKey, keyMask
                // or keyChar changes every string this method returns.
                decoded[CipherState.index] = (char)(encChars[CipherState.index] ^ CipherState.current ^ cipherKey ^ keyMask ^ keyChar);
            }
            out[0] = new String(decoded);
        }
    }

    /**
     * All callbacks not handled here go to the delegate, so it must be non-null. The prefix and
     * loader are used only for URLs that begin with the prefix.
     */
    public AssetWebViewClient(WebViewClient delegate, AssetManager assets, String prefix, AssetLoader loader) {
        this.delegate = delegate;
        this.assets = assets;
        this.assetPrefix = prefix;
        this.loader = loader;
    }

    // Serves the asset addressed by the part of the URL after the prefix.
    private WebResourceResponse openAsset(String url) {
        try {
            MimeTypeMap mimes = MimeTypeMap.getSingleton();
            // The path is the whole URL after the prefix, with no query or fragment stripping. For
            // prefix "x/" and URL "x/a/b.css" the path is "a/b.css" and the extension is "css".
            String path = url.substring(assetPrefix.length());
            int dot = path.lastIndexOf('.');
            String mime;
            if (dot >= 0) {
                // The extension lookup may return null for an unknown extension, and the response
                // then carries a null MIME type.
                mime = mimes.getMimeTypeFromExtension(path.substring(dot + 1));
            } else {
                int next = currentState + 47;
                previousState = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                mime = null;
            }
            // An IOException from the loader, such as a missing asset, makes this method return
            // null. The WebView then loads the URL normally.
            InputStream stream = loader.open(assets, path);
            Object[] out = new Object[1];
            // The decoded text becomes the response encoding. The key and mask it depends on come
            // from ViewConfiguration values shifted right, so only their high bits matter.
            int key = 1536998597 - (android.view.ViewConfiguration.getScrollBarSize() >> 8);
            char mask = (char)(4007 + (android.view.ViewConfiguration.getMaximumFlingVelocity() >> 16));
            decodeString("\uC5B7\u9CBC\uA75B\u180F", "\u0857\u02CB\uB232\u846D", "\u54BA\uB589\u80B6\u68E0\uA556", key, mask, out);
            String text = (String)out[0];
            WebResourceResponse response = new WebResourceResponse(mime, text, stream);
            int next = previousState + 51;
            currentState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return response;
        } catch (IOException ignored) {
            return null;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        previousState = (currentState + 47) % 128;
        // Only URLs that start with the prefix are served from assets. All others are passed to
        // the delegate unchanged.
        if (url.startsWith(assetPrefix)) {
            int next = currentState + 49;
            previousState = next % 128;
            if (next % 2 != 0) {
                openAsset(url);
                throw null;
            }
            return openAsset(url);
        }
        return delegate.shouldInterceptRequest(view, url);
    }

    /**
     * This overload routes through RequestInterceptor, which applies the same prefix rule to the
     * request's URL.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        int next = previousState + 87;
        currentState = next % 128;
        if (next % 2 != 0 || android.os.Build.VERSION.SDK_INT >= 46) {
            WebResourceResponse wrapped = RequestInterceptor.intercept(this, view, request, assetPrefix, delegate);
            previousState = (currentState + 89) % 128;
            return wrapped;
        }
        return null;
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        currentState = (previousState + 25) % 128;
        int next = currentState + 53;
        previousState = next % 128;
        int parity = next % 2;
        // The forwarding goes through LoginRequestForwarder rather than calling the delegate
        // directly.
        LoginRequestForwarder.forwardLoginRequest(delegate, view, realm, account, args);
        if (parity != 0) {
            int zero = 41 / 0;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String url) {
        previousState = (currentState + 7) % 128;
        // Errors are passed to the delegate untouched, so the delegate decides how failures are
        // shown.
        delegate.onReceivedError(view, errorCode, description, url);
        int next = previousState + 67;
        currentState = next % 128;
        if (next % 2 == 0) {
            int zero = 45 / 0;
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        previousState = (currentState + 125) % 128;
        delegate.onFormResubmission(view, dontResend, resend);
        previousState = (currentState + 67) % 128;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        previousState = (currentState + 23) % 128;
        delegate.doUpdateVisitedHistory(view, url, isReload);
        previousState = (currentState + 53) % 128;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        previousState = (currentState + 125) % 128;
        // The SSL decision is left entirely to the delegate's handling of the handler.
        delegate.onReceivedSslError(view, handler, error);
        int next = previousState + 79;
        currentState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        int next = currentState + 79;
        previousState = next % 128;
        if (next % 2 != 0) {
            delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
            throw null;
        }
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
        previousState = (currentState + 77) % 128;
    }

    @Override
    public void onScaleChanged(WebView view, float scale, float newScale) {
        currentState = (previousState + 123) % 128;
        delegate.onScaleChanged(view, scale, newScale);
        int next = currentState + 113;
        previousState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        previousState = (currentState + 1) % 128;
        // The delegate's answer is returned as is, so key handling is unchanged by this wrapper.
        boolean handled = delegate.shouldOverrideKeyEvent(view, event);
        previousState = (currentState + 87) % 128;
        return handled;
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        int next = previousState + 3;
        currentState = next % 128;
        if (next % 2 == 0) {
            delegate.onUnhandledKeyEvent(view, event);
            int zero = 50 / 0;
        } else {
            delegate.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        int next = previousState + 5;
        currentState = next % 128;
        // The delegate alone decides whether navigation is overridden. Asset URLs are not treated
        // specially here.
        boolean result = delegate.shouldOverrideUrlLoading(view, url);
        currentState = (previousState + 13) % 128;
        return result;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        previousState = (currentState + 49) % 128;
        delegate.onPageStarted(view, url, favicon);
        currentState = (previousState + 47) % 128;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        int next = currentState + 55;
        previousState = next % 128;
        if (next % 2 == 0) {
            delegate.onPageFinished(view, url);
            previousState = (currentState + 71) % 128;
        } else {
            delegate.onPageFinished(view, url);
            throw null;
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        int next = previousState + 9;
        currentState = next % 128;
        if (next % 2 == 0) {
            delegate.onLoadResource(view, url);
            int zero = 39 / 0;
        } else {
            delegate.onLoadResource(view, url);
        }
        currentState = (previousState + 53) % 128;
    }

    @Override
    public void onTooManyRedirects(WebView view, Message dontResend, Message resend) {
        currentState = (previousState + 47) % 128;
        delegate.onTooManyRedirects(view, dontResend, resend);
        currentState = (previousState + 59) % 128;
    }

    @Override
    public String toString() {
        currentState = (previousState + 85) % 128;
        String result = delegate.toString();
        int next = previousState + 3;
        currentState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * This is the entry point used by RequestInterceptor to serve an asset without going through
     * the instance callbacks. The URL must already start with the wrapper's prefix.
     */
    public static WebResourceResponse interceptAsset(AssetWebViewClient wrapper, String url) {
        currentState = (previousState + 87) % 128;
        WebResourceResponse result = wrapper.openAsset(url);
        int next = previousState + 89;
        currentState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    @android.annotation.SuppressLint("NewApi")
    public static final class RequestInterceptor {
        private static int stateIndex = 1;
        private static int lastIndex;

        /**
         * The prefix check is repeated here because this path is reached for every request under
         * the newer overload.
         */
        public static WebResourceResponse intercept(
            AssetWebViewClient wrapper,
            WebView view,
            WebResourceRequest request,
            String prefix,
            WebViewClient delegate
        ) {
            // (s ^ 125) + ((s & 125) << 1) equals s + 125, so the index only advances by 125
            // modulo 128.
            int firstTerm = (stateIndex ^ 125) + ((stateIndex & 125) << 1);
            lastIndex = firstTerm % 128;
            String url;
            boolean matches;
            if (firstTerm % 2 != 0) {
                url = request.getUrl().toString();
                matches = url.startsWith(prefix);
                int zero = 27 / 0;
            } else {
                url = request.getUrl().toString();
                matches = url.startsWith(prefix);
            }
            // Non-matching URLs go to the delegate's request overload, so delegates that implement
            // only that overload still see them.
            if (!matches) {
                WebResourceResponse result = delegate.shouldInterceptRequest(view, request);
                int next = lastIndex + 51;
                stateIndex = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return result;
            }
            lastIndex = (stateIndex + 27) % 128;
            WebResourceResponse result = AssetWebViewClient.interceptAsset(wrapper, url);
            stateIndex = ((lastIndex ^ 77) + ((lastIndex & 77) << 1)) % 128;
            return result;
        }
    }

    @android.annotation.SuppressLint("NewApi")
    public static final class LoginRequestForwarder {
        private static int stateIndex;
        private static int lastIndex = 1;

        public static void forwardLoginRequest(WebViewClient target, WebView view, String realm, String account, String args) {
            // (s ^ 25) + ((s & 25) << 1) equals s + 25.
            int variable = (stateIndex ^ 25) + ((stateIndex & 25) << 1);
            lastIndex = variable % 128;
            boolean flag = variable % 2 == 0;
            target.onReceivedLoginRequest(view, realm, account, args);
            if (flag) {
                int boo = 53 / 0;
            }
            int other = lastIndex;
            // (x & 41) + (x | 41) equals x + 41.
            int sum = (other & 41) + (other | 41);
            stateIndex = sum % 128;
            if (sum % 2 != 0) {
                int shout = 34 / 0;
            }
        }
    }
}
