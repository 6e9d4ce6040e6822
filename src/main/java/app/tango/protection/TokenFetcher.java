/*
 * Obtains a token through two HTTP exchanges: it sends a GET to the endpoint carrying an encoded
 * challenge request as a query parameter, then parses the challenge. From the challenge it derives
 * device parameters, a payload and a solution, and sends these in a POST together with client,
 * device and environment info. The parsed token's value goes to the receiver, and the token is
 * wrapped with its start time and lifetime in milliseconds. Failures are turned into exceptions
 * that carry the clock time and, where known, a retry delay. Instances come only from create, and
 * apply is the per-call entry point. Header names and messages come from the static decoders,
 * which share the tables that initDecoderTables sets and serialize their work on lock objects.
 */
package app.tango.protection;

import handlers.TokenValueMapper;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Acts as a one-argument function: apply takes the previous token holder and returns the fetch
 * result. All collaborators are final fields, so one instance can be reused for repeated fetches.
 */
public final class TokenFetcher implements com.welrorel.protection.functional.lambda$protection$4 {
    // Lookup tables and switches for the string decoders below.
    public static char[] charTable;
    /**
     * When true, decodeTable reads its byte input. This flag is checked before decodeFromChars, so
     * the char and int inputs are used only when it is false.
     */
    public static boolean decodeFromBytes;
    /**
     * Picks the char branch of decodeTable when decodeFromBytes is false. When both flags are
     * false, the int array is used.
     */
    public static boolean decodeFromChars;
    /**
     * Subtracted from every character in decodeShifted after the shift is added. initDecoderTables
     * sets it to 7.
     */
    public static int shiftOffset;
    /**
     * Subtracted from each table entry that decodeTable looks up. initDecoderTables sets it to
     * 187.
     */
    public static int tableBias;
    // Counters driving the opaque branch checks.
    private static int guardCounter = 1;
    /**
     * Equals 1000 ms. It is the retry delay attached when a challenge response cannot be parsed.
     */
    private static final long timeoutMillis = TimeUnit.SECONDS.toMillis(1);
    /**
     * Two entries built in the static initializer. GET requests get these headers, plus a host
     * entry, through resolveHeaders in endpointOf.
     */
    private static final Map<String, String> baseHeaders;
    /**
     * The base entries plus one extra entry. createRequest uses them for the POST.
     */
    private static final Map<String, String> postHeaders;
    /**
     * One shared instance. It is wrapped in a NetworkFailureException when a newly fetched result
     * fails the check against the current clock.
     */
    private static final IOException expiredTokenError;
    private static int guardState;
    private final com.welrorel.protection.functional.$$b<com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6, com.welrorel.protection.model.removeErrorHandler, byte[]> payloadEncoder;
    private final com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.Protection> protectionSupplier;
    private final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.lambda$protection$3, com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3>> tokenRequestEncoder;
    private final com.welrorel.protection.functional.lambda$protection$2<HttpRequest, HttpResponse, IOException> httpClient;
    private final com.welrorel.protection.functional.lambda$protection$2<SerializedData, com.welrorel.protection.model.access$100, com.welrorel.protection.model.ProtectionException> tokenParser;
    private final com.welrorel.protection.functional.lambda$protection$2<SerializedData, com.welrorel.protection.model.ErrorHandler, ResponseParseException> challengeParser;
    /**
     * Read once for the start time of a fetch and again for the time stamped on each failure.
     */
    private final com.welrorel.protection.functional.isSubclassErrorHandlingOn<Long> clock;
    private final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3>, HttpRequest> tokenRequestFactory;
    /**
     * Receives the token value after TokenValueMapper maps it. This happens before the result is
     * checked against the clock.
     */
    private final com.welrorel.protection.functional.Receiver<String> tokenReceiver;
    private final com.welrorel.protection.functional.lambda$protection$4<URL, HttpRequest> challengeRequestFactory;
    /**
     * Built in the constructor by passing challengeRequestSerializer to Encoders.encoding. It is
     * not passed in ready-made.
     */
    private final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.lambda$protection$4, com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$4>> challengeRequestEncoder;
    /**
     * Converted from the URL given to create. The challenge GET is this URI with one query
     * parameter added.
     */
    private final URI endpoint;
    private final com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.getToken> clientInfo;
    private final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.$$b, com.welrorel.protection.model.removeErrorHandler> deviceParamsFactory;
    private final com.welrorel.protection.functional.$$b<com.welrorel.protection.model.removeErrorHandler, byte[], com.welrorel.protection.model.BuildConfig> solutionBuilder;
    /**
     * Opens the scope that encloses only the challenge phase of fetchToken.
     */
    private final ScopeFactory scopeFactory;
    private final com.welrorel.protection.functional.internalFailureToken<CollectionSettings> settings;

