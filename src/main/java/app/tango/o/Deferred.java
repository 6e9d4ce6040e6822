/*
 * Caches one value produced by a source and hands it to receivers, fetching a fresh one on an
 * executor when the cached one is no longer current. The atomic state holds either a list of
 * waiting receivers or a fetched value. subscribe delivers a current value at once or records the
 * receiver, and it starts a dispatch when it replaces a stale value. A dispatch runs a Notifier on
 * the executor, which calls the source, swaps the result into the state and passes it to every
 * receiver that was waiting. awaitValue and get turn this into a blocking call through
 * BlockingReceiver, and refresh forces a dispatch.
 */
package app.tango.o;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.values;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class Deferred<T> implements Receiver, com.welrorel.protection.functional.isSubclassErrorHandlingOn {
    private static int round = 1;
    private static int tick;
    /**
     * Holds either the receivers waiting for a value (read via $$a) or the last fetched value
     * (read via $$b), and starts as an empty waiting list. Every change goes through
     * compare-and-set or getAndSet, so each update is applied only to the exact state it was
     * computed from.
     */
    private final AtomicReference<values<com.welrorel.protection.model.isSubclassErrorHandlingOn<T>, List<Receiver<com.welrorel.protection.model.isSubclassErrorHandlingOn<T>>>>> stateSlot = new AtomicReference<>(values.Protection(Collections.emptyList()));
    /**
     * Supplies the version number passed to BuildConfig, whose result decides whether a stored
     * value is still current.
     */
    private final com.welrorel.protection.functional.isSubclassErrorHandlingOn<Long> versionSource;
    /**
     * Runs dispatch with the executor and source captured by the constructor; subscribe and
     * refresh both use it.
     */
    private final Runnable dispatcher;

    /**
     * Static accessor that Notifier uses to reach the enclosing instance's versionSource.
     */
    public static com.welrorel.protection.functional.isSubclassErrorHandlingOn versionSourceOf(Deferred deferred) {
        int i = round;
        int a = ModularAdder.addMod(i & 0x30, i | 0x30, 1, 128);
        tick = a;
        com.welrorel.protection.functional.isSubclassErrorHandlingOn source = deferred.versionSource;
        round = ((a ^ 0x4d) + ((a & 0x4d) << 1)) % 128;
        return source;
    }

    /**
     * Blocks the caller until a value reaches it. When the stored value is current, subscribe
     * calls accept on the caller's thread before get runs, so get returns at once. Otherwise get
     * waits until a Notifier run on the executor delivers a value.
     */
    public final com.welrorel.protection.model.isSubclassErrorHandlingOn<T> awaitValue() {
        BlockingReceiver<com.welrorel.protection.model.isSubclassErrorHandlingOn<T>> receiver = new BlockingReceiver<>();
        subscribe(receiver);
        com.welrorel.protection.model.isSubclassErrorHandlingOn<T> value = receiver.get();
        int i = round;
        int i1 = i | 0x25;
        int i2 = i1 << 1;
        int i3 = -(~(i & 0x25) & i1);
        tick = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        return value;
    }

    /**
     * Only queues a Notifier; the executor decides which thread calls the source.
     */
    private void dispatch(Executor executor, com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.isSubclassErrorHandlingOn<T>> source) {
        executor.execute(new Notifier(source));
        int i = tick;
        int i1 = i ^ 0x2b;
        int i2 = ((i & 0x2b | i1) << 1) - i1;
        round = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Loops until one compare-and-set succeeds, rebuilding the next state from a fresh read each
     * time. It runs the dispatcher only after the loop, so each successful update starts at most
     * one fetch.
     */
    public final void subscribe(Receiver<com.welrorel.protection.model.isSubclassErrorHandlingOn<T>> receiver) {
        int swapped;
        int needsDispatch;
        do {
            values currentState = stateSlot.get();
            // True when the state holds a fetched value rather than a receiver list.
            boolean resolved = currentState.$$b();
            swapped = 0;
            values nextState;
            if (resolved) {
                int i2 = round;
                tick = ((i2 & 0x5b) + (i2 | 0x5b)) % 128;
                com.welrorel.protection.model.isSubclassErrorHandlingOn value = (com.welrorel.protection.model.isSubclassErrorHandlingOn) currentState.$$b.ErrorHandler();
                // A value that is still current is handed over right away.
                if (app.tango.o.BuildConfig(versionSource.get().longValue())) {
                    int i3 = round;
                    int i4 = i3 & 0x77;
                    int i5 = ((i3 | 0x77) & ~i4) + (i4 << 1);
                    tick = i5 % 128;
                    if (i5 % 2 != 0) {
                        receiver.accept(value);
                        throw null;
                    }
                    receiver.accept(value);
                    int i6 = round;
                    int i7 = (i6 & ~0x19 | ~i6 & 0x19) - ~((i6 & 0x19) << 1) - 1;
                    tick = i7 % 128;
                    if (i7 % 2 != 0) {
                        throw null;
                    }
                    return;
                }
                // The stored value is stale, so it is dropped and replaced by a list holding just
                // this receiver. needsDispatch then asks for a new fetch, which will deliver to
                // that receiver.
                nextState = values.Protection(Collections.singletonList(receiver));
                int i3 = round;
                tick = ((i3 & ~0x45 | ~i3 & 0x45) + ((i3 & 0x45) << 1)) % 128;
                needsDispatch = 1;
            } else {
                // Still waiting, so the list is copied with this receiver added instead of
                // mutating the shared one, which another thread may hold. The capacity expression
                // equals size+1 for non-negative sizes: for size 4 it gives 0 + 5 = 5.
                List pending = (List) currentState.$$a.ErrorHandler();
                int size = pending.size();
                ArrayList updated = new ArrayList<>((size & 1) + (size | 1));
                updated.addAll(pending);
                updated.add(receiver);
                nextState = values.Protection(updated);
                int i2 = round;
                int i3 = i2 & 0x5d;
                int i4 = (i2 | 0x5d) & ~i3;
                int i5 = i3 << 1;
                tick = (((i4 | i5) << 1) - (i4 ^ i5)) % 128;
                needsDispatch = 0;
            }
            AtomicReference reference = stateSlot;
            // compareAndSet compares by reference. If it fails because another thread changed the
            // slot, get() no longer returns currentState, so this loop exits with swapped still 0
            // and the outer loop rebuilds nextState from the new state.
            do {
                if (reference.compareAndSet(currentState, nextState)) {
                    swapped = 1;
                    break;
                }
            } while (reference.get() == currentState);
        } while ((swapped ^ 1) != 0);
        int i2 = round;
        int i3 = ((i2 | 0x13) << 1) - (i2 ^ 0x13);
        int i4 = i3 % 128;
        tick = i4;
        if (i3 % 2 != 0) {
            throw null;
        }
        // Only the stale-value case starts a fetch; adding to a waiting list starts none, so from
        // the initial empty list nothing is fetched until refresh runs.
        if (needsDispatch == 1) {
            round = ((i4 & 0x43) + (i4 | 0x43)) % 128;
            dispatcher.run();
            round = (tick + 55) % 128;
        }
        int i5 = round;
        int i6 = (i5 ^ 0x4d) + ((i5 & 0x4d) << 1);
        tick = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
    }

    /**
     * The source is kept only inside the dispatcher lambda, and nothing is fetched here.
     */
    public Deferred(com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.isSubclassErrorHandlingOn<T>> source,
            Executor executor, com.welrorel.protection.functional.isSubclassErrorHandlingOn<Long> versionSource) {
        this.versionSource = versionSource;
        this.dispatcher = () -> dispatch(executor, source);
    }

    /**
     * Static accessor that Notifier uses to reach the state slot.
     */
    public static AtomicReference stateOf(Deferred deferred) {
        int i = round;
        int i1 = i ^ 0x75;
        int i2 = (i & 0x75 | i1) << 1;
        int i3 = -i1;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        int i5 = i4 % 128;
        tick = i5;
        int i6 = i4 % 2;
        AtomicReference reference = deferred.stateSlot;
        if (i6 != 0) {
            throw null;
        }
        round = ((i5 ^ 0x4f) + ((i5 & 0x4f) << 1)) % 128;
        return reference;
    }

    /**
     * Schedules a Notifier unconditionally and returns this for chaining. The Notifier itself
     * skips the fetch while the stored value is current, and this is the only path that starts the
     * first fetch.
     */
    public final Deferred<T> refresh() {
        int i = round;
        int i1 = i & 0x65;
        tick = (((i ^ 0x65 | i1) << 1) - ((i | 0x65) & ~i1)) % 128;
        this.dispatcher.run();
        int i2 = tick;
        int i3 = i2 & 5;
        int i4 = ((i2 | 5) & ~i3) - ~(i3 << 1) - 1;
        round = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return this;
    }

    @Override
    public final void accept(Object input) {
        int i = tick;
        int i1 = i & 0x73;
        int i2 = i1 + (i ^ 0x73 | i1);
        round = i2 % 128;
        int i3 = i2 % 2;
        subscribe((Receiver) input);
        if (i3 == 0) {
            throw null;
        }
    }

    @Override
    public final Object get() {
        int i = round;
        tick = ((i & 0x17) + (i | 0x17)) % 128;
        com.welrorel.protection.model.isSubclassErrorHandlingOn<T> value = awaitValue();
        int i1 = round;
        int i2 = i1 & ~0x21 | ~i1 & 0x21;
        int i3 = (i1 & 0x21) << 1;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        tick = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 72 / 0;
        }
        return value;
    }

    /**
     * Task run on the executor that fetches from source and delivers the result; as an inner
     * class, it works on the enclosing Deferred's state.
     */
    public final class Notifier implements Runnable {
        private static int round = 1;
        private static int tick;
        private final com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.isSubclassErrorHandlingOn<T>> source;

        private Notifier(com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.isSubclassErrorHandlingOn<T>> source) {
            this.source = source;
        }

        /**
         * Ignores the candidate value and passes only the current version from versionSource to
         * BuildConfig, so whether a value counts as current depends on the version alone.
         */
        private Boolean isCurrent(com.welrorel.protection.model.isSubclassErrorHandlingOn value) {
            int i = round;
            int i1 = i & 0xf;
            tick = ModularSubtractor.subtractMod(i1, ~(i ^ 0xf | i1), 1, 128);
            Boolean result = app.tango.o.BuildConfig(((Long) versionSourceOf(Deferred.this).get()).longValue());
            int i2 = round + 17;
            tick = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return result;
        }

        @Override
        public final void run() {
            int i = round;
            int i1 = i & 0x2d;
            int i2 = i ^ 0x2d | i1;
            int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
            tick = i3 % 128;
            // Skipped while the stored value is still current.
            notifyReceivers: {
                if (i3 % 2 != 0) {
                    boolean current = (Boolean) ((values) stateOf(Deferred.this).get()).$$b
                            .$$b((com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.isSubclassErrorHandlingOn, Boolean>) candidate -> isCurrent(candidate))
                            .$$b(Boolean.FALSE);
                    int i4 = 66 / 0;
                    if (current) {
                        break notifyReceivers;
                    }
                } else if ((Boolean) ((values) stateOf(Deferred.this).get()).$$b
                        .$$b((com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.isSubclassErrorHandlingOn, Boolean>) candidate -> isCurrent(candidate))
                        .$$b(Boolean.FALSE)) {
                    break notifyReceivers;
                }
                int i4 = tick;
                round = (-2 - ~(((i4 | 0x3c) << 1) - (i4 ^ 0x3c))) % 128;
                // source.get() runs on the executor thread. Its result then replaces the state in
                // one getAndSet, which returns the previous state; that state's waiting list, or
                // the empty list given to $$b when it held a value, is what gets notified.
                com.welrorel.protection.model.isSubclassErrorHandlingOn<T> value = source.get();
                Iterator iterator = ((List) ((values) stateOf(Deferred.this)
                        .getAndSet(values.$$a(value))).$$a.$$b(Collections.emptyList()))
                        .iterator();
                int i5 = round;
                int i6 = (i5 ^ 0x43 | i5 & 0x43) << 1;
                int i7 = -(~i5 & 0x43 | i5 & ~0x43);
                tick = ((i6 ^ i7) + ((i7 & i6) << 1)) % 128;
                // Receivers are called in subscription order on the executor thread, with no lock
                // held.
                while (iterator.hasNext()) {
                    tick = (round + 21) % 128;
                    ((Receiver) iterator.next()).accept(value);
                    int i8 = round;
                    int i9 = i8 & 3;
                    int i10 = i8 ^ 3 | i9;
                    tick = ((i9 ^ i10) + ((i10 & i9) << 1)) % 128;
                }
            }
            int i4 = round;
            int i5 = (i4 ^ 0x3d | i4 & 0x3d) << 1;
            int i6 = -(~i4 & 0x3d | i4 & ~0x3d);
            tick = ((i5 & i6) + (i6 | i5)) % 128;
        }
    }
}
