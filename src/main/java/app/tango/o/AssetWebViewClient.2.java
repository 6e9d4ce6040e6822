package app.tango.o;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Message;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.cordova.AuthenticationToken;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewClient;

public class AssetWebViewClient extends CordovaWebViewClient {

    private CordovaWebViewClient delegate;
    private String urlPrefix;
    private CordovaInterface cordova;
    private AssetOpener assetOpener;
    private static int stateA;
    private static int stateB = 1;
    private static long maskLong;
    private static int maskInt;
    private static char maskChar = '\ua32c';

    public AssetWebViewClient(CordovaWebViewClient delegate, CordovaInterface cordova, String prefix, AssetOpener assetOpener) {
        super(cordova);
        this.cordova = cordova;
        this.urlPrefix = prefix;
        this.delegate = delegate;
        this.assetOpener = assetOpener;
    }

    public AssetWebViewClient(CordovaWebViewClient delegate,
            CordovaInterface cordova, String prefix) {
        this(delegate, cordova, prefix, new DefaultAssetOpener((byte) 0));
    }

    public AssetWebViewClient(CordovaWebViewClient delegate, CordovaInterface cordova, CordovaWebView appView, String prefix, AssetOpener assetOpener) {
        super(cordova, appView);
        this.cordova = cordova;
        this.urlPrefix = prefix;
        this.delegate = delegate;
        this.assetOpener = assetOpener;
    }

    public AssetWebViewClient(CordovaWebViewClient delegate,
            CordovaInterface cordova, CordovaWebView appView, String prefix) {
        this(delegate, cordova, appView, prefix, new DefaultAssetOpener((byte) 0));
    }

    /**
     * Serves a URL that starts with the prefix passed to the constructor from
     * the app's assets through the asset opener; any other URL goes to the
     * delegate.
     *
     * @param view the web view making the request.
     * @param url the url to be handled.
     * @return a response with the asset's stream, or null if it cannot be
     *         opened.
     */
    public WebResourceResponse interceptRequest(WebView view, String url) {
        int base = stateB + 23;
        stateA = base % 128;
        if (base % 2 != 0) {
            boolean matches = url.startsWith(urlPrefix);
            int trap = 51 / 0;
            if (!matches) {
                return this.delegate.shouldInterceptRequest(view, url);
            }
        } else if (!url.startsWith(urlPrefix)) {
            return this.delegate.shouldInterceptRequest(view, url);
        }

        int next = stateB + 75;
        stateA = next % 128;
        MimeTypeMap mime;
        String path;
        String mimeType;
        if (next % 2 != 0) {
            mime = MimeTypeMap.getSingleton();
            path = url.substring(urlPrefix.length());
            if (path.lastIndexOf(8) < 0) {
                mimeType = null;
            } else {
                mimeType = mime.getMimeTypeFromExtension(path.substring(path.lastIndexOf(46) + 1));
            }
        } else {
            mime = MimeTypeMap.getSingleton();
            path = url.substring(urlPrefix.length());
            if (path.lastIndexOf(46) < 0) {
                mimeType = null;
            } else {
                mimeType = mime.getMimeTypeFromExtension(path.substring(path.lastIndexOf(46) + 1));
            }
        }

        AssetManager assets = this.cordova.getActivity().getAssets();

        try {
            InputStream stream = this.assetOpener.open(assets, path);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int offset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1015523236;
            char key = (char) (40619 - Color.green(0));
            Object[] out = new Object[1];
            decodeString("", "\0\0\0\0", "", offset, key, out);
            String encoding = (String) out[0];
            return new WebResourceResponse(mimeType, encoding, stream);
        } catch (IOException e) {
            return null;
        }
    }

