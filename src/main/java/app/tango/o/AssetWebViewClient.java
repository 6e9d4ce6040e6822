package app.tango.o;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class AssetWebViewClient extends SystemWebViewClient {
    private static int protectionCounter = 1;
    private static int tokenCounter;
    private static char xorChar = 14907;
    private static long xorLong;
    private static int xorInt;
    private String assetPathPrefix;
    private AssetManager assetManager;
    private AssetOpener resolver;

    public AssetWebViewClient(SystemWebViewEngine engine, AssetManager assetManager, String assetPathPrefix) {
        this(engine, assetManager, assetPathPrefix, new DefaultAssetOpener((byte) 0));
    }

    public AssetWebViewClient(SystemWebViewEngine engine, AssetManager assetManager, String assetPathPrefix, AssetOpener resolver) {
        super(engine);
        this.assetManager = assetManager;
        this.assetPathPrefix = assetPathPrefix;
        this.resolver = resolver;
    }

    public WebResourceResponse interceptAssetRequest(WebView view, String url) {
        if (url.startsWith(assetPathPrefix)) {
            int i = tokenCounter + 55;
            protectionCounter = i % 128;
            String mimeType = null;
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String rel = url.substring(assetPathPrefix.length());
            boolean useA = (i % 2) == 0;
            int delim = useA ? rel.lastIndexOf(24) : rel.lastIndexOf('.');
            if (delim >= 0) {
                String ext = rel.substring(rel.lastIndexOf('.') + 1);
                mimeType = mime.getMimeTypeFromExtension(ext);
            }
            try {
                InputStream file = resolver.open(assetManager, rel);
                Object[] bundle = new Object[1];
                decodeString("", "\0\0\0\0", "", (android.os.Process.myTid() >> 22) + 720440240, (char) ((int) (ViewConfiguration.getLongPressTimeout() >> 16) + 15717), bundle);
                WebResourceResponse resp = new WebResourceResponse(mimeType, (String) bundle[0], file);
                tokenCounter = (protectionCounter + 21) % 128;
                return resp;
            } catch (IOException e) {
                return null;
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    private static void decodeString(String input, String code, String keyText, int delta, char marker, Object[] out) {
        String reamstringvalue;
        char[] n = keyText != null ? keyText.toCharArray() : null;
        char[] seed = code != null ? code.toCharArray() : null;
        char[] data = input != null ? input.toCharArray() : null;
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
                result[idx] = (char) (mixed ^ n[idx] ^ xorLong ^ xorInt ^ xorChar);
                MixDecoderState.index = idx + 1;
            }
            reamstringvalue = new String(result);
        }
        out[0] = reamstringvalue;
    }

    public static final class DefaultAssetOpener implements AssetOpener {
        private static int counterA = 1, seedA, counterB = 1, seedB;

        private DefaultAssetOpener() {}

        public DefaultAssetOpener(byte ignored) {
            this();
        }

        @Override
        public final InputStream open(AssetManager assetManager, String path) {
            try {
                seedB = (counterA + 41) % 128;
                counterA = (seedB + 99) % 128;
                int seed = seedA;
                counterB = ((seed ^ 71) + ((seed & 71) << 1)) % 128;
                InputStream stream;
                // The real opener is resolved at runtime and invoked reflectively.
                try {
                    Object[] methodArgs = new Object[]{assetManager, path};
                    Method method = ((Class) ClassResolver.resolve(36 + (ViewConfiguration.getWindowTouchSlop() >> 8), TextUtils.getTrimmedLength(""), (char) (64756 - View.MeasureSpec.getSize(0)))).getMethod("ErrorHandler", AssetManager.class, String.class);
                    stream = (InputStream) method.invoke(null, methodArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) throw cause;
                    throw t;
                }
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
                throw sneakyThrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