    static {
        // Must run before any decodeTable call, because that method reads charTable, tableBias and
        // the branch flags set here.
        initDecoderTables();
        ViewConfiguration.getKeyRepeatDelay();
        KeyEvent.normalizeMetaState(0);
        ExpandableListView.getPackedPositionGroup(0L);
        // Color.green(0) is 0, so the offset is 127. This offset is added to each byte before the
        // table lookup.
        int firstKeyShift = 127 - Color.green(0);
        Object[] firstKeyOut = new Object[1];
        decodeTable(null, "", null, firstKeyShift, firstKeyOut);
        String firstKey = ((String) firstKeyOut[0]).intern();
        // Gravity.getAbsoluteGravity(0, 0) yields 0, so this offset is also 127.
        int firstValueShift = 127 - Gravity.getAbsoluteGravity(0, 0);
        Object[] firstValueOut = new Object[1];
        decodeTable(null,
                "",
                null, firstValueShift, firstValueOut);
        Map.Entry firstEntry = Maps.entry(firstKey, ((String) firstValueOut[0]).intern());
        // Any touch slop below 256 shifts to 0, which gives 127 again.
        int secondKeyShift = 127 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] secondKeyOut = new Object[1];
        decodeTable(null,
                "",
                null, secondKeyShift, secondKeyOut);
        // The map's keys come from the decoded strings. Later header maps are built by copying
        // these entries.
        baseHeaders = Maps.ofEntries(new Map.Entry[]{firstEntry,
                Maps.entry(((String) secondKeyOut[0]).intern(), "")});
        Set<Map.Entry<String, String>> baseEntries = baseHeaders.entrySet();
        int extraKeyLength = KeyEvent.getDeadChar(0, 0) + 12;
        // The measure spec for size 0 and mode 0 is 0, so the shift is 106.
        int extraKeyShift = View.MeasureSpec.makeMeasureSpec(0, 0) + 106;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The sign of the zoom controls timeout sets the rotation. A positive timeout gives 12 - 1
        // = 11.
        int extraKeyRotation = 12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] extraKeyOut = new Object[1];
        decodeShifted(extraKeyLength, extraKeyShift, "", true, extraKeyRotation, extraKeyOut);
        String extraKey = ((String) extraKeyOut[0]).intern();
        int extraValueShift = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
        Object[] extraValueOut = new Object[1];
        decodeTable(null, "", null, extraValueShift, extraValueOut);
        // Merges the base entries with a single extra entry. The POST headers therefore contain
        // everything the GET headers have.
        postHeaders = Maps.fromEntries(com.welrorel.protection.functional.Protection.Protection(baseEntries,
                Collections.singleton(Maps.entry(extraKey, ((String) extraValueOut[0]).intern()))));
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() returns 0.0, so its sign adds 0 and the message decodes to 30
        // characters.
        int messageLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 30;
        // Any window touch slop below 256 shifts to 0, which gives a shift of 106.
        int messageShift = 106 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int messageRotation = 23 - TextUtils.indexOf("", "", 0, 0);
        Object[] messageOut = new Object[1];
        decodeShifted(messageLength, messageShift,
                "",
                false, messageRotation, messageOut);
        String message = ((String) messageOut[0]).intern();
        // The decoded message becomes the text of the shared expiry error.
        expiredTokenError = new IOException(message);
        int guard = guardCounter + 11;
        guardState = guard % 128;
        if (guard % 2 != 0) {
            throw null;
        }
    }

    /**
     * Wires a fetcher from its parts. It creates the token request encoder from
     * TokenRequestSerializer and the token and challenge parsers. It binds url into the token
     * request factory and converts url to the endpoint URI with UrlToUri.
     */
    private static com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.access$100>, com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.functional.removeErrorHandler<com.welrorel.protection.model.access$100, com.welrorel.protection.model.ProtectionException>>> buildClient(com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.Protection> protectionSupplier,
            com.welrorel.protection.functional.lambda$protection$2<HttpRequest, HttpResponse, IOException> httpClient, URL url,
            com.welrorel.protection.functional.$$b<com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6, com.welrorel.protection.model.removeErrorHandler, byte[]> payloadEncoder,
            com.welrorel.protection.functional.lambda$protection$4<URL, HttpRequest> challengeRequestFactory,
            com.welrorel.protection.functional.$$b<URL, com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3>, HttpRequest> postRequestFactory,
            com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.lambda$protection$4, SerializedData> challengeRequestSerializer,
            com.welrorel.protection.functional.isSubclassErrorHandlingOn<Long> clock,
            com.welrorel.protection.functional.Receiver<String> tokenReceiver,
            com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.getToken> clientInfo,
            com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.$$b, com.welrorel.protection.model.removeErrorHandler> deviceParamsFactory,
            com.welrorel.protection.functional.$$b<com.welrorel.protection.model.removeErrorHandler, byte[], com.welrorel.protection.model.BuildConfig> solutionBuilder,
            ScopeFactory scopeFactory,
            com.welrorel.protection.functional.internalFailureToken<CollectionSettings> settings) {
        // The lambda captures url, so every token POST goes to the URL passed to create. Challenge
        // GETs go to the URI derived from that same URL.
        TokenFetcher fetcher = new TokenFetcher(payloadEncoder, protectionSupplier, clock,
                Encoders.encoding(new handlers.TokenRequestSerializer()), httpClient, new parsers.TokenParser(), new parsers.ChallengeParser(),
                request -> applyRequest(postRequestFactory, url, request), tokenReceiver, challengeRequestFactory, challengeRequestSerializer,
                (URI) com.welrorel.protection.functional.addErrorHandler.Protection(new handlers.UrlToUri(), url), clientInfo, deviceParamsFactory, solutionBuilder,
                scopeFactory, settings);
        guardState = (guardCounter + 33) % 128;
        return fetcher;
    }

    /**
     * Builds a POST to url. The headers are postHeaders plus an entry holding url's host, and the
     * body is the encoded token's $$a field.
     */
    private static HttpRequest createRequest(URL url, com.welrorel.protection.model.internalFailureToken token) {
        guardState = (guardCounter + 117) % 128;
        HttpRequest request = HttpRequest.post(url, resolveHeaders(postHeaders, url), token.$$a);
        int guard = guardState + 61;
        guardCounter = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
        return request;
    }

    /**
     * Resets the shared decoder state. With decodeFromBytes set to true, decodeTable takes its
     * byte branch.
     */
    public static void initDecoderTables() {
        shiftOffset = 7;
        tableBias = 187;
        decodeFromBytes = true;
        charTable = new char[]{};
        decodeFromChars = true;
    }

    /**
     * Performs one full fetch: challenge GET, payload and solution, token POST, parse, hand-off to
     * the receiver, and the lifetime check. IOException and ResponseParseException are mapped to
     * the model's exception types. Any other throwable is rethrown unchanged.
     */
    private com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.model.access$100> fetchToken(com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.access$100> previousToken) {
        try {
            // Taken before any network call, so the token's lifetime is counted from the start of
            // the fetch.
            long startedAt = clock.get().longValue();
            com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.model.access$100> result;
            try {
                com.welrorel.protection.model.ErrorHandler challenge;
                com.welrorel.protection.model.removeErrorHandler deviceParams;
                byte[] payload;
                // The scope stays open while the challenge is fetched and solved.
                try (ScopeFactory.Scope scope = scopeFactory.open(com.welrorel.protection.model.access$000.access$000)) {
                    com.welrorel.protection.model.Protection protection = protectionSupplier.get();
                    // The challenge request is built around the previous token holder, so each
                    // fetch sends what the last one produced.
                    com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$4> encodedChallengeRequest = challengeRequestEncoder.apply(new com.welrorel.protection.model.lambda$protection$4(previousToken));
                    // getKeyRepeatDelay() shifted right by 16 is 0 for any delay under 65536 ms,
                    // so the key is one character long.
                    int keyLength = 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    // PointF.length(0, 0) is 0, so its sign adds nothing and the shift is 119.
                    float length = PointF.length(0.0F, 0.0F);
                    int keyShift = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 119;
                    // A repeat timeout below 65536 gives rotation 1. Rotating a one-character
                    // array by 1 leaves it unchanged.
                    int keyRotation = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
                    Object[] keyOut = new Object[1];
                    decodeShifted(keyLength, keyShift, "", true, keyRotation, keyOut);
                    // Adds a single query parameter to the endpoint. Its value is the encoded
                    // challenge request's $$a field.
                    HttpRequest challengeRequest = challengeRequestFactory.apply(Urls.withQuery(endpoint,
                            Collections.singletonMap(((String) keyOut[0]).intern(), encodedChallengeRequest.$$a)));
                    HttpResponse challengeResponse = httpClient.apply(challengeRequest);
                    // extractResponse throws for a non-successful status, so the parser only ever
                    // sees the body of a successful response.
                    challenge = challengeParser.apply(new SerializedData(extractResponse(challengeResponse)));
                    // Combines the protection object, the date reported in the challenge response
                    // and the parsed challenge. Device parameters are derived from this context.
                    com.welrorel.protection.model.$$b challengeContext = new com.welrorel.protection.model.$$b(protection,
                            challengeResponse.date, challenge);
                    deviceParams = deviceParamsFactory.apply(challengeContext);
                    payload = payloadEncoder.apply(challenge.ErrorHandler, deviceParams);
                }
                // Runs after the try-with-resources block, so the scope has already closed. The
                // scope covers fetching, parsing and payload encoding, but not solution building.
                com.welrorel.protection.model.BuildConfig solution = solutionBuilder.apply(deviceParams, payload);
                // Device and environment info are each mapped from the optional settings through
                // their own mapper. They are not built eagerly here.
                com.welrorel.protection.functional.internalFailureToken deviceInfo = settings.$$b(new DeviceInfoMapper());
                com.welrorel.protection.functional.internalFailureToken environmentInfo = settings.$$b(new handlers.EnvironmentInfoMapper());
                // The token request carries the challenge's $$a field, the solution, the client
                // info, the device info and the environment info, in that order.
                com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3> tokenRequest = tokenRequestEncoder.apply(new com.welrorel.protection.model.lambda$protection$3(challenge.$$a,
                        solution, clientInfo, deviceInfo, environmentInfo));
                // tokenRequestFactory is the lambda from buildClient, so this POST targets the url
                // given to create.
                HttpResponse tokenResponse = httpClient.apply(tokenRequestFactory.apply(tokenRequest));
                com.welrorel.protection.model.access$100 token = tokenParser.apply(new SerializedData(extractResponse(tokenResponse)));
                // The receiver is fed before the check below. It therefore sees the token value
                // even when the fetch then fails.
                token.BuildConfig.$$b(new TokenValueMapper()).Protection(tokenReceiver);
                // The token's Protection field is in seconds and is converted to milliseconds
                // here. For example, 300 becomes 300000.
                result = new com.welrorel.protection.model.isSubclassErrorHandlingOn<>(token, startedAt,
                        TimeUnit.SECONDS.toMillis(token.Protection));
                // Checks the new result against a fresh clock reading. If the check fails, the
                // fetch ends with the shared expiry error instead of returning.
                if (!result.BuildConfig(clock.get().longValue())) {
                    throw new com.welrorel.protection.model.NetworkFailureException(expiredTokenError,
                            clock.get().longValue());
                }
            } catch (IOException e) {
                // Either HTTP call can raise this. The failure is stamped with the current clock
                // time and carries no retry delay.
                throw new com.welrorel.protection.model.NetworkFailureException(e, clock.get().longValue());
            } catch (ResponseParseException e) {
                // A challenge that cannot be parsed is reported with a fixed 1000 ms retry delay,
                // taken from timeoutMillis.
                throw new com.welrorel.protection.model.createDefaultErrorHandlerMap(e,
                        clock.get().longValue(),
                        com.welrorel.protection.functional.internalFailureToken.Protection(Long.valueOf(timeoutMillis)));
            }
            int guard = guardState + 3;
            guardCounter = guard % 128;
            if (guard % 2 == 0) {
                int trap = 78 / 0;
            }
            return result;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows the original throwable unchanged. Checked exceptions such as
            // ProtectionException therefore leave this method without being wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Public factory. It supplies GetRequestFactory for the challenge request and
     * PostRequestFactory for the token request, and delegates all other wiring to buildClient.
     */
    public static com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.access$100>, com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.functional.removeErrorHandler<com.welrorel.protection.model.access$100, com.welrorel.protection.model.ProtectionException>>> create(com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.Protection> protectionSupplier,
            com.welrorel.protection.functional.lambda$protection$2<HttpRequest, HttpResponse, IOException> httpClient, URL url,
            com.welrorel.protection.functional.$$b<com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6, com.welrorel.protection.model.removeErrorHandler, byte[]> payloadEncoder,
            com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.lambda$protection$4, SerializedData> challengeRequestSerializer,
            com.welrorel.protection.functional.isSubclassErrorHandlingOn<Long> clock,
            com.welrorel.protection.functional.Receiver<String> tokenReceiver,
            com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.getToken> clientInfo,
            com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.$$b, com.welrorel.protection.model.removeErrorHandler> deviceParamsFactory,
            com.welrorel.protection.functional.$$b<com.welrorel.protection.model.removeErrorHandler, byte[], com.welrorel.protection.model.BuildConfig> solutionBuilder,
            ScopeFactory scopeFactory,
            com.welrorel.protection.functional.internalFailureToken<CollectionSettings> settings) {
        int guard = guardCounter + 9;
        guardState = guard % 128;
        if (guard % 2 != 0) {
            buildClient(protectionSupplier, httpClient, url, payloadEncoder, new requests.GetRequestFactory(), new handlers.PostRequestFactory(), challengeRequestSerializer, clock, tokenReceiver, clientInfo, deviceParamsFactory, solutionBuilder, scopeFactory, settings);
            throw null;
        }
        return buildClient(protectionSupplier, httpClient, url, payloadEncoder, new requests.GetRequestFactory(), new handlers.PostRequestFactory(), challengeRequestSerializer, clock, tokenReceiver, clientInfo, deviceParamsFactory, solutionBuilder, scopeFactory, settings);
    }

    /**
     * Builds a GET to url with baseHeaders plus an entry holding url's host. getRequestFor exposes
     * it publicly.
     */
    private static HttpRequest endpointOf(URL url) {
        int guard = guardState + 33;
        guardCounter = guard % 128;
        if (guard % 2 == 0) {
            HttpRequest.get(url, resolveHeaders(baseHeaders, url));
            throw null;
        }
        HttpRequest request = HttpRequest.get(url, resolveHeaders(baseHeaders, url));
        int nextGuard = guardState + 73;
        guardCounter = nextGuard % 128;
        if (nextGuard % 2 == 0) {
            throw null;
        }
        return request;
    }

    /**
     * Passes fetchToken to a wrapper together with ProtectionException.class, applies the result
     * to the previous token, and then maps it through ResultWrapper and FailureMapper. This gives
     * the result type that apply returns.
     */
    private com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.functional.removeErrorHandler<com.welrorel.protection.model.access$100, com.welrorel.protection.model.ProtectionException>> fetchCatching(com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.access$100> previousToken) {
        guardCounter = (guardState + 69) % 128;
        com.welrorel.protection.model.isSubclassErrorHandlingOn result = (com.welrorel.protection.model.isSubclassErrorHandlingOn) ((com.welrorel.protection.functional.removeErrorHandler) com.welrorel.protection.functional.lambda$createDefaultErrorHandlerMap$6.Protection(this::fetchToken,
                com.welrorel.protection.model.ProtectionException.class).apply(previousToken)).$$a(new handlers.ResultWrapper())
                .BuildConfig(new handlers.FailureMapper());
        guardCounter = (guardState + 37) % 128;
        return result;
    }

    private static com.welrorel.protection.model.isSubclassErrorHandlingOn toFailure(com.welrorel.protection.model.ProtectionException e) {
        int guard = guardState + 47;
        guardCounter = guard % 128;
        if (guard % 2 == 0) {
            com.welrorel.protection.model.lambda$handleToken$5.$$a(e);
            throw null;
        }
        return com.welrorel.protection.model.lambda$handleToken$5.$$a(e);
    }

    /**
     * Tests whether s begins with a decoded prefix. A null s throws NullPointerException at
     * startsWith.
     */
    private static Boolean hasPrefix(String s) {
        int guard = guardState + 55;
        guardCounter = guard % 128;
        Object prefix;
        if (guard % 2 == 0) {
            int prefixLength = 72 >> ViewConfiguration.getScrollBarFadeDuration() % 123;
            int prefixShift = ExpandableListView.getPackedPositionChild(1L) * 118;
            int prefixRotation = 5 >> ImageFormat.getBitsPerPixel(0);
            Object[] prefixOut = new Object[1];
            decodeShifted(prefixLength, prefixShift, "", true, prefixRotation, prefixOut);
            prefix = prefixOut[0];
        } else {
            // A scroll bar fade duration below 65536 shifts to 0, so the prefix is 8 characters
            // long.
            int prefixLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8;
            int prefixShift = ExpandableListView.getPackedPositionChild(0L) + 99;
            int prefixRotation = 5 - ImageFormat.getBitsPerPixel(0);
            Object[] prefixOut = new Object[1];
            decodeShifted(prefixLength, prefixShift, "", true, prefixRotation, prefixOut);
            prefix = prefixOut[0];
        }
        Boolean result = s.startsWith(((String) prefix).intern());
        guardState = (guardCounter + 63) % 128;
        return result;
    }

    /**
     * Calls the request factory with the bound URL and the encoded token. This is the body of the
     * tokenRequestFactory lambda.
     */
    private static HttpRequest applyRequest(com.welrorel.protection.functional.$$b<URL, com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3>, HttpRequest> factory, URL url,
            com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3> token) {
        int guard = guardCounter + 63;
        guardState = guard % 128;
        int parity = guard % 2;
        HttpRequest request = factory.apply(url, token);
        if (parity != 0) {
            throw null;
        }
        guardState = (guardCounter + 69) % 128;
        return request;
    }

    /**
     * Builds device info from the collection settings with a new DeviceInfoBuilder. deviceInfoFor
     * exposes it publicly.
     */
    private static DeviceInfo buildDeviceInfo(CollectionSettings settings) {
        DeviceInfo deviceInfo = new DeviceInfoBuilder()
                .build(settings);
        guardState = (guardCounter + 21) % 128;
        return deviceInfo;
    }

    /**
     * Returns the body of a successful response. Otherwise it throws with a retry delay read from
     * a response header: the header's values pass through HeaderPrefixFilter, HeaderValueExtractor
     * and NumberParser.
     */
    private String extractResponse(HttpResponse response) throws com.welrorel.protection.model.createDefaultErrorHandlerMap {
        int counter = guardCounter;
        int guard = counter + 105;
        guardState = guard % 128;
        if (guard % 2 != 0) {
            boolean successful = response.successful;
            int trap = 79 / 0;
            if (successful) {
                counter += 67;
                guardState = counter % 128;
                return response.body;
            }
        } else if (response.successful) {
            counter += 67;
            guardState = counter % 128;
            return response.body;
        }
        // Headers are looked up by a decoded key, with an empty list passed as the fallback for
        // the lookup.
        Map headers = response.headers;
        // Thread ids stay below 2^22, so the shift gives 0 and the key length is 13.
        int keyLength = (android.os.Process.myTid() >> 22) + 13;
        int keyShift = ExpandableListView.getPackedPositionChild(0L) + 104;
        // A maximum fling velocity below 65536 gives rotation 13. Rotating a 13-character array by
        // 13 leaves it unchanged.
        int keyRotation = 13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] keyOut = new Object[1];
        decodeShifted(keyLength, keyShift, "", true, keyRotation, keyOut);
        com.welrorel.protection.functional.internalFailureToken delaySeconds = com.welrorel.protection.functional.BuildConfig.BuildConfig((Iterable) com.welrorel.protection.functional.internalFailureToken.ErrorHandler(headers.get(((String) keyOut[0])
                .intern())).$$b(Collections.emptyList()), new HeaderPrefixFilter()).$$b(new handlers.HeaderValueExtractor()).ErrorHandler(new handlers.NumberParser());
        TimeUnit unit = TimeUnit.SECONDS;
        // Converts the parsed delay from seconds to milliseconds. For example, a header value of
        // 30 becomes a delay of 30000.
        com.welrorel.protection.functional.internalFailureToken delayMillis = delaySeconds.$$b((com.welrorel.protection.functional.lambda$protection$4<Long, Long>) seconds -> {
            return unit.toMillis(seconds);
        });
        StringBuilder builder = new StringBuilder();
        // A touch slop below 256 gives a 23-character prefix. resolveSizeAndState(0, 0, 0) is 0,
        // so the shift is 106.
        int messageLength = 23 - (ViewConfiguration.getTouchSlop() >> 8);
        int messageShift = 106 - View.resolveSizeAndState(0, 0, 0);
        int messageRotation = (ViewConfiguration.getPressedStateDuration() >> 16) + 14;
        Object[] messageOut = new Object[1];
        decodeShifted(messageLength, messageShift,
                "",
                false, messageRotation, messageOut);
        // The status code is appended to the decoded text. For a 503 response, the message ends in
        // "503".
        String message = builder.append(((String) messageOut[0]).intern()).append(response.statusCode).toString();
        IOException error = new IOException(message);
        long now = clock.get().longValue();
        // The exception carries the current clock time and the delay, which stays empty when no
        // header value parses as a number.
        throw new com.welrorel.protection.model.createDefaultErrorHandlerMap(error, now, delayMillis);
    }

    /**
     * Rewraps the value of result and copies its ErrorHandler and Protection fields unchanged.
     * wrappedResult exposes it publicly.
     */
    private static com.welrorel.protection.model.isSubclassErrorHandlingOn withResult(com.welrorel.protection.model.isSubclassErrorHandlingOn result) {
        com.welrorel.protection.model.isSubclassErrorHandlingOn wrapped = new com.welrorel.protection.model.isSubclassErrorHandlingOn<>(com.welrorel.protection.functional.removeErrorHandler.$$a(result.get()),
                result.ErrorHandler, result.Protection);
        guardState = (guardCounter + 115) % 128;
        return wrapped;
    }

    /**
     * Parses a whole decimal number into a value-holding result. "120" gives 120, while "abc",
     * "1.5" or null give the empty result, because Long.parseLong throws NumberFormatException for
     * each of them.
     */
    private static com.welrorel.protection.functional.internalFailureToken parseNumber(String s) {
        guardCounter = (guardState + 23) % 128;
        com.welrorel.protection.functional.internalFailureToken number;
        try {
            number = com.welrorel.protection.functional.internalFailureToken.Protection(Long.valueOf(Long.parseLong(s)));
        } catch (NumberFormatException e) {
            return com.welrorel.protection.functional.internalFailureToken.Protection();
        }
        guardState = (guardCounter + 3) % 128;
        return number;
    }

    private static String extractValue(String s) {
        int guard = guardState + 1;
        guardCounter = guard % 128;
        // In the '=' branch, the value is everything after the first '='. For example, "a=30"
        // gives "30". Input with no '=' makes indexOf return -1, so the start is 0 and the whole
        // string comes back.
        String value = s.substring(guard % 2 == 0 ? s.indexOf(113) : s.indexOf(61) + 1);
        guardState = (guardCounter + 61) % 128;
        return value;
    }

    private static String tokenValue(com.welrorel.protection.model.handleToken token) {
        int counter = guardCounter;
        guardState = (counter + 13) % 128;
        String value = token.$$a;
        guardState = (counter + 37) % 128;
        return value;
    }

    /**
     * Returns a new map holding every given entry plus one entry whose key is decoded and whose
     * value is url's host. The input map is left as it is.
     */
    private static Map<String, String> resolveHeaders(Map<String, String> headers, URL url) {
        guardState = (guardCounter + 87) % 128;
        Set<Map.Entry<String, String>> entries = headers.entrySet();
        // A tap timeout below 65536 ms gives a 10-character key.
        int keyLength = (ViewConfiguration.getTapTimeout() >> 16) + 10;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos() is positive once the clock has run, so the shift is 91.
        int keyShift = 92 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        // A maximum drawing cache size below 2^24 bytes gives rotation 3.
        int keyRotation = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3;
        Object[] keyOut = new Object[1];
        decodeShifted(keyLength, keyShift, "", true, keyRotation, keyOut);
        Map resolved = Maps.fromEntries(com.welrorel.protection.functional.Protection.Protection(entries,
                Collections.singleton(Maps.entry(((String) keyOut[0]).intern(), url.getHost()))));
        int guard = guardState + 61;
        guardCounter = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
        return resolved;
    }

    // Decodes a string by reading the character table backwards through the given indices.
    private static void decodeTable(String encodedChars, String encodedBytes, int[] encodedInts, int offset, Object[] out) {
        try {
            byte[] bytes = (byte[]) (encodedBytes != null ? encodedBytes.getBytes("") : encodedBytes);
            char[] chars = (char[]) (encodedChars != null ? encodedChars.toCharArray() : encodedChars);
            String decoded;
            synchronized (TableDecoderState.lock) {
                char[] table = charTable;
                int bias = tableBias;
                if (decodeFromBytes) {
                    char[] result = new char[TableDecoderState.length = bytes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int target = TableDecoderState.index;
                        int last = TableDecoderState.length - 1;
                        int current = TableDecoderState.index;
                        result[target] = (char) (table[bytes[last - current] + offset] - bias);
                        TableDecoderState.index = current + 1;
                    }
                    decoded = new String(result);
                } else if (decodeFromChars) {
                    char[] result = new char[TableDecoderState.length = chars.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int target = TableDecoderState.index;
                        int last = TableDecoderState.length - 1;
                        int current = TableDecoderState.index;
                        result[target] = (char) (table[chars[last - current] - offset] - bias);
                        TableDecoderState.index = current + 1;
                    }
                    decoded = new String(result);
                } else {
                    char[] result = new char[TableDecoderState.length = encodedInts.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int target = TableDecoderState.index;
                        int last = TableDecoderState.length - 1;
                        int current = TableDecoderState.index;
                        result[target] = (char) (table[encodedInts[last - current] - offset] - bias);
                        TableDecoderState.index = current + 1;
                    }
                    decoded = new String(result);
                }
            }
            out[0] = decoded;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string by shifting each character, then optionally rotating and reversing it.
    private static void decodeShifted(int length, int shift, String encoded, boolean reverse, int rotation, Object[] out) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        synchronized (ShiftDecoderState.lock) {
            char[] result = new char[length];
            ShiftDecoderState.index = 0;
            while (true) {
                int index = ShiftDecoderState.index;
                if (index >= length) {
                    break;
                }
                ShiftDecoderState.current = chars[index];
                result[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + shift);
                int position = ShiftDecoderState.index;
                result[position] -= shiftOffset;
                ShiftDecoderState.index = position + 1;
            }
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int tail = ShiftDecoderState.rotation;
                System.arraycopy(copy, 0, result, length - tail, tail);
                int head = ShiftDecoderState.rotation;
                System.arraycopy(copy, head, result, 0, length - head);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoderState.index = 0;
                while (true) {
                    int index = ShiftDecoderState.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = result[length - index - 1];
                    index++;
                    ShiftDecoderState.index = index;
                }
                result = reversed;
            }
            decoded = new String(result);
        }
        out[0] = decoded;
    }

    /**
     * Builds environment info from the collection settings through the static
     * EnvironmentInfoFactory.create. environmentInfoFor exposes it publicly.
     */
    private static EnvironmentInfo buildEnvironmentInfo(CollectionSettings settings) {
        new EnvironmentInfoFactory();
        EnvironmentInfo environmentInfo = EnvironmentInfoFactory.create(settings);
        int guard = guardCounter + 117;
        guardState = guard % 128;
        if (guard % 2 != 0) {
            throw null;
        }
        return environmentInfo;
    }

    private TokenFetcher(com.welrorel.protection.functional.$$b<com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6, com.welrorel.protection.model.removeErrorHandler, byte[]> payloadEncoder,
            com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.Protection> protectionSupplier,
            com.welrorel.protection.functional.isSubclassErrorHandlingOn<Long> clock,
            com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.lambda$protection$3, com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3>> tokenRequestEncoder,
            com.welrorel.protection.functional.lambda$protection$2<HttpRequest, HttpResponse, IOException> httpClient,
            com.welrorel.protection.functional.lambda$protection$2<SerializedData, com.welrorel.protection.model.access$100, com.welrorel.protection.model.ProtectionException> tokenParser,
            com.welrorel.protection.functional.lambda$protection$2<SerializedData, com.welrorel.protection.model.ErrorHandler, ResponseParseException> challengeParser,
            com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3>, HttpRequest> tokenRequestFactory,
            com.welrorel.protection.functional.Receiver<String> tokenReceiver,
            com.welrorel.protection.functional.lambda$protection$4<URL, HttpRequest> challengeRequestFactory,
            com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.lambda$protection$4, SerializedData> challengeRequestSerializer,
            URI endpoint, com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.getToken> clientInfo,
            com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.$$b, com.welrorel.protection.model.removeErrorHandler> deviceParamsFactory,
            com.welrorel.protection.functional.$$b<com.welrorel.protection.model.removeErrorHandler, byte[], com.welrorel.protection.model.BuildConfig> solutionBuilder,
            ScopeFactory scopeFactory,
            com.welrorel.protection.functional.internalFailureToken<CollectionSettings> settings) {
        this.payloadEncoder = payloadEncoder;
        this.protectionSupplier = protectionSupplier;
        this.tokenRequestEncoder = tokenRequestEncoder;
        this.httpClient = httpClient;
        this.tokenParser = tokenParser;
        this.challengeParser = challengeParser;
        this.clock = clock;
        this.tokenRequestFactory = tokenRequestFactory;
        this.tokenReceiver = tokenReceiver;
        this.challengeRequestFactory = challengeRequestFactory;
        // The only field that is not stored as given: the challenge serializer is wrapped into an
        // encoder here.
        this.challengeRequestEncoder = Encoders.encoding(challengeRequestSerializer);
        this.endpoint = endpoint;
        this.clientInfo = clientInfo;
        this.deviceParamsFactory = deviceParamsFactory;
        this.solutionBuilder = solutionBuilder;
        this.scopeFactory = scopeFactory;
        this.settings = settings;
    }

    // Public accessors for the private helpers above.
    public static String headerValue(String s) {
        return extractValue(s);
    }

    public static String tokenValueOf(com.welrorel.protection.model.handleToken token) {
        return tokenValue(token);
    }

    public static Boolean startsWithPrefix(String s) {
        return hasPrefix(s);
    }

    public static HttpRequest getRequestFor(URL url) {
        return endpointOf(url);
    }

    public static HttpRequest postRequestFor(URL url, com.welrorel.protection.model.internalFailureToken token) {
        return createRequest(url, token);
    }

    public static com.welrorel.protection.functional.internalFailureToken parsedNumber(String s) {
        return parseNumber(s);
    }

    public static com.welrorel.protection.model.isSubclassErrorHandlingOn failureResult(com.welrorel.protection.model.ProtectionException e) {
        return toFailure(e);
    }

    public static DeviceInfo deviceInfoFor(CollectionSettings settings) {
        return buildDeviceInfo(settings);
    }

    public static EnvironmentInfo environmentInfoFor(CollectionSettings settings) {
        return buildEnvironmentInfo(settings);
    }

    public static com.welrorel.protection.model.isSubclassErrorHandlingOn wrappedResult(com.welrorel.protection.model.isSubclassErrorHandlingOn result) {
        return withResult(result);
    }

    @Override
    public final Object apply(Object input) {
        int guard = guardState + 101;
        guardCounter = guard % 128;
        int parity = guard % 2;
        com.welrorel.protection.functional.internalFailureToken previousToken = (com.welrorel.protection.functional.internalFailureToken) input;
        if (parity == 0) {
            fetchCatching(previousToken);
            throw null;
        }
        com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.functional.removeErrorHandler<com.welrorel.protection.model.access$100, com.welrorel.protection.model.ProtectionException>> result = fetchCatching(previousToken);
        int nextGuard = guardState + 37;
        guardCounter = nextGuard % 128;
        if (nextGuard % 2 == 0) {
            throw null;
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
