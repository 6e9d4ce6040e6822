package app.tango.internal;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.LinkedList;
import java.util.List;

public class InterceptingWebViewClient extends WebViewClient {
    private static int stateIndex;
    private static int lastState;

    private static long decryptKey;

    static {
        decryptKey = 8988704707354533088L;
        stateIndex = 0;
        lastState = 1;
    }
    private RequestRouter context;
    private final List<RequestListener> listeners;

    public InterceptingWebViewClient(int[] fingerprintKeysIds) {
        this(new RouteConfig(fingerprintKeysIds));
    }

    public void removeListener(RequestListener listener) {
        stateIndex = (lastState + 39) % 128;
        listeners.remove(listener);
        stateIndex = (lastState + 115) % 128;
    }

    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView view, String str) {
        lastState = (stateIndex + 35) % 128;
        int maxKeyCode = KeyEvent.getMaxKeyCode() >> 16;
        Object[] objArr = new Object[1];
        decode("", maxKeyCode, objArr);
        boolean startsWith = str.startsWith((String) objArr[0]);
        WebResourceResponse webResourceResponse = null;
        if (startsWith) {
            webResourceResponse = ResponseFactory.createResponse(Uri.parse(str), null, null, this.context, this.listeners);
        } else {
            lastState = (stateIndex + 33) % 128;
        }
        return webResourceResponse;
    }

    public InterceptingWebViewClient(String[] assetPaths) {
        this(new RouteConfig(assetPaths));
    }

    // Decodes an obfuscated string and stores the result in objArr[0].
    private static void decode(String str, int i, Object[] objArr) {
        char[] charArray = str == null ? null : str.toCharArray();
        synchronized (DecodeState.lock) {
            char[] shuffleChars = DecodeState.shuffleChars(decryptKey, charArray, i);
            DecodeState.cursor = 4;
            while (true) {
                int i2 = DecodeState.cursor;
                if (i2 < shuffleChars.length) {
                    DecodeState.index = i2 - 4;
                    shuffleChars[i2] = (char) ((shuffleChars[i2] ^ shuffleChars[i2 % 4]) ^ (DecodeState.index * decryptKey));
                    DecodeState.cursor++;
                } else {
                    objArr[0] = new String(shuffleChars, 4, shuffleChars.length - 4);
                    break;
                }
            }
        }
    }

    public InterceptingWebViewClient(RouteConfig config) {
        this.listeners = new LinkedList();
        this.context = new RequestRouter(config);
    }

    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        int i = lastState + 77;
        stateIndex = i % 128;
        if (i % 2 != 0 && Build.VERSION.SDK_INT < 76) {
            return null;
        }
        WebResourceResponse interceptRequest = RequestInterceptor.interceptRequest(this, request);
        stateIndex = (lastState + 43) % 128;
        return interceptRequest;
    }

    @SuppressLint({"NewApi"})
    public static final class RequestInterceptor {
        private static int intMask;
        private static int nextState;
        private static char charMask;
        private static long longMask;
        private static int state;

        static {
            longMask = 0;
            nextState = 0;
            intMask = 0;
            charMask = '\u11d8';
            state = 1;
        }
        public static WebResourceResponse interceptRequest(InterceptingWebViewClient client, WebResourceRequest request) {
            int i = state + 119;
            nextState = i % 128;
            if (i % 2 != 0) {
                float maxVolume = AudioTrack.getMaxVolume();
                int i2 = -1982214194 - (maxVolume > 2.0f ? 1 : (maxVolume == 2.0f ? 0 : -1));
                float length = PointF.length(1.0f, 1.0f);
                char c = (char) (55669 % (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)));
                Object[] objArr = new Object[1];
                decodeScheme("", "\u0000\u0000\u0000\u0000", "", i2, c, objArr);
                if (!request.getUrl().getScheme().equals((String) objArr[0])) {
                    return null;
                }
            } else {
                float maxVolume2 = AudioTrack.getMaxVolume();
                int i3 = -1982214194 - (maxVolume2 > 0.0f ? 1 : (maxVolume2 == 0.0f ? 0 : -1));
                float length2 = PointF.length(0.0f, 0.0f);
                char c2 = (char) (55669 - (length2 > 0.0f ? 1 : (length2 == 0.0f ? 0 : -1)));
                Object[] objArr2 = new Object[1];
                decodeScheme("", "\u0000\u0000\u0000\u0000", "", i3, c2, objArr2);
                if (!request.getUrl().getScheme().equals((String) objArr2[0])) {
                    return null;
                }
            }
            WebResourceResponse response = ResponseFactory.createResponse(request.getUrl(), request.getMethod(), request.getRequestHeaders(), InterceptingWebViewClient.getRouter(client), InterceptingWebViewClient.getListeners(client));
            nextState = (state + 31) % 128;
            return response;
        }

        // Decodes an obfuscated string and stores the result in objArr[0].
        private static void decodeScheme(String str, String str2, String str3, int i, char c, Object[] objArr) {
            char[] charArray = str3 == null ? null : str3.toCharArray();
            char[] charArray2 = str2 == null ? null : str2.toCharArray();
            char[] charArray3 = str == null ? null : str.toCharArray();
            synchronized (CipherState.lock) {
                char[] cArr = charArray3.clone();
                char[] cArr2 = charArray2.clone();
                cArr[0] = (char) (c ^ cArr[0]);
                cArr2[2] += (char) i;
                int length = charArray.length;
                char[] cArr3 = new char[length];
                CipherState.position = 0;
                while (true) {
                    int i2 = CipherState.position;
                    if (i2 < length) {
                        int i3 = (i2 + 2) % 4;
                        int i4 = (i2 + 3) % 4;
                        char c1 = cArr2[i3];
                        char c4 = (char) (((cArr[i2 % 4] * 32718) + c1) % 65535);
                        CipherState.lastChar = c4;
                        cArr2[i4] = (char) (((cArr[i4] * 32718) + c1) / 65535);
                        cArr[i4] = c4;
                        cArr3[i2] = (char) ((charArray[i2] ^ c4) ^ ((longMask ^ intMask) ^ charMask));
                        CipherState.position = i2 + 1;
                    } else {
                        objArr[0] = new String(cArr3);
                        break;
                    }
                }
            }
        }
    }

    public static RequestRouter getRouter(InterceptingWebViewClient client) {
        int i = lastState;
        stateIndex = (i + 11) % 128;
        RequestRouter router = client.context;
        int i2 = i + 53;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return router;
    }

    public static List getListeners(InterceptingWebViewClient client) {
        int i = lastState + 49;
        stateIndex = i % 128;
        int i2 = i % 2;
        List<RequestListener> list = client.listeners;
        if (i2 != 0) {
            throw null;
        }
        return list;
    }

    public void addListener(RequestListener listener) {
        int i = stateIndex + 61;
        lastState = i % 128;
        if (i % 2 == 0) {
            this.listeners.add(listener);
            throw null;
        }
        this.listeners.add(listener);
    }
}
