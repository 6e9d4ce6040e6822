package app.tango.core;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.os.Build;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class AssetWebViewClient extends SystemWebViewClient {

    private static int cycleA = 1;
    private static int cycleB = 0;
    private static int baseOffset = 1949972148;
    private static byte[] byteKeys = new byte[10];
    private static short[] shortKeys;
    private static int keyOffset = 9;
    private static int seed = 1499686061;

    private StreamOpener dirSource;
    private AssetManager assetManager;
    private AccessManager wallpaperState;
    private final List<MessageHandler> wallpapers;
    private String baseUrl;

    static {
        byteKeys[0] = -4;
        byteKeys[1] = -69;
        byteKeys[2] = -76;
        byteKeys[3] = -72;
        byteKeys[4] = -60;
        byteKeys[5] = -4;
        byteKeys[6] = 52;
        byteKeys[7] = 16;
        byteKeys[8] = 27;
        byteKeys[9] = 40;
        shortKeys = null;
    }

    public AssetWebViewClient(SystemWebViewEngine engine, AssetManager assets, String baseUrl, int[] allowedTypes) {
        this(engine, assets, baseUrl, new ReflectiveStreamOpener((byte) 0), new AccessRules(allowedTypes));
    }

    public AssetWebViewClient(SystemWebViewEngine engine, AssetManager assets, String baseUrl, String[] allowedTypes) {
        this(engine, assets, baseUrl, new ReflectiveStreamOpener((byte) 0), new AccessRules(allowedTypes));
    }

    public AssetWebViewClient(SystemWebViewEngine engine, AssetManager assets, String baseUrl, StreamOpener streamOpener, String[] allowedTypes) {
        this(engine, assets, baseUrl, streamOpener, new AccessRules(allowedTypes));
    }

    public AssetWebViewClient(SystemWebViewEngine engine, AssetManager assets, String baseUrl, StreamOpener streamOpener, int[] allowedTypes) {
        this(engine, assets, baseUrl, streamOpener, new AccessRules(allowedTypes));
    }

    public AssetWebViewClient(SystemWebViewEngine engine, AssetManager assets, String baseUrl, AccessRules protectionOfField) {
        this(engine, assets, baseUrl, new ReflectiveStreamOpener((byte) 0), protectionOfField);
    }

    public AssetWebViewClient(SystemWebViewEngine engine, AssetManager assets, String baseUrl, StreamOpener streamOpener, AccessRules protectionOfField) {
        super(engine);
        this.assetManager = assets;
        this.wallpaperState = new AccessManager(protectionOfField);
        this.wallpapers = new LinkedList<>();
        this.baseUrl = baseUrl;
        this.dirSource = streamOpener;
    }

    public WebResourceResponse interceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        int nextCycle = cycleB + 55;
        cycleA = nextCycle % 128;
        WebResourceResponse response = RequestHandler.handleRequest(this, webResourceRequest);
        if (response == null) {
            WebResourceResponse fallback = super.shouldInterceptRequest(webView, webResourceRequest);
            int fallbackCycle = cycleA + 101;
            cycleB = fallbackCycle % 128;
            if (fallbackCycle % 2 != 0) {
                int trap = 16 / 0;
            }
            return fallback;
        }
        return response;
    }

    public WebResourceResponse interceptUrl(WebView webView, String str) {
        cycleB = (cycleA + 81) % 128;
        int lengthOffset = -10 - TextUtils.getCapsMode("", 0, 0);
        int firstChar = -1499685957 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int start = View.getDefaultSize(0, 0) - 1949972148;
        byte xorMask = (byte) (ExpandableListView.getPackedPositionChild(0L) + 1);
        short adjust = (short) (71 - ImageFormat.getBitsPerPixel(0));
        Object[] decoded = new Object[1];
        decodeValue(lengthOffset, firstChar, start, xorMask, adjust, decoded);
        if (str.startsWith((String) decoded[0])) {
            return BridgeResponder.respond(Uri.parse(str), null, null, this.wallpaperState, this.wallpapers);
        }
        if (str.startsWith(this.baseUrl)) {
            int nextCycle = cycleB + 105;
            cycleA = nextCycle % 128;
            if (nextCycle % 2 == 0) {
                buildResponse(str);
                throw null;
            }
            return buildResponse(str);
        }
        return super.shouldInterceptRequest(webView, str);
    }

    public void addHandler(MessageHandler handler) {
        int nextCycle = cycleB + 81;
        cycleA = nextCycle % 128;
        if (nextCycle % 2 == 0) {
            this.wallpapers.add(handler);
            throw null;
        }
        this.wallpapers.add(handler);
        cycleA = (cycleB + 111) % 128;
    }

    public void removeHandler(MessageHandler handler) {
        cycleA = (cycleB + 91) % 128;
        this.wallpapers.remove(handler);
        cycleA = (cycleB + 41) % 128;
    }

    private WebResourceResponse buildResponse(String url) {
        int nextCycle = cycleA + 35;
        cycleB = nextCycle % 128;
        MimeTypeMap singleton;
        String path;
        String mimetype;
        if (nextCycle % 2 != 0) {
            singleton = MimeTypeMap.getSingleton();
            path = url.substring(this.baseUrl.length());
            if (path.lastIndexOf(46) < 0) {
                mimetype = null;
            } else {
                cycleA = (cycleB + 39) % 128;
                mimetype = singleton.getMimeTypeFromExtension(path.substring(path.lastIndexOf(46) + 1));
            }
        } else {
            singleton = MimeTypeMap.getSingleton();
            path = url.substring(this.baseUrl.length());
            if (path.lastIndexOf(46) < 0) {
                mimetype = null;
            } else {
                cycleA = (cycleB + 39) % 128;
                mimetype = singleton.getMimeTypeFromExtension(path.substring(path.lastIndexOf(46) + 1));
            }
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            InputStream stream = this.dirSource.openStream(this.assetManager, path);
            int lengthOffset = -10 - KeyEvent.getDeadChar(0, 0);
            int firstChar = -1499685976 - View.getDefaultSize(0, 0);
            int start = -1949972143 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            byte xorMask = (byte) TextUtils.indexOf("", "");
            short adjust = (short) (-41 - TextUtils.indexOf("", ""));
            Object[] decoded = new Object[1];
            decodeValue(lengthOffset, firstChar, start, xorMask, adjust, decoded);
            String encoding = (String) decoded[0];
            return new WebResourceResponse(mimetype, encoding, stream);
        } catch (IOException unused) {
            return null;
        }
    }

    public static AccessManager getWallpaperState(AssetWebViewClient client) {
        int nextCycle = cycleB + 27;
        cycleA = nextCycle % 128;
        int parity = nextCycle % 2;
        AccessManager state = client.wallpaperState;
        if (parity == 0) {
            throw null;
        }
        return state;
    }

    public static String getBaseUrl(AssetWebViewClient client) {
        int nextCycle = cycleB + 99;
        cycleA = nextCycle % 128;
        int parity = nextCycle % 2;
        String str = client.baseUrl;
        if (parity == 0) {
            throw null;
        }
        return str;
    }

    public static WebResourceResponse responseFor(AssetWebViewClient client, String str) {
        cycleA = (cycleB + 101) % 128;
        WebResourceResponse response = client.buildResponse(str);
        int nextCycle = cycleB + 9;
        cycleA = nextCycle % 128;
        if (nextCycle % 2 == 0) {
            throw null;
        }
        return response;
    }

    public static List getWallpapers(AssetWebViewClient client) {
        int nextCycle = cycleA + 77;
        cycleB = nextCycle % 128;
        int parity = nextCycle % 2;
        List<MessageHandler> handlers = client.wallpapers;
        if (parity != 0) {
            throw null;
        }
        return handlers;
    }

    // Decodes a string from the key tables and stores it in out[0].
    private static void decodeValue(int lengthOffset, int firstChar, int start, byte xorMask, short adjust, Object[] out) {
        String result;
        synchronized (DecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int offset = keyOffset;
            int length = lengthOffset + offset;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = byteKeys;
                if (bytes != null) {
                    length = (byte) (bytes[baseOffset + start] + offset);
                } else {
                    length = (short) (shortKeys[baseOffset + start] + offset);
                }
            }
            if (length > 0) {
                DecoderState.readPos = start + length - 2 + baseOffset + fromTable;
                builder.append(DecoderState.current = (char) (firstChar + seed));
                DecoderState.previous = DecoderState.current;
                DecoderState.index = 1;
                while (DecoderState.index < length) {
                    byte[] bytes = byteKeys;
                    if (bytes != null) {
                        byte value = bytes[DecoderState.readPos--];
                        DecoderState.current = (char) (DecoderState.previous
                                + ((byte) (value + adjust) ^ xorMask));
                    } else {
                        short value = shortKeys[DecoderState.readPos--];
                        DecoderState.current = (char) (DecoderState.previous
                                + ((short) (value + adjust) ^ xorMask));
                    }
                    builder.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.index++;
                }
            }
            result = builder.toString();
        }
        out[0] = result;
    }

    public static final class ReflectiveStreamOpener implements StreamOpener {
        private static int counter = 0;
        private static int phase = 1;
        private static int slot = 1;
        private static int state;

        private ReflectiveStreamOpener() {}

        public ReflectiveStreamOpener(byte unused) {
            this();
        }

        // Opens the stream through a static method of a class resolved at runtime.
        @Override
        public final InputStream openStream(AssetManager assetManager, String str) {
            try {
                counter = (slot + 57) % 128;
                int current = phase;
                state = (((current | 43) << 1) - (current ^ 43)) % 128;
                InputStream stream;
                try {
                    Object[] args = new Object[2];
                    args[1] = str;
                    args[0] = assetManager;
                    int classIndex = KeyEvent.normalizeMetaState(0) + 36;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    stream = (InputStream) ((Class) ClassResolver.resolve(classIndex,
                            degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1,
                            (char) (TextUtils.indexOf("", '0', 0) + 64757)))
                            .getMethod("ErrorHandler", AssetManager.class, String.class).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int nextSlot = slot = (counter + 55) % 128;
                state = (phase + 9) % 128;
                counter = (nextSlot + 17) % 128;
                return stream;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @SuppressLint("NewApi")
    public static final class RequestHandler {
        private static int counter;
        private static int shift = 159;
        private static int state = 1;

        public static WebResourceResponse handleRequest(AssetWebViewClient client, WebResourceRequest webResourceRequest) {
            counter = (state + 11) % 128;
            String scheme = webResourceRequest.getUrl().getScheme();
            int base = 271 - KeyEvent.normalizeMetaState(0);
            int rotate = 4 - KeyEvent.getDeadChar(0, 0);
            int length = TextUtils.indexOf("", "", 0, 0) + 5;
            Object[] decoded = new Object[1];
            decodeText(base, true, "\0\u0004\u0004\ufff8\u0003", rotate, length, decoded);
            if (scheme.equals((String) decoded[0])) {
                counter = (state + 15) % 128;
                return BridgeResponder.respond(webResourceRequest.getUrl(), webResourceRequest.getMethod(),
                        webResourceRequest.getRequestHeaders(), AssetWebViewClient.getWallpaperState(client),
                        AssetWebViewClient.getWallpapers(client));
            }
            if (webResourceRequest.getUrl().toString().startsWith(AssetWebViewClient.getBaseUrl(client))) {
                state = (counter + 35) % 128;
                return AssetWebViewClient.responseFor(client, webResourceRequest.getUrl().toString());
            }
            return null;
        }

        // Shifts, rotates and optionally reverses the characters of an encoded string into out[0].
        private static void decodeText(int base, boolean reverse, String encoded, int rotate, int length, Object[] out) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String result;
            synchronized (TextDecoderState.lock) {
                char[] decoded = new char[length];
                TextDecoderState.index = 0;
                while (true) {
                    int position = TextDecoderState.index;
                    if (position >= length) {
                        break;
                    }
                    TextDecoderState.current = chars[position];
                    decoded[TextDecoderState.index] = (char) (TextDecoderState.current + base);
                    int current = TextDecoderState.index;
                    decoded[current] -= shift;
                    TextDecoderState.index = current + 1;
                }
                if (rotate > 0) {
                    TextDecoderState.rotation = rotate;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int tail = TextDecoderState.rotation;
                    System.arraycopy(copy, 0, decoded, length - tail, tail);
                    int head = TextDecoderState.rotation;
                    System.arraycopy(copy, head, decoded, 0, length - head);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    TextDecoderState.index = 0;
                    while (true) {
                        int position = TextDecoderState.index;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = decoded[length - position - 1];
                        position++;
                        TextDecoderState.index = position;
                    }
                    decoded = reversed;
                }
                result = new String(decoded);
            }
            out[0] = result;
        }
    }
}
