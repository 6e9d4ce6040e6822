package app.tango.o;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.Certificate;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

import com.welrorel.protection.functional.internalFailureToken;
import com.welrorel.protection.functional.lambda$protection$2;

public final class HttpRequestFunction implements lambda$protection$2<NetworkRequest, RequestKey, IOException> {
    private static int branchState;
    public static char[] decodeTable;
    public static boolean decodeFromBytes;
    public static boolean decodeFromChars;
    public static int decodeOffset;
    private static final lambda$protection$2<NetworkRequest, RequestKey, IOException> DEFAULT;
    private static final int READ_TIMEOUT_MS;
    private static final int CONNECT_TIMEOUT_MS;
    private static int branchSeed;

    private final lambda$protection$2<URL, HttpURLConnection, IOException> connectionFactory;

    static {
        branchSeed = 1;
        initDecodeTable();
        DEFAULT = new HttpRequestFunction(new UrlEncryptFunction());
        TimeUnit unit = TimeUnit.SECONDS;
        READ_TIMEOUT_MS = (int) unit.toMillis(75L);
        CONNECT_TIMEOUT_MS = (int) unit.toMillis(75L);
        branchSeed = (branchState + 39) % 128;
    }

    private HttpRequestFunction(lambda$protection$2<URL, HttpURLConnection, IOException> connectionFactory) {
        this.connectionFactory = connectionFactory;
    }

    private static HttpURLConnection openConnection(URL url) throws IOException {
        int state = branchState + 21;
        branchSeed = state % 128;
        int parity = state % 2;
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        if (parity == 0) {
            throw null;
        }
        branchState = (branchSeed + 15) % 128;
        return connection;
    }

    private RequestKey execute(NetworkRequest request) throws IOException {
        branchState = (branchSeed + 73) % 128;
        RequestKey response = send(connectionFactory.apply(request.url), request);
        branchState = (branchSeed + 105) % 128;
        return response;
    }

