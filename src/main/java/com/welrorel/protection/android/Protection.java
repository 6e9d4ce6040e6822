/*
 * Builds and serves protection tokens. The static factories decode a few string constants and use
 * them for an endpoint path, a preferences file and a storage key. They wire a TokenFetcher, a
 * preferences-backed TokenStore and an optional TokenRefresher into a Deferred that starts
 * fetching on a single-thread executor as soon as an instance is built. Callers then read the one
 * pending result, either with blockingGetToken or asynchronously with getToken. Each read passes a
 * successful token to the timing reporter and formats it into a string. Throwables that are not
 * Exceptions go through a shared static map of ErrorHandlers, and a static flag chooses
 * exact-class or supertype matching.
 */
package com.welrorel.protection.android;

import timing.Loader;

import codec.HashUtil;
import codec.TokenDecoder;
import codec.TokenEncoder;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.o.ByteEncoder;
import app.tango.core.Charsets;
import app.tango.core.CipherState;
import app.tango.o.Deferred;
import app.tango.core.Encoding;
import app.tango.core.EnvironmentProbe;
import app.tango.core.ExecutorReceiver;
import app.tango.core.KeyDecoder;
import app.tango.core.PayloadSerializer;
import app.tango.core.PlatformService;
import app.tango.core.ProbeReporter;
import app.tango.o.RequestKey;
import app.tango.core.RequestSpec;
import app.tango.core.StructuredData;
import app.tango.core.StructuredDataException;
import app.tango.core.TokenFetcher;
import app.tango.core.TokenParser;
import app.tango.o.TokenRefresher;
import app.tango.core.TokenSerializer;
import app.tango.core.TokenStore;
import app.tango.core.TokenStoreFactory;
import app.tango.core.Transport;
import app.tango.o.UrlUtils;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.functional.ThrowingFunction;
import com.welrorel.protection.functional.ValueFunction;
import com.welrorel.protection.model.InternalFailureException;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.PresetToken;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.Timed;
import com.welrorel.protection.model.Token;
import com.welrorel.protection.model.TokenLabel;
import com.welrorel.protection.model.TokenPayload;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Protection {
    // Key and table from which decryptString recovers the encoded string constants.
    public static long stringKey;
    // Counters advanced on every call; some branches depend on their parity.
    private static int stepCount = 1;
    public static char[] encryptedChars;
    /**
     * Label passed to PayloadSerializer for every payload; it is decoded once in the static
     * initializer, so it is the same for all instances.
     */
    private static final TokenLabel tokenLabel;
    /**
     * Shared by every instance and consulted only for Throwables that are not Exceptions. The
     * plain HashMap has no synchronization, so registering or removing handlers while a fetch is
     * failing happens without any coordination.
     */
    private static final HashMap<Class<?>, ErrorHandler> errorHandlers;
    // When set, a handler registered for a class also handles its subclasses.
    private static boolean verbose;
    private static int stepParity;
    /**
     * The single fetch result for this instance; every blockingGetToken and getToken call reads
     * this same Deferred rather than starting a new fetch.
     */
    private final Deferred<Result<Token, ProtectionException>> pendingToken;
    /**
     * Receives each successful token with its timing; the public factory sets it to reportResult.
     */
    private final Receiver<Timed<Token>> tokenSink;
    /**
     * Turns a token into the string given to callers, using a Random-backed int source, so two
     * reads of the same token need not give the same string.
     */
    private final ValueFunction<Token, String> tokenFormatter;

    static {
        // Must run before the first decryptString call, because it installs the table and key that
        // the decryption reads.
        loadStringTable();
        TextUtils.indexOf("", "");
        TextUtils.getCapsMode("", 0, 0);
        SystemClock.currentThreadTimeMillis();
        View.resolveSize(0, 0);
        ViewConfiguration.getJumpTapTimeout();
        TextUtils.indexOf("", '0');
        int labelLength = 178 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int labelOffset = 181 - Color.red(0);
        char labelMask = (char) Drawable.resolveOpacity(0, 0);
        Object[] label = new Object[1];
        // The three arguments computed above pick the slice of the table and the mask used to
        // decode the token label.
        decryptString(labelLength, labelOffset, labelMask, label);
        String labelText = ((String) label[0]).intern();
        tokenLabel = new TokenLabel(labelText);
        // Starts with one entry, UnsatisfiedLinkError, handled by an ErrorHandlerAdapter over a
        // StringForwarderTwo logger.
        errorHandlers = createDefaultErrorHandlerMap();
        // Exact-class matching is the default, so a handler applies only to the very class it was
        // registered for until setSubclassErrorHandlingOn(true) is called.
        verbose = false;
        int next = stepCount + 27;
        stepParity = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public static void loadStringTable() {
        encryptedChars = new char[]{};
        stringKey = -3529426943614231155L;
    }

    /**
     * Default entry point: uses the Transport handler factory, a Loader as the clock, a
     * StringForwarderOne logger, no preset token and no platform service.
     */
    public static Protection protection(Context context, URL url) {
        int step = stepParity + 73;
        stepCount = step % 128;
        Protection protection = step % 2 == 0
                ? protection(context, url, Transport.getHandlerFactory(), new Loader(), new StringForwarderOne(),
                Optional.empty(), false)
                : protection(context, url, Transport.getHandlerFactory(), new Loader(), new StringForwarderOne(),
                Optional.empty(), false);
        int next = stepCount + 125;
        stepParity = next % 128;
        if (next % 2 != 0) {
            int unused = 39 / 0;
        }
        return protection;
    }

    // Decodes length chars starting at offset in the encrypted string table.
    private static void decryptString(int length, int offset, char mask, Object[] out) {
        String result;
        synchronized (CipherState.lock) {
            // CipherState.index is a shared static that serves as the loop counter. Holding
            // CipherState.lock keeps concurrent decodes from moving each other's position.
            char[] chars = new char[length];
            CipherState.index = 0;
            while (true) {
                int index = CipherState.index;
                if (index >= length) {
                    break;
                }
                // Each output char is the table char at offset + index, XORed with index *
                // stringKey and with mask, then cut to 16 bits. At index 0 the key term is zero,
                // so the first char is just the table char XOR mask.
                chars[index] = (char) (int) (encryptedChars[offset + index] ^ index * stringKey ^ mask);
                index++;
                CipherState.index = index;
            }
            result = new String(chars);
        }
        // The result is returned through a one-element array; callers read out[0] and intern it.
        out[0] = result;
    }

    /**
     * Same wiring as the default factory, except that str is decoded by KeyDecoder into a
     * PresetToken. A preset token also turns on the timing log messages in the executor-based
     * factory.
     */
    public static Protection protection(Context context, URL url, String str) {
        Protection protection = protection(context, url, Transport.getHandlerFactory(), new Loader(), new StringForwarderOne(),
                Optional.of(new PresetToken(KeyDecoder.decode(str))),
                false);
        stepParity = (stepCount + 19) % 128;
        return protection;
    }

    /**
     * With usePlatformService true, a TokenRefresher is attached, but only if a PlatformService is
     * found for the context.
     */
    public static Protection protection(Context context, URL url, boolean usePlatformService) {
        stepCount = (stepParity + 47) % 128;
        Protection protection = protection(context, url, Transport.getHandlerFactory(), new Loader(), new StringForwarderOne(),
                Optional.empty(), usePlatformService);
        int next = stepParity + 63;
        stepCount = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return protection;
    }

    private static Protection protection(Context context, URL url,
            ThrowingFunction<RequestSpec, RequestKey, IOException> throwingFunction,
            Supplier<Long> clock, Receiver<String> logger,
            Optional<PresetToken> presetToken,
            boolean usePlatformService) {
        stepParity = (stepCount + 71) % 128;
        int pathLength = View.resolveSize(0, 0) + 29;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int pathOffset = -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char pathMask = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        Object[] path = new Object[1];
        decryptString(pathLength, pathOffset, pathMask, path);
        // The fetch endpoint is a decoded relative path resolved against the caller's URL, so a
        // base URL with or without a trailing path segment can give different endpoints.
        URL endpoint = UrlUtils.resolve(url, ((String) path[0]).intern());
        Context applicationContext = context.getApplicationContext();
        int prefsLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 11;
        int prefsOffset = TextUtils.getCapsMode("", 0, 0) + 29;
        char prefsMask = (char) (TextUtils.lastIndexOf("", '0') + 27541);
        Object[] prefsName = new Object[1];
        decryptString(prefsLength, prefsOffset, prefsMask, prefsName);
        // Mode 0 is Context.MODE_PRIVATE; the file name comes from a decoded constant, so every
        // instance in the app shares the same stored token.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(((String) prefsName[0]).intern(), 0);
        TokenEncoder tokenEncoder = new TokenEncoder();
        TokenDecoder tokenDecoder = new TokenDecoder();
        int keyLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11;
        int keyOffset = (byte) KeyEvent.getModifierMetaStateMask() + 41;
        char keyMask = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 25051);
        Object[] key = new Object[1];
        decryptString(keyLength, keyOffset, keyMask, key);
        // The decoded string is the key under which the TokenStore keeps its entry in those
        // preferences.
        TokenStore tokenStore = TokenStoreFactory.create(sharedPreferences, tokenEncoder, tokenDecoder, ((String) key[0]).intern());
        // One probe instance is shared by DeviceSignals, the ProbeReporter and the fetcher itself.
        EnvironmentProbe probe = EnvironmentProbe.create();
        Optional<PlatformService> platformService = PlatformService.from(context).lookup();
        // Stays empty unless a PlatformService is present and the caller asked for it; each early
        // exit from the labelled block leaves it empty.
        Optional refresher = Optional.empty();
        platformCheck: {
            if (platformService.isPresent()) {
                int step = stepCount + 77;
                stepParity = step % 128;
                if (step % 2 != 0) {
                    int unused = 65 / 0;
                    if (!usePlatformService) {
                        refresher = Optional.empty();
                        break platformCheck;
                    }
                } else if (!usePlatformService) {
                    refresher = Optional.empty();
                    break platformCheck;
                }
                refresher = Optional.of(new TokenRefresher(platformService.get()));
            }
        }
        // The same tokenStore is passed twice: once as the receiver that saves fresh tokens and
        // once as the supplier of the stored token for the next fetch. The BinaryMapper gets its
        // own three-thread pool, separate from the single-thread executor that runs the fetch.
        return protection(Executors.newSingleThreadExecutor(),
                TokenFetcher.create(new BinaryMapper(context, Executors.newFixedThreadPool(3)), throwingFunction, endpoint,
                ByteEncoder.create(), new HashUtil(), clock, logger, presetToken,
                DeviceSignals.create(applicationContext, applicationContext.getContentResolver(),
                applicationContext.getResources(), applicationContext.getPackageManager(),
                AccountManager.get(applicationContext), probe), new ProbeReporter(probe), probe,
                refresher), tokenStore, tokenStore, clock, logger, presetToken);
    }

    public static Protection protection(Executor executor,
            ValueFunction<Optional<Token>, Timed<Result<Token, ProtectionException>>> tokenFetcher,
            Receiver<Token> tokenReceiver,
            Supplier<Optional<Token>> storedToken,
            Supplier<Long> clock, Receiver<String> logger,
            Optional<PresetToken> presetToken) {
        // Only builds made with a preset token write timing messages to the logger, both when the
        // fetch finishes and when a token is handed out.
        boolean logTiming = presetToken.isPresent();
        // The Deferred is started before the instance exists, so fetching begins even if no caller
        // ever asks for the token.
        Deferred deferred = new Deferred<>(() -> runProtectedCall(tokenFetcher, storedToken, tokenReceiver, logTiming, logger, clock),
                executor, clock).start();
        // Wraps reportResult so that each successful read logs how long ago the fetch finished.
        Receiver<Timed<Token>> resultReporter = timed -> reportResult(logTiming, logger, clock, timed);
        Protection protection = new Protection(deferred, resultReporter);
        stepCount = (stepParity + 63) % 128;
        return protection;
    }

    private Protection(Deferred<Result<Token, ProtectionException>> pendingToken,
            Receiver<Timed<Token>> tokenSink) {
        this.pendingToken = pendingToken;
        this.tokenSink = tokenSink;
        this.tokenFormatter = TokenFormatter.create(new Random()::nextInt);
    }

    /**
     * HashMap.put replaces any handler already registered for the same class; the change is static
     * and affects every instance.
     */
    public static void addErrorHandler(Class<?> type, ErrorHandler errorHandler) {
        int step = stepParity + 45;
        stepCount = step % 128;
        if (step % 2 == 0) {
            errorHandlers.put(type, errorHandler);
            throw null;
        }
        errorHandlers.put(type, errorHandler);
        int next = stepCount + 95;
        stepParity = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Serializes with TokenSerializer; tokenFromString is the inverse direction.
     */
    public static String tokenToString(Token token) {
        return serializeToken(token);
    }

    private static HashMap<Class<?>, ErrorHandler> createDefaultErrorHandlerMap() {
        HashMap<Class<?>, ErrorHandler> map = new HashMap<>();
        Class<UnsatisfiedLinkError> type = UnsatisfiedLinkError.class;
        StringForwarderTwo logger = new StringForwarderTwo();
        map.put(type, new ErrorHandlerAdapter(logger));
        stepCount = (stepParity + 79) % 128;
        return map;
    }

    public static StructuredData payloadToData(TokenPayload payload) {
        return serializePayload(payload);
    }

    /**
     * Returns an empty Optional instead of throwing when the text is not valid structured data.
     */
    public static Optional tokenFromString(String str) {
        return parseToken(str);
    }

    /**
     * Logs the throwable with a decoded prefix and always reports it as handled.
     */
    public static boolean reportError(StringForwarderTwo logger, Throwable th) {
        return handleErrorInternal(logger, th);
    }

    /**
     * A failed result passes through untouched. On success the token is first given to tokenSink
     * together with the original timing and then mapped to a string. Because this runs on every
     * read, the timing report is repeated for each call.
     */
    private Result<String, ProtectionException> handleToken(Timed<Result<Token, ProtectionException>> timed) {
        int step = stepParity + 107;
        stepCount = step % 128;
        Result result;
        if (step % 2 == 0) {
            result = timed.get().onSuccess(token -> handleTokenResult(timed, token)).map(tokenFormatter);
            int unused = 34 / 0;
        } else {
            result = timed.get().onSuccess(token -> handleTokenResult(timed, token)).map(tokenFormatter);
        }
        int next = stepParity + 121;
        stepCount = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Turns an internal failure into a string in token form: a decoded prefix followed by the
     * encoded bytes of the full stack trace in Charsets.DEFAULT. This lets callers receive it in
     * place of a token.
     */
    private static String internalFailureToken(InternalFailureException failure) {
        StringWriter stringWriter = new StringWriter();
        failure.printStackTrace(new PrintWriter(stringWriter));
        StringBuilder sb = new StringBuilder();
        int prefixLength = (ViewConfiguration.getTouchSlop() >> 8) + 6;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int prefixOffset = 52 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        char prefixMask = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] prefix = new Object[1];
        decryptString(prefixLength, prefixOffset, prefixMask, prefix);
        String token = sb.append(((String) prefix[0]).intern())
                .append(Encoding.encode(stringWriter.toString().getBytes(Charsets.DEFAULT))).toString();
        stepParity = (stepCount + 75) % 128;
        return token;
    }

    /**
     * Returns the static flag that setSubclassErrorHandlingOn writes.
     */
    public static boolean isSubclassErrorHandlingOn() {
        int parity = stepParity;
        boolean enabled = verbose;
        stepCount = (parity + 41) % 128;
        return enabled;
    }

    private static boolean handleErrorInternal(Receiver receiver, Throwable th) {
        StringBuilder sb = new StringBuilder();
        int messageLength = 25 - TextUtils.indexOf("", "", 0, 0);
        int messageOffset = (ViewConfiguration.getTouchSlop() >> 8) + 57;
        char messageMask = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
        Object[] message = new Object[1];
        decryptString(messageLength, messageOffset, messageMask, message);
        // The logged text is the decoded message followed by the Throwable's toString, so it holds
        // the class name and message but no stack trace.
        receiver.accept(sb.append(((String) message[0]).intern()).append(th).toString());
        int next = stepParity + 121;
        stepCount = next % 128;
        if (next % 2 == 0) {
            int unused = 41 / 0;
        }
        // Always true, so any Throwable routed here counts as handled and becomes an
        // internal-failure result instead of being rethrown.
        return true;
    }

    private void handleTokenResult(Timed timed, Token token) {
        stepCount = (stepParity + 101) % 128;
        // Keeps the original timing but replaces its value with the bare token.
        tokenSink.accept(timed.withValue(token));
        stepParity = (stepCount + 123) % 128;
    }

    private static String serializeToken(Token token) {
        int step = stepParity + 99;
        stepCount = step % 128;
        int parity = step % 2;
        StructuredData data = TokenSerializer.serialize(token);
        if (parity == 0) {
            data.toString();
            throw null;
        }
        return data.toString();
    }

    private static Optional parseToken(String str) {
        Optional token;
        try {
            // Only StructuredDataException is caught; anything TokenParser.parse throws for
            // well-formed but unexpected data still propagates.
            token = Optional.of(TokenParser.parse(new StructuredData(str)));
        } catch (StructuredDataException e) {
            return Optional.empty();
        }
        stepParity = (stepCount + 113) % 128;
        return token;
    }

    private static StructuredData serializePayload(TokenPayload payload) {
        stepParity = (stepCount + 5) % 128;
        // Every payload is serialized under the shared static tokenLabel.
        StructuredData data = PayloadSerializer.serialize(tokenLabel, payload);
        int next = stepCount + 65;
        stepParity = next % 128;
        if (next % 2 != 0) {
            int unused = 55 / 0;
        }
        return data;
    }

    // Fetches a token and hands it to the receiver; failures become an internal-failure result.
    private static Timed runProtectedCall(ValueFunction tokenFetcher,
            Supplier storedToken, Receiver tokenReceiver, boolean logTiming,
            Receiver logger, Supplier clock) {
        int step = stepCount + 45;
        stepParity = step % 128;
        int parity = step % 2;
        boolean handled = false;
        Timed fetched;
        fetch: {
            try {
                if (parity != 0) {
                    // The fetcher receives whatever the token store currently holds, which may be
                    // empty; on success the new token is written back through tokenReceiver.
                    fetched = (Timed) tokenFetcher.apply(storedToken.get());
                    ((Result) fetched.get()).onSuccess(tokenReceiver);
                    int unused = 60 / 0;
                    if (!logTiming) {
                        break fetch;
                    }
                } else {
                    fetched = (Timed) tokenFetcher.apply(storedToken.get());
                    ((Result) fetched.get()).onSuccess(tokenReceiver);
                    if (!logTiming) {
                        break fetch;
                    }
                }
                StringBuilder sb = new StringBuilder();
                int prefixLength = 60 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int prefixOffset = 120 - TextUtils.indexOf("", '0', 0);
                char prefixMask = (char) (15081 - (ViewConfiguration.getEdgeSlop() >> 16));
                Object[] prefix = new Object[1];
                decryptString(prefixLength, prefixOffset, prefixMask, prefix);
                // fetched.millis / 1000 uses integer division, so for example 2999 ms is logged as
                // 2 seconds.
                StringBuilder message = sb.append(((String) prefix[0]).intern()).append(fetched.millis / 1000L);
                int suffixLength = 3 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int suffixOffset = 118 - ExpandableListView.getPackedPositionType(0L);
                char suffixMask = (char) (ViewConfiguration.getTapTimeout() >> 16);
                Object[] suffix = new Object[1];
                decryptString(suffixLength, suffixOffset, suffixMask, suffix);
                logger.accept(message.append(((String) suffix[0]).intern()).toString());
            } catch (Exception e) {
                InternalFailureException failure = new InternalFailureException(new Exception(e),
                        ((Long) clock.get()).longValue());
                return new Timed<>(Result.failure(failure),
                        ((Long) clock.get()).longValue(), 0L);
            } catch (Throwable th) {
                Class type = th.getClass();
                lookup: {
                    // In supertype mode the first key in HashMap iteration order that is
                    // assignable from the thrown class wins. Iteration order is unspecified, so if
                    // handlers exist for both LinkageError and UnsatisfiedLinkError, either one
                    // may be chosen.
                    if (verbose) {
                        Iterator iterator = errorHandlers.keySet().iterator();
                        stepParity = (stepCount + 9) % 128;
                        Class handledType;
                        do {
                            if (!iterator.hasNext()) {
                                break lookup;
                            }
                            handledType = (Class) iterator.next();
                        } while (!handledType.isAssignableFrom(type));
                        handled = errorHandlers.get(handledType).handleError(th);
                    } else {
                        // Exact mode: a handler registered for LinkageError does not catch an
                        // UnsatisfiedLinkError here.
                        AbstractMap map = errorHandlers;
                        if (map.containsKey(type)) {
                            stepCount = (stepParity + 71) % 128;
                            handled = ((ErrorHandler) map.get(type)).handleError(th);
                        }
                    }
                }
                // With no matching handler, or one that returns false, the Throwable escapes
                // wrapped in a RuntimeException instead of becoming a result.
                if (!handled) {
                    throw new RuntimeException(th);
                }
                InternalFailureException failure = new InternalFailureException(new Exception(th),
                        ((Long) clock.get()).longValue());
                return new Timed<>(Result.failure(failure),
                        ((Long) clock.get()).longValue(), 0L);
            }
            stepCount = (stepParity + 45) % 128;
        }
        int next = stepParity + 79;
        stepCount = next % 128;
        if (next % 2 == 0) {
            int unused = 43 / 0;
        }
        return fetched;
    }

    private static void reportResult(boolean logTiming, Receiver logger,
            Supplier clock, Timed timed) {
        int step = stepCount + 33;
        stepParity = step % 128;
        if (step % 2 != 0) {
            int unused = 50 / 0;
            if (!logTiming) {
                return;
            }
        } else if (!logTiming) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        int prefixLength = 36 - KeyEvent.keyCodeFromString("");
        float maxVolume = AudioTrack.getMaxVolume();
        int prefixOffset = 83 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        char prefixMask = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] prefix = new Object[1];
        decryptString(prefixLength, prefixOffset, prefixMask, prefix);
        StringBuilder message = sb.append(((String) prefix[0]).intern())
                .append(timed.millisAt(((Long) clock.get()).longValue()) / 1000L);
        int suffixLength = 3 - (ViewConfiguration.getEdgeSlop() >> 16);
        int suffixOffset = 117 - MotionEvent.axisFromString("");
        char suffixMask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        Object[] suffix = new Object[1];
        decryptString(suffixLength, suffixOffset, suffixMask, suffix);
        logger.accept(message.append(((String) suffix[0]).intern()).toString());
        stepCount = (stepParity + 109) % 128;
    }

    /**
     * Removing a class with no handler leaves the map unchanged; removing UnsatisfiedLinkError
     * drops the default handler for all instances.
     */
    public static void removeErrorHandler(Class<?> type) {
        int step = stepCount + 23;
        stepParity = step % 128;
        if (step % 2 != 0) {
            errorHandlers.remove(type);
            throw null;
        }
        errorHandlers.remove(type);
    }

    /**
     * The flag is a plain static, so the new mode applies to every instance and to any fetch
     * already in progress.
     */
    public static void setSubclassErrorHandlingOn(boolean newVerbose) {
        int step = stepCount + 5;
        int parityStep = step % 128;
        stepParity = parityStep;
        int parity = step % 2;
        verbose = newVerbose;
        if (parity != 0) {
            int unused = 1 / 0;
        }
        parityStep += 75;
        stepCount = parityStep % 128;
    }

    /**
     * Blocks the calling thread until the shared fetch completes; calling it on the main thread
     * stalls the UI for the whole fetch. ResultUnwrapper.unwrap turns a failed result into one of
     * the exceptions that TokenCallback catches.
     */
    public final String blockingGetToken() {
        int step = stepParity + 13;
        stepCount = step % 128;
        if (step % 2 == 0) {
            String blockingGet = ResultUnwrapper.unwrap(handleToken(pendingToken.blockingGet()));
            throw null;
        }
        String blockingGet = ResultUnwrapper.unwrap(handleToken(pendingToken.blockingGet()));
        int next = stepParity + 45;
        stepCount = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return blockingGet;
    }

    public final void getToken(Receiver<String> receiver, Receiver<NetworkFailureException> receiver2,
            Executor executor) {
        // The callback is wrapped so that the caller's executor runs it, not the fetch thread.
        pendingToken.subscribe(ExecutorReceiver.wrap(new TokenCallback(receiver, receiver2), executor));
        int step = stepParity + 39;
        stepCount = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sends a successful string to onToken and a network failure to onFailure. An internal failure
     * also goes to onToken, as the encoded stack-trace string, so callers are never sent that kind
     * of failure.
     */
    public final class TokenCallback implements Receiver {
        private static int callbackStepParity;
        private static int callbackStepCount = 1;
        private final Receiver<String> onToken;
        private final Receiver<NetworkFailureException> onFailure;

        private void deliverResult(Timed<Result<Token, ProtectionException>> timed) {
            callbackStepCount = (-2 - ~(callbackStepParity + 126)) % 128;
            try {
                // Any exception from unwrap other than the two caught below propagates out of
                // accept on the caller's executor.
                onToken.accept(ResultUnwrapper.unwrap(Protection.this.handleToken(timed)));
            } catch (NetworkFailureException e) {
                onFailure.accept(e);
                return;
            } catch (InternalFailureException failure) {
                // The internal failure is sent to onToken as a token-shaped string, not to
                // onFailure.
                onToken.accept(Protection.internalFailureToken(failure));
                return;
            }
            int count = callbackStepCount;
            callbackStepParity = (-2 - ~((count ^ 0x4a) + ((count & 0x4a) << 1))) % 128;
        }

        public TokenCallback(Receiver<String> receiver, Receiver<NetworkFailureException> receiver2) {
            this.onToken = receiver;
            this.onFailure = receiver2;
        }

        @Override
        public final void accept(Object obj) {
            int step = callbackStepCount + 73;
            callbackStepParity = step % 128;
            int parity = step % 2;
            deliverResult((Timed) obj);
            if (parity != 0) {
                int unused = 73 / 0;
            }
            int next = callbackStepCount + 67;
            callbackStepParity = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }
    }
}
