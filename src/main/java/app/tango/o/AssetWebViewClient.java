/*
 * Serves web requests whose URL starts with a configured prefix from an Android AssetManager, and
 * hands every other request and WebView callback to a wrapped client. A matching URL loses its
 * prefix to become the asset path. Its MIME type comes from MimeTypeMap using the text after the
 * last dot, an opener returns the stream, and an IOException yields a null response. The three
 * constructor families wrap a SystemWebViewClient on the same engine, a Cordova
 * CordovaWebViewClient or a plain WebViewClient. Each fills the assets, assetPrefix, delegate and
 * loader fields that the overridden callbacks read, and static counters stepped mod 128 are shared
 * by all instances.
 */
package app.tango.o;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Message;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.HttpAuthHandler;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import org.apache.cordova.AuthenticationToken;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewClient;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;


/**
 * Extends SystemWebViewClient so it can be installed on a Cordova system engine. The overridden
 * callbacks further down forward to the delegate field rather than to super.
 */
public class AssetWebViewClient extends SystemWebViewClient {
    private static int protectionCounter = 1;
    private static int tokenCounter;
    /**
     * xorChar, xorLong and xorInt are XORed into every character decodeString produces, so
     * changing any of them changes all text it decodes.
     */
    private static char xorChar = 14907;
    private static long xorLong;
    private static int xorInt;
    /**
     * assetPathPrefix, assetManager and resolver serve interceptAssetRequest. The constructor also
     * copies them into assetPrefix, assets and loader for the shared callbacks.
     */
    private String assetPathPrefix;
    private AssetManager assetManager;
    private AssetOpener resolver;

    /**
     * Uses a DefaultAssetOpener, whose byte argument is ignored.
     */
    public AssetWebViewClient(SystemWebViewEngine engine, AssetManager assetManager, String assetPathPrefix) {
        this(engine, assetManager, assetPathPrefix, new DefaultAssetOpener((byte) 0));
    }

    public AssetWebViewClient(SystemWebViewEngine engine, AssetManager assetManager, String assetPathPrefix, AssetOpener resolver) {
        super(engine);
        this.assetManager = assetManager;
        this.assetPathPrefix = assetPathPrefix;
        this.resolver = resolver;
        // The wrapper callbacks below read these: they forward to a client of the same engine and
        // serve the prefix's assets through the resolver.
        this.delegate = new SystemWebViewClient(engine);
        this.assets = assetManager;
        this.assetPrefix = assetPathPrefix;
        // loader is bound to the resolver's open method, so both entry points open assets through
        // the same resolver object.
        this.loader = resolver::open;
    }