    // Decodes the given data with the key seed and key state and stores the result in out[0].
    private static void decodeString(String keySeed, String keyState, String data, int offset, char key, Object[] out) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = keyState != null ? keyState.toCharArray() : null;
        char[] seedChars = keySeed != null ? keySeed.toCharArray() : null;
        String decoded;
        synchronized (DecoderState.lock) {
            char[] seed = seedChars.clone();
            char[] state = stateChars.clone();
            seed[0] = (char) (key ^ seed[0]);
            state[2] += (char) offset;
            int length = dataChars.length;
            char[] result = new char[length];
            DecoderState.index = 0;
            while (true) {
                int position = DecoderState.index;
                if (position >= length) {
                    break;
                }
                int nextSlot = (position + 2) % 4;
                int previousSlot = (position + 3) % 4;
                int product = seed[position % 4] * 32718;
                char carry = state[nextSlot];
                char mixed = (char) ((product + carry) % 65535);
                DecoderState.current = mixed;
                state[previousSlot] = (char) ((seed[previousSlot] * 32718 + carry) / 65535);
                seed[previousSlot] = mixed;
                int current = DecoderState.index;
                result[current] = (char) (int) (mixed ^ dataChars[current] ^ maskLong ^ maskInt ^ maskChar);
                DecoderState.index = current + 1;
            }
            decoded = new String(result);
        }
        out[0] = decoded;
    }

    public static final class DefaultAssetOpener implements AssetOpener {
        private static int mixed;
        private static int altMixed = 1;
        private static int altSeed;
        private static int seed = 1;

        private DefaultAssetOpener() {
        }

        public DefaultAssetOpener(byte b) {
            this();
        }

        @Override
        public final InputStream open(AssetManager assets, String path) {
            try {
                int current = seed;
                mixed = (current + 115) % 128;
                int alt = altSeed;
                int sum = (alt & 0x51) + (alt | 0x51);
                altMixed = sum % 128;
                if (sum % 2 == 0) {
                    current += 85;
                    mixed = current % 128;
                }
                InputStream stream;
                try {
                    Object[] args = new Object[2];
                    args[1] = path;
                    args[0] = assets;
                    int classId = (android.os.Process.myTid() >> 22) + 36;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // Resolves the opener class and invokes its static method reflectively.
                    stream = (InputStream) ((Class) ClassLookup.find(classId,
                            degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1,
                            (char) (64756 - View.MeasureSpec.getMode(0))))
                            .getMethod("", AssetManager.class, String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                altMixed = (altSeed + 63) % 128;
                return stream;
            } catch (Throwable thrown) {
                throw sneakyRethrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public boolean delegateEquals(Object o) {
        int base = stateA + 61;
        stateB = base % 128;
        if (base % 2 == 0) {
            delegate.equals(o);
            throw null;
        }
        boolean result = delegate.equals(o);
        stateA = (stateB + 43) % 128;
        return result;
    }

    public void pageFinished(WebView view, String url) {
        int base = stateA + 13;
        stateB = base % 128;
        if (base % 2 == 0) {
            delegate.onPageFinished(view, url);
            throw null;
        }
        delegate.onPageFinished(view, url);
        int next = stateA + 41;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public void attachWebView(CordovaWebView webView) {
        stateB = (stateA + 119) % 128;
        delegate.setWebView(webView);
        stateA = (stateB + 83) % 128;
    }

    public void receivedError(WebView view, int errorCode, String description,
            String failingUrl) {
        stateA = (stateB + 111) % 128;
        delegate.onReceivedError(view, errorCode, description, failingUrl);
        stateB = (stateA + 17) % 128;
    }

    public void pageStarted(WebView view, String url, Bitmap favicon) {
        int base = stateB + 19;
        stateA = base % 128;
        if (base % 2 != 0) {
            delegate.onPageStarted(view, url, favicon);
            throw null;
        }
        delegate.onPageStarted(view, url, favicon);
    }

    public void tooManyRedirects(WebView view, Message cancelMsg,
            Message continueMsg) {
        stateB = (stateA + 39) % 128;
        delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
        stateA = (stateB + 65) % 128;
    }

    public boolean overrideUrlLoading(WebView view, String url) {
        boolean temp;
        stateB = (stateA + 95) % 128;
        temp = delegate.shouldOverrideUrlLoading(view, url);
        stateB = (stateA + 3) % 128;
        return temp;
    }

    public void updateVisitedHistory(WebView view, String url,
            boolean isReload) {
        stateB = (stateA + 111) % 128;
        delegate.doUpdateVisitedHistory(view, url, isReload);
        int next = stateA + 39;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public void loadResource(WebView view, String url) {
        int base = stateA + 85;
        stateB = base % 128;
        if (base % 2 == 0) {
            delegate.onLoadResource(view, url);
            throw null;
        }
        delegate.onLoadResource(view, url);
    }

    @SuppressLint("NewApi")
    public void receivedLoginRequest(WebView view, String realm,
            String account, String args) {
        int base = stateA + 11;
        stateB = base % 128;
        if (base % 2 == 0) {
            delegate.onReceivedLoginRequest(view, realm, account, args);
            int trap = 16 / 0;
        } else {
            delegate.onReceivedLoginRequest(view, realm, account, args);
        }
        int next = stateA + 11;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public void scaleChanged(WebView view, float oldScale, float newScale) {
        int base = stateB + 103;
        stateA = base % 128;
        if (base % 2 != 0) {
            delegate.onScaleChanged(view, oldScale, newScale);
            throw null;
        }
        delegate.onScaleChanged(view, oldScale, newScale);
    }

    public int delegateHashCode() {
        int temp;
        stateB = (stateA + 3) % 128;
        temp = delegate.hashCode();
        int next = stateB + 63;
        stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 38 / 0;
        }
        return temp;
    }

    public String delegateToString() {
        String temp;
        stateA = (stateB + 113) % 128;
        temp = delegate.toString();
        stateB = (stateA + 17) % 128;
        return temp;
    }

    public void formResubmission(WebView view, Message dontResend,
            Message resend) {
        int base = stateB + 29;
        stateA = base % 128;
        if (base % 2 != 0) {
            delegate.onFormResubmission(view, dontResend, resend);
            throw null;
        }
        delegate.onFormResubmission(view, dontResend, resend);
        int next = stateB + 47;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public void receivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {
        stateA = (stateB + 29) % 128;
        delegate.onReceivedSslError(view, handler, error);
        stateB = (stateA + 113) % 128;
    }

    public void clearAuthTokens() {
        int base = stateA + 81;
        stateB = base % 128;
        if (base % 2 == 0) {
            delegate.clearAuthenticationTokens();
            int trap = 12 / 0;
        } else {
            delegate.clearAuthenticationTokens();
        }
    }

    public void receivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
            String host, String realm) {
        stateB = (stateA + 83) % 128;
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
        int next = stateB + 17;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public AuthenticationToken getAuthToken(String host, String realm) {
        int base = stateB + 75;
        stateA = base % 128;
        if (base % 2 != 0) {
            delegate.getAuthenticationToken(host, realm);
            throw null;
        }
        return delegate.getAuthenticationToken(host, realm);
    }

    public void unhandledKeyEvent(WebView view, KeyEvent event) {
        stateB = (stateA + 85) % 128;
        delegate.onUnhandledKeyEvent(view, event);
        stateA = (stateB + 69) % 128;
    }

    public boolean overrideKeyEvent(WebView view, KeyEvent event) {
        boolean temp;
        stateA = (stateB + 95) % 128;
        temp = delegate.shouldOverrideKeyEvent(view, event);
        stateA = (stateB + 57) % 128;
        return temp;
    }

    public void setAuthToken(AuthenticationToken authenticationToken,
            String host, String realm) {
        int base = stateA + 61;
        stateB = base % 128;
        if (base % 2 == 0) {
            delegate.setAuthenticationToken(authenticationToken, host, realm);
            throw null;
        }
        delegate.setAuthenticationToken(authenticationToken, host, realm);
    }

    public AuthenticationToken removeAuthToken(String host,
            String realm) {
        AuthenticationToken temp;
        stateA = (stateB + 11) % 128;
        temp = delegate.removeAuthenticationToken(host, realm);
        int next = stateB + 123;
        stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 88 / 0;
        }
        return temp;
    }
}
