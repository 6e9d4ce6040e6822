package app.tango.o;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.LinkedList;
import java.util.List;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class PinningWebViewClient extends SystemWebViewClient {

    public static ResourceRouter getResourceRouter(PinningWebViewClient ext) {
        int next = branchState + 17;
        int counter = next % 128;
        branchCounter = counter;
        ResourceRouter router = ext.router;
        if (next % 2 == 0) {
            throw null;
        }
        counter += 107;
        branchState = counter % 128;
        if (counter % 2 != 0) {
            int ignored = 17 / 0;
        }
        return router;
    }

    public static List getRequests(PinningWebViewClient ext) {
        int state = branchState;
        int next = state + 77;
        branchCounter = next % 128;
        List<RequestHandler> list = ext.requests;
        if (next % 2 == 0) {
            throw null;
        }
        state += 25;
        branchCounter = state % 128;
        return list;
    }

    @SuppressLint("NewApi")
    public static final class RequestResolver {
        // opaque branch counters
        private static int branchState;
        private static int branchCounter = 1;
        // key of the string decoder
        private static long cipherKey = -5668401484499950683L;

        public static WebResourceResponse resolveResponse(PinningWebViewClient ext, WebResourceRequest request) {
            branchCounter = (branchState + 125) % 128;
            String scheme = request.getUrl().getScheme();
            float length = PointF.length(0.0F, 0.0F);
            int count = 1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decode("", count, result);
            if(scheme.equals((String) result[0])) {
                return ResponseLoader.load(request.getUrl(), request.getMethod(), request.getRequestHeaders(),
                        getResourceRouter(ext), getRequests(ext));
            }
            int next = branchCounter + 75;
            branchState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return null;
        }

        // decodes an obfuscated string into result[0]
        private static void decode(String encoded, int count, Object[] result) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String decoded;
            synchronized (XorCipherState.lock) {
                char[] buffer = XorCipherState.prepare(cipherKey, chars, count);
                XorCipherState.index = 4;
                while (true) {
                    int i = XorCipherState.index;
                    if (i >= buffer.length) {
                        break;
                    }
                    int position = XorCipherState.offset = i - 4;
                    buffer[i] = (char) (buffer[i] ^ buffer[i % 4] ^ position * cipherKey);
                    XorCipherState.index = i + 1;
                }
                decoded = new String(buffer, 4, buffer.length - 4);
            }
            result[0] = decoded;
        }
    }

    // keys of the string decoder
    private static int cipherInt;
    private static char cipherChar;
    private static long cipherSeed = -2872128366208966422L;
    // opaque branch counters
    private static int branchCounter = 1;
    private static int branchState;

    private final ResourceRouter router;
    private final List<RequestHandler> requests = new LinkedList<>();

    public PinningWebViewClient(SystemWebViewEngine engine, int[] fingerprints) {
        this(engine, new PinningTrustManager(fingerprints));
    }

    public PinningWebViewClient(SystemWebViewEngine engine, String[] fingerprints) {
        this(engine, new PinningTrustManager(fingerprints));
    }

    public PinningWebViewClient(SystemWebViewEngine engine, PinningTrustManager x509TrustManager) {
        super(engine);
        this.router = new ResourceRouter(x509TrustManager);
    }

    public void addRequest(RequestHandler request) {
        int next = branchState + 51;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            requests.add(request);
            throw null;
        }
        requests.add(request);
    }

    public void removeRequest(RequestHandler request) {
        int next = branchCounter + 7;
        branchState = next % 128;
        if (next % 2 != 0) {
            requests.remove(request);
            throw null;
        }
        requests.remove(request);
        branchState = (branchCounter + 17) % 128;
    }

    public WebResourceResponse interceptLegacyRequest(WebView view, String url) {
        branchState = (branchCounter + 47) % 128;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int keyA = 1935685960 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        char keyB = (char) ((android.os.Process.myTid() >> 22) + 41597);
        Object[] result = new Object[1];
        decode("", "", "", keyA, keyB, result);
        if(url.startsWith((String) result[0])) {
            int next = branchState + 1;
            branchCounter = next % 128;
            if (next % 2 == 0) {
                ResponseLoader.load(Uri.parse(url), null, null, router, requests);
                throw null;
            }
            return ResponseLoader.load(Uri.parse(url), null, null, router, requests);
        }
        return super.shouldInterceptRequest(view, url);
    }

    public WebResourceResponse interceptRequest(WebView view, WebResourceRequest request) {
        branchCounter = (branchState + 73) % 128;
        WebResourceResponse ret = RequestResolver.resolveResponse(this, request);
        if(ret == null) {
            branchState = (branchCounter + 83) % 128;
            return super.shouldInterceptRequest(view, request);
        }
        int next = branchState + 69;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            int ignored = 42 / 0;
        }
        return ret;
    }

    // decodes an obfuscated string into result[0]
    private static void decode(String seed, String state, String encoded, int shift, char mask, Object[] result) {
        char[] data = encoded != null ? encoded.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String decoded;
        synchronized (StreamCipherState.lock) {
            char[] seedCopy = seedChars.clone();
            char[] stateCopy = stateChars.clone();
            seedCopy[0] = (char) (mask ^ seedCopy[0]);
            stateCopy[2] += (char) shift;
            int length = data.length;
            char[] out = new char[length];
            StreamCipherState.index = 0;
            while (true) {
                int i = StreamCipherState.index;
                if (i >= length) {
                    break;
                }
                int next = (i + 2) % 4;
                int last = (i + 3) % 4;
                int product = seedCopy[i % 4] * 32718;
                char carry = stateCopy[next];
                char value = (char) ((product + carry) % 65535);
                StreamCipherState.value = value;
                stateCopy[last] = (char) ((seedCopy[last] * 32718 + carry) / 65535);
                seedCopy[last] = value;
                int position = StreamCipherState.index;
                out[position] = (char) (value ^ data[position] ^ cipherSeed ^ cipherInt ^ cipherChar);
                StreamCipherState.index = position + 1;
            }
            decoded = new String(out);
        }
        result[0] = decoded;
    }
}