    /**
     * Answers a URL under assetPathPrefix from the asset manager. Any other URL gets
     * SystemWebViewClient's own shouldInterceptRequest(view, url), not this class's override
     * further down, because the call goes through super.
     */
    public WebResourceResponse interceptAssetRequest(WebView view, String url) {
        if (url.startsWith(assetPathPrefix)) {
            int i = tokenCounter + 55;
            protectionCounter = i % 128;
            String mimeType = null;
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            // rel is the URL with the prefix removed: prefix "app/" and URL "app/css/site.min.css"
            // give rel "css/site.min.css".
            String rel = url.substring(assetPathPrefix.length());
            boolean useA = (i % 2) == 0;
            int delim = useA ? rel.lastIndexOf(24) : rel.lastIndexOf('.');
            if (delim >= 0) {
                // The extension is everything after the last dot, so the example above yields
                // "css". An extension MimeTypeMap does not know gives a null MIME type.
                String ext = rel.substring(rel.lastIndexOf('.') + 1);
                mimeType = mime.getMimeTypeFromExtension(ext);
            }
            try {
                // The resolver resolves rel against the asset manager, and an IOException from it
                // lands in the catch that returns null.
                InputStream file = resolver.open(assetManager, rel);
                Object[] bundle = new Object[1];
                // The response's encoding string is produced by decodeString into bundle[0].
                decodeString("", "\0\0\0\0", "", (android.os.Process.myTid() >> 22) + 720440240, (char) ((int) (ViewConfiguration.getLongPressTimeout() >> 16) + 15717), bundle);
                // The open stream goes into the response unread and is not closed here.
                WebResourceResponse resp = new WebResourceResponse(mimeType, (String) bundle[0], file);
                tokenCounter = (protectionCounter + 21) % 128;
                return resp;
            } catch (IOException e) {
                // A null return lets the WebView load the URL itself, as for any WebViewClient
                // that does not intercept.
                return null;
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * Builds a string as long as keyText from two four-slot working arrays: a copy of input with
     * its first char XORed with marker, and a copy of code with slot 2 raised by delta. Step idx
     * reads a = c1[idx%4] and b = c2[(idx+2)%4], and forms v = (a*32718 + b) % 65535. It sets
     * c2[(idx+3)%4] to (c1[(idx+3)%4]*32718 + b)/65535 and c1[(idx+3)%4] to v, then XORs v with
     * keyText[idx] and the masks. For example, step 0 reads slots 0 and 2 and rewrites slot 3.
     */
    private static void decodeString(String input, String code, String keyText, int delta, char marker, Object[] out) {
        String reamstringvalue;
        char[] n = keyText != null ? keyText.toCharArray() : null;
        char[] seed = code != null ? code.toCharArray() : null;
        char[] data = input != null ? input.toCharArray() : null;
        // MixDecoderState.index and value are static and shared, so the whole loop runs under
        // MixDecoderState.lock to keep concurrent decodes from interleaving.
        synchronized (MixDecoderState.lock) {
            char[] c1 = (char[]) data.clone();
            char[] c2 = (char[]) seed.clone();
            c1[0] = (char) (marker ^ c1[0]);
            c2[2] += (char) delta;
            int len = n.length;
            char[] result = new char[len];
            MixDecoderState.index = 0;
            while (MixDecoderState.index < len) {
                int idx = MixDecoderState.index;
                int k = (idx + 2) % 4;
                int l = (idx + 3) % 4;
                int seedA = c1[idx % 4] * 32718;
                char seedB = c2[k];
                char mixed = (char) ((seedA + seedB) % 65535);
                MixDecoderState.value = mixed;
                c2[l] = (char) ((c1[l] * 32718 + seedB) / 65535);
                c1[l] = mixed;
                // The XOR expression is a long because of xorLong, and the char cast keeps only
                // its low 16 bits.
                result[idx] = (char) (mixed ^ n[idx] ^ xorLong ^ xorInt ^ xorChar);
                MixDecoderState.index = idx + 1;
            }
            reamstringvalue = new String(result);
        }
        out[0] = reamstringvalue;
    }

    /**
     * Default opener: it looks up a class at runtime and calls that class's static method named
     * ErrorHandler with (AssetManager, String) to get the stream.
     */
    public static final class DefaultAssetOpener implements AssetOpener {
        /**
         * Static counters shared by every instance and updated on each open call.
         */
        private static int counterA = 1, seedA, counterB = 1, seedB;

        private DefaultAssetOpener() {}

        /**
         * Public entry to the private constructor; the byte argument is ignored.
         */
        public DefaultAssetOpener(byte ignored) {
            this();
        }

        @Override
        public final InputStream open(AssetManager assetManager, String path) {
            try {
                seedB = (counterA + 41) % 128;
                counterA = (seedB + 99) % 128;
                int seed = seedA;
                // (seed ^ 71) + ((seed & 71) << 1) equals seed + 71, because a + b = (a ^ b) + 2(a
                // & b). So counterB becomes (seedA + 71) % 128.
                counterB = ((seed ^ 71) + ((seed & 71) << 1)) % 128;
                InputStream stream;
                // The real opener is resolved at runtime and invoked reflectively.
                try {
                    Object[] methodArgs = new Object[]{assetManager, path};
                    // The resolved class must declare a public static method
                    // ErrorHandler(AssetManager, String) returning an InputStream, or getMethod,
                    // invoke or the cast fails.
                    Method method = ((Class) ClassResolver.resolve(36 + (ViewConfiguration.getWindowTouchSlop() >> 8), TextUtils.getTrimmedLength(""), (char) (64756 - View.MeasureSpec.getSize(0)))).getMethod("ErrorHandler", AssetManager.class, String.class);
                    stream = (InputStream) method.invoke(null, methodArgs);
                } catch (Throwable t) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Throwing its cause gives callers the original exception, such as an
                    // IOException, instead of the wrapper.
                    Throwable cause = t.getCause();
                    if (cause != null) throw cause;
                    throw t;
                }
                // Each branch below returns the same stream and differs only in which static
                // counters it updates.
                int i = counterA;
                int next = i + 69;
                seedB = next % 128;
                if (next % 2 != 0) {
                    int j = counterB;
                    seedA = j - 29276;
                    if (j - 4 != 0) {
                        return stream;
                    }
                } else {
                    int j = counterB + 91;
                    seedA = j % 128;
                    if (j % 2 != 0) {
                        return stream;
                    }
                }
                i += 11;
                seedB = i % 128;
                return stream;
            } catch (Throwable e) {
                // Rethrows the original throwable unchanged, checked exceptions included, so a
                // caller catching IOException still sees it.
                throw sneakyThrow(e);
            }
        }

        /**
         * The cast to T is unchecked and erased, so the throwable is thrown as is. The
         * RuntimeException return type only lets callers write throw sneakyThrow(e) to satisfy
         * definite-return checks.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    // Members of the copy that wrapped a Cordova CordovaWebViewClient (AssetWebViewClient.2.java).

    private CordovaWebViewClient cordovaDelegate;
    /**
     * urlPrefix, cordova, cordovaDelegate and assetOpener drive interceptRequest and the
     * forwarding methods below. stateA and stateB are static, so all instances advance the same
     * pair.
     */
    private String urlPrefix;
    private CordovaInterface cordova;
    private AssetOpener assetOpener;
    private static int stateA;
    private static int stateB = 1;
    private static long maskLong;
    private static int maskInt;
    /**
     * maskLong, maskInt and maskChar are XORed into every character decodeCordovaString outputs.
     */
    private static char maskChar = '\ua32c';

    /**
     * Reads the AssetManager through cordova.getActivity(), so an activity must already be
     * available when this runs.
     */
    public AssetWebViewClient(CordovaWebViewClient delegate, CordovaInterface cordova, String prefix, AssetOpener assetOpener) {
        super((SystemWebViewEngine) null); // wraps a Cordova client; no engine of its own
        this.cordova = cordova;
        this.urlPrefix = prefix;
        this.cordovaDelegate = delegate;
        this.assetOpener = assetOpener;
        // The wrapper callbacks below forward to the Cordova client and serve the prefix's assets.
        this.delegate = delegate;
        this.assets = cordova.getActivity().getAssets();
        this.assetPrefix = prefix;
        this.loader = assetOpener::open;
    }

    /**
     * Same as the four-argument Cordova constructor, using a DefaultCordovaAssetOpener.
     */
    public AssetWebViewClient(CordovaWebViewClient delegate,
            CordovaInterface cordova, String prefix) {
        this(delegate, cordova, prefix, new DefaultCordovaAssetOpener((byte) 0));
    }

    /**
     * Same setup as the four-argument Cordova constructor.
     */
    public AssetWebViewClient(CordovaWebViewClient delegate, CordovaInterface cordova, CordovaWebView appView, String prefix, AssetOpener assetOpener) {
        super((SystemWebViewEngine) null); // wraps a Cordova client; no engine of its own
        this.cordova = cordova;
        this.urlPrefix = prefix;
        this.cordovaDelegate = delegate;
        this.assetOpener = assetOpener;
        // The wrapper callbacks below forward to the Cordova client and serve the prefix's assets.
        this.delegate = delegate;
        this.assets = cordova.getActivity().getAssets();
        this.assetPrefix = prefix;
        this.loader = assetOpener::open;
    }

    /**
     * Supplies a DefaultCordovaAssetOpener, whose byte argument is ignored.
     */
    public AssetWebViewClient(CordovaWebViewClient delegate,
            CordovaInterface cordova, CordovaWebView appView, String prefix) {
        this(delegate, cordova, appView, prefix, new DefaultCordovaAssetOpener((byte) 0));
    }

    /**
     * Serves a URL that starts with the prefix passed to the constructor from
     * the app's assets through the asset opener; any other URL goes to the
     * cordovaDelegate.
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
                return this.cordovaDelegate.shouldInterceptRequest(view, url);
            }
        } else if (!url.startsWith(urlPrefix)) {
            return this.cordovaDelegate.shouldInterceptRequest(view, url);
        }

        int next = stateB + 75;
        stateA = next % 128;
        MimeTypeMap mime;
        String path;
        String mimeType;
        // Both branches strip urlPrefix the same way. 46 is the code of '.', so the MIME type
        // comes from the text after the last dot, for example "js" for "lib/app.min.js".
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

        // The AssetManager is fetched from the activity on every request rather than taken from
        // the assets field.
        AssetManager assets = this.cordova.getActivity().getAssets();

        try {
            // assetOpener resolves path against the activity's assets, and an IOException goes to
            // the catch that returns null.
            InputStream stream = this.assetOpener.open(assets, path);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int offset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1015523236;
            char key = (char) (40619 - Color.green(0));
            Object[] out = new Object[1];
            // The encoding passed to the response comes from decodeCordovaString through out[0].
            decodeCordovaString("", "\0\0\0\0", "", offset, key, out);
            String encoding = (String) out[0];
            return new WebResourceResponse(mimeType, encoding, stream);
        } catch (IOException e) {
            return null;
        }
    }

    // Decodes the given data with the key seed and key state and stores the result in out[0].
    private static void decodeCordovaString(String keySeed, String keyState, String data, int offset, char key, Object[] out) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = keyState != null ? keyState.toCharArray() : null;
        char[] seedChars = keySeed != null ? keySeed.toCharArray() : null;
        String decoded;
        // Uses the same stepping as decodeString. Step p reads seed[p%4] and state[(p+2)%4], puts
        // the carry quotient in state[(p+3)%4] and the new value in seed[(p+3)%4], then XORs
        // data[p] with that value and the three masks. The output is as long as data, and the lock
        // is needed because DecoderState's fields are static.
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
                // The long mask widens the XOR, and the char cast keeps its low 16 bits.
                result[current] = (char) (int) (mixed ^ dataChars[current] ^ maskLong ^ maskInt ^ maskChar);
                DecoderState.index = current + 1;
            }
            decoded = new String(result);
        }
        out[0] = decoded;
    }

    /**
     * Cordova-side default opener: it resolves a class through ClassLookup.find and reflectively
     * invokes a public static method on it with (AssetManager, String).
     */
    public static final class DefaultCordovaAssetOpener implements AssetOpener {
        private static int mixed;
        private static int altMixed = 1;
        private static int altSeed;
        private static int seed = 1;

        private DefaultCordovaAssetOpener() {
        }

        public DefaultCordovaAssetOpener(byte b) {
            this();
        }

        @Override
        public final InputStream open(AssetManager assets, String path) {
            try {
                int current = seed;
                mixed = (current + 115) % 128;
                int alt = altSeed;
                // (alt & 0x51) + (alt | 0x51) equals alt + 0x51, that is alt + 81, because a + b =
                // (a & b) + (a | b).
                int sum = (alt & 0x51) + (alt | 0x51);
                altMixed = sum % 128;
                // The parity of sum only decides whether mixed is recomputed. The stream is opened
                // the same way in both cases.
                if (sum % 2 == 0) {
                    current += 85;
                    mixed = current % 128;
                }
                InputStream stream;
                try {
                    // args[0] is the AssetManager and args[1] the path, matching the parameter
                    // order passed to getMethod.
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
                    // Unwraps InvocationTargetException so the target's own exception propagates.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                altMixed = (altSeed + 63) % 128;
                return stream;
            } catch (Throwable thrown) {
                // Passes any throwable, checked or not, out unchanged.
                throw sneakyRethrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * This method and the ones after it pass each callback straight to cordovaDelegate with the
     * same arguments and return its result. Around each call they move stateA and stateB by fixed
     * steps mod 128. Here o is compared with the Cordova client, not with this wrapper.
     */
    public boolean delegateEquals(Object o) {
        int base = stateA + 61;
        stateB = base % 128;
        if (base % 2 == 0) {
            cordovaDelegate.equals(o);
            throw null;
        }
        boolean result = cordovaDelegate.equals(o);
        stateA = (stateB + 43) % 128;
        return result;
    }

    public void pageFinished(WebView view, String url) {
        int base = stateA + 13;
        stateB = base % 128;
        if (base % 2 == 0) {
            cordovaDelegate.onPageFinished(view, url);
            throw null;
        }
        cordovaDelegate.onPageFinished(view, url);
        int next = stateA + 41;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Hands the CordovaWebView to the Cordova client; this wrapper keeps no reference to it.
     */
    public void attachWebView(CordovaWebView webView) {
        stateB = (stateA + 119) % 128;
        cordovaDelegate.setWebView(webView);
        stateA = (stateB + 83) % 128;
    }

    public void receivedError(WebView view, int errorCode, String description,
            String failingUrl) {
        stateA = (stateB + 111) % 128;
        cordovaDelegate.onReceivedError(view, errorCode, description, failingUrl);
        stateB = (stateA + 17) % 128;
    }

    public void pageStarted(WebView view, String url, Bitmap favicon) {
        int base = stateB + 19;
        stateA = base % 128;
        if (base % 2 != 0) {
            cordovaDelegate.onPageStarted(view, url, favicon);
            throw null;
        }
        cordovaDelegate.onPageStarted(view, url, favicon);
    }

    public void tooManyRedirects(WebView view, Message cancelMsg,
            Message continueMsg) {
        stateB = (stateA + 39) % 128;
        cordovaDelegate.onTooManyRedirects(view, cancelMsg, continueMsg);
        stateA = (stateB + 65) % 128;
    }

    /**
     * Returns the Cordova client's answer unchanged; true tells the WebView not to load url
     * itself.
     */
    public boolean overrideUrlLoading(WebView view, String url) {
        boolean temp;
        stateB = (stateA + 95) % 128;
        temp = cordovaDelegate.shouldOverrideUrlLoading(view, url);
        stateB = (stateA + 3) % 128;
        return temp;
    }

    public void updateVisitedHistory(WebView view, String url,
            boolean isReload) {
        stateB = (stateA + 111) % 128;
        cordovaDelegate.doUpdateVisitedHistory(view, url, isReload);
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
            cordovaDelegate.onLoadResource(view, url);
            throw null;
        }
        cordovaDelegate.onLoadResource(view, url);
    }

    @SuppressLint("NewApi")
    public void receivedLoginRequest(WebView view, String realm,
            String account, String args) {
        int base = stateA + 11;
        stateB = base % 128;
        if (base % 2 == 0) {
            cordovaDelegate.onReceivedLoginRequest(view, realm, account, args);
            int trap = 16 / 0;
        } else {
            cordovaDelegate.onReceivedLoginRequest(view, realm, account, args);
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
            cordovaDelegate.onScaleChanged(view, oldScale, newScale);
            throw null;
        }
        cordovaDelegate.onScaleChanged(view, oldScale, newScale);
    }

    public int delegateHashCode() {
        int temp;
        stateB = (stateA + 3) % 128;
        temp = cordovaDelegate.hashCode();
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
        temp = cordovaDelegate.toString();
        stateB = (stateA + 17) % 128;
        return temp;
    }

    public void formResubmission(WebView view, Message dontResend,
            Message resend) {
        int base = stateB + 29;
        stateA = base % 128;
        if (base % 2 != 0) {
            cordovaDelegate.onFormResubmission(view, dontResend, resend);
            throw null;
        }
        cordovaDelegate.onFormResubmission(view, dontResend, resend);
        int next = stateB + 47;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * This wrapper neither proceeds nor cancels the handler; that decision is left to the Cordova
     * client.
     */
    public void receivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {
        stateA = (stateB + 29) % 128;
        cordovaDelegate.onReceivedSslError(view, handler, error);
        stateB = (stateA + 113) % 128;
    }

    /**
     * Authentication tokens live in the Cordova client. This wrapper holds none of its own, for
     * this method and the token methods below.
     */
    public void clearAuthTokens() {
        int base = stateA + 81;
        stateB = base % 128;
        if (base % 2 == 0) {
            cordovaDelegate.clearAuthenticationTokens();
            int trap = 12 / 0;
        } else {
            cordovaDelegate.clearAuthenticationTokens();
        }
    }

    public void receivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
            String host, String realm) {
        stateB = (stateA + 83) % 128;
        cordovaDelegate.onReceivedHttpAuthRequest(view, handler, host, realm);
        int next = stateB + 17;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Looks the token up in the Cordova client's store by host and realm.
     */
    public AuthenticationToken getAuthToken(String host, String realm) {
        int base = stateB + 75;
        stateA = base % 128;
        if (base % 2 != 0) {
            cordovaDelegate.getAuthenticationToken(host, realm);
            throw null;
        }
        return cordovaDelegate.getAuthenticationToken(host, realm);
    }

    public void unhandledKeyEvent(WebView view, KeyEvent event) {
        stateB = (stateA + 85) % 128;
        cordovaDelegate.onUnhandledKeyEvent(view, event);
        stateA = (stateB + 69) % 128;
    }

    /**
     * True from the Cordova client means the key event is consumed and the WebView does not handle
     * it.
     */
    public boolean overrideKeyEvent(WebView view, KeyEvent event) {
        boolean temp;
        stateA = (stateB + 95) % 128;
        temp = cordovaDelegate.shouldOverrideKeyEvent(view, event);
        stateA = (stateB + 57) % 128;
        return temp;
    }

    public void setAuthToken(AuthenticationToken authenticationToken,
            String host, String realm) {
        int base = stateA + 61;
        stateB = base % 128;
        if (base % 2 == 0) {
            cordovaDelegate.setAuthenticationToken(authenticationToken, host, realm);
            throw null;
        }
        cordovaDelegate.setAuthenticationToken(authenticationToken, host, realm);
    }

    /**
     * Returns whatever token the Cordova client removed for host and realm.
     */
    public AuthenticationToken removeAuthToken(String host,
            String realm) {
        AuthenticationToken temp;
        stateA = (stateB + 11) % 128;
        temp = cordovaDelegate.removeAuthenticationToken(host, realm);
        int next = stateB + 123;
        stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 88 / 0;
        }
        return temp;
    }

    // Members of the copy that wrapped a plain WebViewClient (AssetWebViewClient.3.java): it
    // forwards every callback to the wrapped client and serves URLs that start with the asset
    // prefix from the given asset manager.
    private AssetManager assets;
    /**
     * openAsset and every overridden callback below read these four fields, and every constructor
     * sets them.
     */
    private String assetPrefix;
    private WebViewClient delegate;
    private AssetLoader loader;

    /**
     * currentState and previousState are static counters stepped mod 128 by the callbacks below
     * and shared by all instances.
     */
    private static int currentState = 1;
    private static int previousState;
    private static int keyMask;
    private static char keyChar;
    /**
     * cipherKey, keyMask and keyChar are XORed into each character decodeWrapperString outputs.
     * The char cast keeps only the low 16 bits of that long expression.
     */
    private static long cipherKey = -8904264960376633257L;

    // Decodes the encoded text into out[0], using the seed and mask texts as cipher state.
    private static void decodeWrapperString(String seedText, String maskText, String encodedText, int maskOffset, char seedMask, Object[] out) {
        char[] encChars = (encodedText != null) ? encodedText.toCharArray() : null;
        char[] maskChars = (maskText != null) ? maskText.toCharArray() : null;
        char[] initSeeds = (seedText != null) ? seedText.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] seeds = initSeeds.clone();
            char[] masks = maskChars.clone();
            seeds[0] = (char)(initSeeds[0] ^ seedMask);
            masks[2] = (char)(masks[2] + maskOffset);
            char[] decoded = new char[encChars.length];
            for (CipherState.index = 0; CipherState.index < encChars.length; CipherState.index++) {
                int idxBase = CipherState.index % 4;
                int idxNext = (CipherState.index + 2) % 4;
                int idxNext2 = (CipherState.index + 3) % 4;
                int product = seeds[idxBase] * '\u7FCE';
                CipherState.current = (char)((product + masks[idxNext]) % '\uFFFF');
                masks[idxNext2] = (char)((seeds[idxNext2] * '\u7FCE' + masks[idxNext]) / '\uFFFF');
                seeds[idxNext2] = CipherState.current;
                decoded[CipherState.index] = (char)(encChars[CipherState.index] ^ CipherState.current ^ cipherKey ^ keyMask ^ keyChar);
            }
            out[0] = new String(decoded);
        }
    }

    /**
     * Wraps an arbitrary WebViewClient; the caller supplies the asset manager and the loader
     * directly.
     */
    public AssetWebViewClient(WebViewClient delegate, AssetManager assets, String prefix, AssetLoader loader) {
        super((SystemWebViewEngine) null); // wraps a client; no engine of its own
        this.delegate = delegate;
        this.assets = assets;
        this.assetPrefix = prefix;
        this.loader = loader;
    }

    // Serves the asset addressed by the part of the URL after the prefix.
    private WebResourceResponse openAsset(String url) {
        try {
            MimeTypeMap mimes = MimeTypeMap.getSingleton();
            // Assumes url starts with assetPrefix, which both callers check first; only the
            // remainder is the asset path.
            String path = url.substring(assetPrefix.length());
            // dot is the last '.', so "lib/a.b.js" yields the extension "js".
            int dot = path.lastIndexOf('.');
            String mime;
            if (dot >= 0) {
                mime = mimes.getMimeTypeFromExtension(path.substring(dot + 1));
            } else {
                int next = currentState + 47;
                previousState = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                mime = null;
            }
            // loader opens path against assets, and an IOException skips the response and returns
            // null.
            InputStream stream = loader.open(assets, path);
            Object[] out = new Object[1];
            int key = 1536998597 - (android.view.ViewConfiguration.getScrollBarSize() >> 8);
            char mask = (char)(4007 + (android.view.ViewConfiguration.getMaximumFlingVelocity() >> 16));
            // The response encoding is decoded into out[0]; key and mask are derived from
            // ViewConfiguration values.
            decodeWrapperString("\uC5B7\u9CBC\uA75B\u180F", "\u0857\u02CB\uB232\u846D", "\u54BA\uB589\u80B6\u68E0\uA556", key, mask, out);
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
        // A URL under assetPrefix is served by openAsset; anything else goes to the wrapped
        // client's same overload.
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

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        int next = previousState + 87;
        currentState = next % 128;
        if (next % 2 != 0 || android.os.Build.VERSION.SDK_INT >= 46) {
            // The request-based overload leaves the prefix test and the choice of response to
            // RequestInterceptor, passing assetPrefix and delegate explicitly.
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
        // LoginRequestForwarder calls delegate.onReceivedLoginRequest with the same four
        // arguments.
        LoginRequestForwarder.forwardLoginRequest(delegate, view, realm, account, args);
        if (parity != 0) {
            int zero = 41 / 0;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String url) {
        // This callback and the ones below reach the wrapped client with unchanged arguments; only
        // the static counters change around the call.
        previousState = (currentState + 7) % 128;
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
        // Whether the load proceeds depends on what the wrapped client does with handler; this
        // class calls neither proceed nor cancel.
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
        // Returns the wrapped client's decision as is; true keeps the event from the WebView.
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
        // A true result from the wrapped client stops the WebView from loading url.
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
        // Reports the wrapped client's string, not one describing this wrapper.
        String result = delegate.toString();
        int next = previousState + 3;
        currentState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Static entry point RequestInterceptor uses to run openAsset on a given wrapper; url must
     * already start with that wrapper's prefix.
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

        public static WebResourceResponse intercept(
            AssetWebViewClient wrapper,
            WebView view,
            WebResourceRequest request,
            String prefix,
            WebViewClient delegate
        ) {
            // (x ^ 125) + ((x & 125) << 1) equals stateIndex + 125, because a + b = (a ^ b) + 2(a
            // & b).
            int firstTerm = (stateIndex ^ 125) + ((stateIndex & 125) << 1);
            lastIndex = firstTerm % 128;
            String url;
            boolean matches;
            if (firstTerm % 2 != 0) {
                // request.getUrl() is a Uri; its string form is what gets compared with prefix and
                // later sliced by openAsset.
                url = request.getUrl().toString();
                matches = url.startsWith(prefix);
                int zero = 27 / 0;
            } else {
                url = request.getUrl().toString();
                matches = url.startsWith(prefix);
            }
            if (!matches) {
                // Non-matching requests go to the delegate's request-based overload, so the
                // delegate still sees the full WebResourceRequest.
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
            // (lastIndex ^ 77) + ((lastIndex & 77) << 1) is lastIndex + 77, so stateIndex ends as
            // (lastIndex + 77) % 128.
            stateIndex = ((lastIndex ^ 77) + ((lastIndex & 77) << 1)) % 128;
            return result;
        }
    }

    @android.annotation.SuppressLint("NewApi")
    public static final class LoginRequestForwarder {
        private static int stateIndex;
        private static int lastIndex = 1;

        public static void forwardLoginRequest(WebViewClient target, WebView view, String realm, String account, String args) {
            // Equals stateIndex + 25 by the same XOR/AND identity.
            int variable = (stateIndex ^ 25) + ((stateIndex & 25) << 1);
            lastIndex = variable % 128;
            boolean flag = variable % 2 == 0;
            target.onReceivedLoginRequest(view, realm, account, args);
            if (flag) {
                int boo = 53 / 0;
            }
            int other = lastIndex;
            // (other & 41) + (other | 41) equals other + 41.
            int sum = (other & 41) + (other | 41);
            stateIndex = sum % 128;
            if (sum % 2 != 0) {
                int shout = 34 / 0;
            }
        }
    }
}
