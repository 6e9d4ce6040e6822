/*
 * Gathers readings from registered handleTokens together with a fetched token pair and
 * error-handler data into one setSubclassErrorHandlingOn result. create checks the static
 * cachedToken with $$b(). When that check is true, it returns a removeErrorHandler failure holding
 * an IllegalStateException. Otherwise it builds an instance, stores it in cachedToken and returns
 * it. start registers every handleToken on a new HandlerThread and schedules executeRefresh to run
 * once, 1000 ms later, on a one-thread scheduler. executeRefresh unregisters the tokens, maps
 * them, fetches the pair and error data, and stores the bundle in resultToken. getPendingTask
 * reads resultToken to choose between the scheduled future and a mapped result.
 */
package app.tango.o;

import android.content.Context;
import android.hardware.SensorManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public final class Protection implements TokenProvider {
    /**
     * Filled by the constructor. start registers these entries, stopWorkers unregisters them, and
     * mapTokens turns each one into a SampleBuffer in list order.
     */
    private final List<handleToken> tokens = new ArrayList<>();
    /**
     * A single-thread scheduler used here only to run executeRefresh once.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * Set by start to the scheduled executeRefresh future. getPendingTask returns it when
     * resultToken's $$b() is false.
     */
    private com.welrorel.protection.functional.internalFailureToken<Future<setSubclassErrorHandlingOn>> pendingTask = com.welrorel.protection.functional.internalFailureToken.Protection();
    /**
     * Written by executeRefresh on the scheduler thread and read by getPendingTask on the caller's
     * thread.
     */
    private com.welrorel.protection.functional.internalFailureToken<setSubclassErrorHandlingOn> resultToken = com.welrorel.protection.functional.internalFailureToken.Protection();
    /**
     * A static field, so it is shared across every create call within the class loader.
     */
    private static com.welrorel.protection.functional.internalFailureToken<Protection> cachedToken;
    private final SensorManager sensorManager;
    private TokenFetcher tokenFetcher;
    private ErrorHandler errorHandler;

    /**
     * XORed into every character decoded by decrypt. The first static block sets it before any
     * decrypt call can run.
     */
    public static long key;
    private static int stateIndex = 0;

    private static int stateNext = 1;

    public static void initKey() {
        key = 4225424352299255451L;
    }

    static {
        initKey();
    }

    static {
        cachedToken = com.welrorel.protection.functional.internalFailureToken.Protection();
        int next = (stateIndex + 103);
        stateNext = (next % 128);
        if (next % 2 == 0) {
            throw null;
        }
    }

    public static com.welrorel.protection.functional.removeErrorHandler<Protection, IllegalStateException> create(Context context) {
        int temp = (stateNext + 41);
        stateIndex = temp % 128;
        if (cachedToken.$$b()) {
            String dec = "";
            float minVolume = AudioTrack.getMinVolume();
            // The seed is 15859 minus the sign of getMinVolume(): 15858 when positive, 15859 when
            // zero and 15860 when negative.
            temp = 15859 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] res = new Object[]{dec};
            decrypt("", temp, res);
            String dec1 = ((String)res[0]).intern();
            dec = dec1;
            com.welrorel.protection.functional.removeErrorHandler failure = com.welrorel.protection.functional.removeErrorHandler.$$a(new IllegalStateException(dec));
            int next = (stateIndex + 55);
            stateNext = (next % 128);
            if (next % 2 == 0) {
                throw null;
            }
            return failure;
        }
        // Stores the new instance in cachedToken, which the $$b() check above reads on the next
        // call, and returns it through removeErrorHandler.ErrorHandler.
        Protection tok = new Protection(context);
        cachedToken = com.welrorel.protection.functional.internalFailureToken.Protection(tok);
        return com.welrorel.protection.functional.removeErrorHandler.ErrorHandler(tok);
    }

    @Override
    public final void start() {
        // For any thread id below 4194304, the shift gives 0, so the name seed is 26849.
        int a = (android.os.Process.myTid() >> 22);

        String worker = "";
        a = 26849 + a;
        Object[] ret = new Object[]{worker};
        decrypt("", a, ret);
        worker = ((String)ret[0]).intern();

        HandlerThread hThread = new HandlerThread(worker);
        hThread.start();
        // getLooper waits until the new thread has prepared its looper. The Handler built on it is
        // passed to each register call.
        Looper lp = hThread.getLooper();
        Handler handler = new Handler(lp);

        for (handleToken st : tokens) {
            int skip = (stateIndex + 35);
            stateNext = (skip % 128);
            if (!(skip % 2 == 0)) {
                st.register(sensorManager, handler);
            } else {
                st.register(sensorManager, handler);
                throw null;
            }
        }

        Protection self = this;
        // The lambda captures the HandlerThread, so executeRefresh can unregister and interrupt
        // the same worker that start created.
        Callable<setSubclassErrorHandlingOn> task = () -> self.executeRefresh(hThread);
        pendingTask = com.welrorel.protection.functional.internalFailureToken.Protection(scheduler.schedule(task, 1000L, TimeUnit.MILLISECONDS));
        stateIndex = (stateNext + 79) % 128;
    }

    /**
     * Unregisters every handleToken from sensorManager, then interrupts the worker. It is called
     * only from executeRefresh.
     */
    private void stopWorkers(HandlerThread worker) {
        stateNext = (stateIndex + 101) % 128;
        for (handleToken token : tokens) {
            token.unregister(sensorManager);
            stateNext = (stateIndex + 3) % 128;
        }
        worker.interrupt();
    }

    /**
     * Appends one handleToken for the given type number. The constructor adds 4 and then 11, so
     * tokens holds two entries in that order.
     */
    private void addHandleToken(int sensorType) {
        handleToken handle = new handleToken(sensorType);
        tokens.add(handle);
        int flag = (stateIndex + 67);
        stateNext = (flag % 128);
        if (flag % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final com.welrorel.protection.functional.internalFailureToken<Future<setSubclassErrorHandlingOn>> getPendingTask() {
        // Returns pendingTask as is while resultToken's $$b() is false. Otherwise it maps the
        // stored result through CompletedFutureMapper and returns that wrapper.
        stateIndex = (stateNext + 107) % 128;
        com.welrorel.protection.functional.internalFailureToken<setSubclassErrorHandlingOn> resCurr = resultToken;
        if (!resCurr.$$b()) return pendingTask;
        int nextIdx2 = (stateIndex + 69);
        stateNext = (nextIdx2 % 128);
        CompletedFutureMapper mapper = new CompletedFutureMapper();
        if (nextIdx2 % 2 == 0) {
            resultToken.$$b(mapper);
            throw null;
        }
        return resultToken.$$b(mapper);
    }

    /**
     * Runs on the scheduler thread. stopWorkers comes before mapTokens, so the tokens are
     * unregistered before they are read. The mapped samples, fetched pair and error data form one
     * chunk, which is both stored in resultToken and returned as the future's value.
     */
    private setSubclassErrorHandlingOn executeRefresh(HandlerThread worker) {
        stopWorkers(worker);
        List<SampleBuffer> samp = mapTokens();
        TokenPair pair = tokenFetcher.fetch();
        createDefaultErrorHandlerMap res = errorHandler.BuildConfig();
        setSubclassErrorHandlingOn chunk = new setSubclassErrorHandlingOn(samp, pair, res);
        resultToken = com.welrorel.protection.functional.internalFailureToken.Protection(chunk);
        int next = (stateNext + 73);
        stateIndex = (next % 128);
        if (next % 2 != 0) {
            throw null;
        }
        return chunk;
    }

    // Decodes an obfuscated string with the given multiplier; the result is stored in out[0].
    private static void decrypt(String encoded, int multiplier, Object[] out) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // Locks registerComponentCallbacks.lock because multiplier and index are static fields of
        // that class, shared by every decrypt call.
        synchronized (registerComponentCallbacks.lock) {
            registerComponentCallbacks.multiplier = multiplier;
            char[] chars = new char[source.length];
            registerComponentCallbacks.index = 0;
            while (true) {
                int index = registerComponentCallbacks.index;
                if (index >= source.length) {
                    break;
                }
                // Character i becomes source[i] ^ (multiplier * i) ^ key, truncated to 16 bits. *
                // binds tighter than ^.
                chars[index] = (char) (int) (source[index] ^ registerComponentCallbacks.multiplier * index ^ key);
                registerComponentCallbacks.index++;
            }
            decoded = new String(chars);
        }
        // The result is handed back through out[0], and each caller interns it.
        out[0] = decoded;
    }

    private Protection(Context context) {
        // getDoubleTapTimeout() >> 16 is 0 for any timeout below 65536 ms, giving seed 53731.
        int opaqueId = (ViewConfiguration.getDoubleTapTimeout() >> 16);

        String sensorService = "";
        opaqueId = 53731 - opaqueId;
        Object[] envelope = new Object[]{sensorService};
        decrypt("", opaqueId, envelope);
        sensorService = ((String)envelope[0]).intern();

        // The decoded name is passed to getSystemService, and the result is cast to SensorManager.
        // That manager is used later for every register and unregister call.
        sensorManager = (SensorManager) context.getSystemService(sensorService);
        addHandleToken(4);
        addHandleToken(11);
        tokenFetcher = new TokenFetcher();
        errorHandler = new ErrorHandler(context);
    }

    private List<SampleBuffer> mapTokens() {
        List<SampleBuffer> res;
        int needsMapping = (stateNext + 7);
        stateIndex = (needsMapping % 128);
        if (needsMapping % 2 != 0) {
            // Each handleToken is mapped through a HandleTokenMapper, and the collected list keeps
            // the order of tokens.
            res = tokens.stream().map(new HandleTokenMapper()).collect(Collectors.toList());
            int d = (74/0);
        } else {
            res = tokens.stream().map(new HandleTokenMapper()).collect(Collectors.toList());
        }
        stateNext = (stateIndex + 57) % 128;
        return res;
    }
}