    private static RequestKey send(HttpURLConnection connection, NetworkRequest request) throws IOException {
        connection.setReadTimeout(READ_TIMEOUT_MS);
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        try {
            connection.setRequestMethod(request.method.name());
            for (Map.Entry<String, String> entry : request.headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
                branchState = (branchSeed + 79) % 128;
            }
            internalFailureToken<String> body = request.body;
            boolean successful = false;
            if (body.$$b()) {
                connection.setDoOutput(true);
                byte[] bytes = app.tango.o.ErrorHandler().getBytes(TextEncoding.CHARSET);
                connection.setFixedLengthStreamingMode(bytes.length);
                try {
                    OutputStream outputStream = connection.getOutputStream();
                    try {
                        outputStream.write(bytes);
                    } catch (Throwable writeError) {
                        int state = branchSeed + 65;
                        branchState = state % 128;
                        try {
                            if (state % 2 != 0) {
                                outputStream.close();
                                throw null;
                            }
                            outputStream.close();
                        } catch (Throwable closeError) {
                            writeError.addSuppressed(closeError);
                        }
                        throw writeError;
                    }
                    outputStream.close();
                } catch (NullPointerException e) {
                    // Matching NullPointerExceptions are reported as IOException, others are rethrown.
                    String message = e.toString();
                    int matchOffset = Color.alpha(0) + 127;
                    Object[] matchText = new Object[1];
                    decodeString(null, null, "", matchOffset, matchText);
                    if (!message.contains(((String) matchText[0]).intern())) {
                        throw e;
                    }
                    int messageOffset = TextUtils.indexOf("", '0') + 128;
                    Object[] errorMessage = new Object[1];
                    decodeString(null, null, "", messageOffset, errorMessage);
                    throw new IOException(((String) errorMessage[0]).intern(), e);
                }
            }

            InputStream inputStream;
            try {
                inputStream = connection.getInputStream();
            } catch (IOException e) {
                inputStream = connection.getErrorStream();
                if (inputStream == null) {
                    int messageOffset = (byte) KeyEvent.getModifierMetaStateMask() + 128;
                    Object[] errorMessage = new Object[1];
                    decodeString(null, null, "", messageOffset, errorMessage);
                    throw new IOException(((String) errorMessage[0]).intern());
                }
            } catch (SecurityException e) {
                int messageOffset = 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] errorMessage = new Object[1];
                decodeString(null, null, "", messageOffset, errorMessage);
                throw new IOException(((String) errorMessage[0]).intern(), e);
            } catch (RuntimeException e) {
                if (!(e.getCause() instanceof SSLException)) {
                    throw e;
                }
                int messageOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
                Object[] errorMessage = new Object[1];
                decodeString(null, null, "", messageOffset, errorMessage);
                String message = ((String) errorMessage[0]).intern();
                Throwable cause = e.getCause();
                throw new IOException(message, cause);
            }

            try {
                int responseCode = connection.getResponseCode();
                internalFailureToken tlsInfo;
                if (connection instanceof HttpsURLConnection) {
                    HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
                    internalFailureToken cipherSuite = internalFailureToken.ErrorHandler(httpsConnection.getCipherSuite());
                    Certificate[] serverCertificates = httpsConnection.getServerCertificates();
                    tlsInfo = internalFailureToken.Protection(new TlsInfo(cipherSuite, serverCertificates));
                } else {
                    tlsInfo = internalFailureToken.Protection();
                }
                if (responseCode >= 200) {
                    int seed = branchSeed;
                    branchState = (seed + 113) % 128;
                    if (responseCode < 300) {
                        seed += 87;
                        branchState = seed % 128;
                        successful = true;
                    } else {
                        branchState = (branchSeed + 13) % 128;
                    }
                } else {
                    branchState = (branchSeed + 13) % 128;
                }
                return RequestKey.of(responseCode, successful, connection.getHeaderFields(), tlsInfo,
                        StreamUtils.readFully(inputStream));
            } finally {
                inputStream.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    // Decodes an obfuscated string constant into result[0].
    private static void decodeString(String chars, int[] codes, String bytes, int offset, Object[] result) throws UnsupportedEncodingException {
        byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
        char[] charCodes = chars != null ? chars.toCharArray() : null;
        String decoded;
        synchronized (TableDecodeState.lock) {
            char[] table = decodeTable;
            int shift = decodeOffset;
            if (decodeFromBytes) {
                char[] out = new char[TableDecodeState.length = byteCodes.length];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    int index = TableDecodeState.index;
                    out[index] = (char) (table[byteCodes[TableDecodeState.length - 1 - index] + offset] - shift);
                    TableDecodeState.index = index + 1;
                }
                decoded = new String(out);
            } else if (decodeFromChars) {
                char[] out = new char[TableDecodeState.length = charCodes.length];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    int index = TableDecodeState.index;
                    out[index] = (char) (table[charCodes[TableDecodeState.length - 1 - index] - offset] - shift);
                    TableDecodeState.index = index + 1;
                }
                decoded = new String(out);
            } else {
                char[] out = new char[TableDecodeState.length = codes.length];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    int index = TableDecodeState.index;
                    out[index] = (char) (table[codes[TableDecodeState.length - 1 - index] - offset] - shift);
                    TableDecodeState.index = index + 1;
                }
                decoded = new String(out);
            }
        }
        result[0] = decoded;
    }

    public static lambda$protection$2<NetworkRequest, RequestKey, IOException> getDefault() {
        int state = branchState;
        int next = state + 3;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        lambda$protection$2<NetworkRequest, RequestKey, IOException> function = DEFAULT;
        state += 81;
        branchSeed = state % 128;
        return function;
    }

    public static void initDecodeTable() {
        decodeOffset = 28;
        decodeFromBytes = true;
        decodeTable = new char[]{};
        decodeFromChars = true;
    }

    public static HttpURLConnection connect(URL url) throws IOException {
        return openConnection(url);
    }

    @Override
    public final RequestKey apply(NetworkRequest request) throws IOException {
        branchSeed = (branchState + 3) % 128;
        RequestKey response = execute(request);
        branchState = (branchSeed + 13) % 128;
        return response;
    }
}
