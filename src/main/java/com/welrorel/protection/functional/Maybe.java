/*
 * Wraps one value that may be absent: ofNullable, of and empty create instances, map, flatMap, or
 * and ifPresent chain on them, and get, orElse, orElseGet and unwrap read the value out. Absence
 * is a null value field, and one shared EMPTY instance stands for it. Most methods also step the
 * static counters opState and rotationCounter, which all instances share, so a call on any Maybe
 * changes them. toString builds its text through decode, which holds DecoderState.lock while it
 * writes DecoderState fields.
 */
package com.welrorel.protection.functional;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import app.tango.internal.DecoderState;
import app.tango.util.NullChecks;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class Maybe<T> implements Iterable<T> {
    /**
     * empty() returns this one instance whatever the type parameter, so no empty Maybe is
     * allocated after class setup.
     */
    private static final Maybe<Object> EMPTY;
    /**
     * Created once in the static block and thrown by get() for every empty instance, so its stack
     * trace is the one captured there.
     */
    private static final NoSuchElementException emptyException;
    /**
     * Static and shared by all instances; each update is a sum of non-negative values taken modulo
     * 128, so starting from 1 and 0 both stay in 0..127.
     */
    private static int opState = 1;
    private static int rotationCounter;
    private final T value;

    /**
     * Subtracted from every char in decode; it is public and static, so any change affects all
     * later toString output.
     */
    public static int charOffset;

    static {
        // Sets charOffset before anything can call decode.
        initCharOffset();
        EMPTY = new Maybe<>(null);
        emptyException = new NoSuchElementException();
        // rotationCounter is still 0 here, so opState becomes (0 + 29) % 128 = 29.
        opState = (rotationCounter + 29) % 128;
    }

    private Maybe(T t) {
        this.value = t;
    }

    public static void initCharOffset() {
        charOffset = 14;
    }

    /**
     * Returns the shared empty instance for null; a non-null t goes through of, and from there
     * through NullChecks.checkNotNull.
     */
    public static <T> Maybe<T> ofNullable(T t) {
        if (t != null) {
            int i = opState + 97;
            rotationCounter = i % 128;
            if (i % 2 != 0) {
                Maybe<T> of = of(t);
                throw null;
            }
            Maybe<T> of2 = of(t);
            int i2 = rotationCounter + 71;
            opState = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return of2;
        }
        Maybe<T> empty = empty();
        opState = (rotationCounter + 11) % 128;
        return empty;
    }

    public static <T> Maybe<T> of(T t) {
        // The value passes through NullChecks.checkNotNull before it is stored; ofNullable calls
        // this only with a non-null t.
        Maybe<T> maybe = new Maybe<>(NullChecks.checkNotNull(t));
        int i = rotationCounter + 59;
        opState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return maybe;
    }

    /**
     * Hands back EMPTY cast to the caller's type, which holds because an empty Maybe carries no T.
     */
    public static <T> Maybe<T> empty() {
        int i = rotationCounter;
        int i2 = i + 23;
        opState = i2 % 128;
        Maybe maybe;
        if (i2 % 2 == 0) {
            maybe = EMPTY;
            int i3 = 68 / 0;
        } else {
            maybe = EMPTY;
        }
        i += 37;
        opState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return maybe;
    }

    /**
     * Applies the function only when a value is held and wraps its result with of rather than
     * ofNullable; the function is never called on an empty instance.
     */
    public final <U> Maybe<U> map(ValueFunction<? super T, ? extends U> valueFunction) {
        int i = rotationCounter + 113;
        int i2 = i % 128;
        opState = i2;
        if (i % 2 == 0) {
            T t = this.value;
            int i3 = 59 / 0;
            if (t != null) {
                return of(valueFunction.apply(this.value));
            }
        } else if (this.value != null) {
            return of(valueFunction.apply(this.value));
        }
        rotationCounter = (i2 + 49) % 128;
        // Reached only when value is null, so returning this recast as Maybe<U> needs no new
        // object.
        return (Maybe<U>) this;
    }

    /**
     * Unlike map, the function's own Maybe is returned as is, not wrapped again; an empty receiver
     * comes back recast without calling the function.
     */
    public final <U> Maybe<U> flatMap(ValueFunction<? super T, Maybe<U>> valueFunction) {
        int i = rotationCounter + 17;
        opState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        T t = this.value;
        if (t != null) {
            Maybe<U> maybe = valueFunction.apply(t);
            int i2 = opState + 51;
            rotationCounter = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 62 / 0;
            }
            return maybe;
        } else {
            return (Maybe<U>) this;
        }
    }

    /**
     * Decodes a string: shifts every char by {@code i} minus {@link #charOffset},
     * rotates the result by {@code i2} places and reverses it when {@code z} is set.
     */
    private static void decode(boolean z, String str, int i, int i2, int i3, Object[] objArr) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        // The loop index and current char live in DecoderState fields, so the lock keeps
        // concurrent decodes from overwriting each other's state.
        synchronized (DecoderState.lock) {
            char[] cArr2 = new char[i3];
            // Reads the first i3 chars, so str must hold at least i3 of them.
            for (DecoderState.index = 0; DecoderState.index < i3; DecoderState.index = DecoderState.index + 1) {
                DecoderState.currentChar = charArray[DecoderState.index];
                cArr2[DecoderState.index] = (char) (DecoderState.currentChar + i);
                cArr2[DecoderState.index] = (char) (cArr2[DecoderState.index] - charOffset);
            }
            // A rotation of 0 or less leaves the order unchanged.
            if (i2 > 0) {
                DecoderState.rotation = i2;
                char[] cArr3 = new char[i3];
                System.arraycopy(cArr2, 0, cArr3, 0, i3);
                // With i3 = 5 and i2 = 2, the chars at 0..1 move to the end and those at 2..4 move
                // to the front, so abcde becomes cdeab; i2 must not exceed i3.
                System.arraycopy(cArr3, 0, cArr2, i3 - DecoderState.rotation, DecoderState.rotation);
                System.arraycopy(cArr3, DecoderState.rotation, cArr2, 0, i3 - DecoderState.rotation);
            }
            if (z) {
                char[] cArr4 = new char[i3];
                for (DecoderState.index = 0; DecoderState.index < i3; DecoderState.index++) {
                    // Index 0 takes the last char and index i3 - 1 takes the first.
                    cArr4[DecoderState.index] = cArr2[(i3 - DecoderState.index) - 1];
                }
                cArr2 = cArr4;
            }
            // The result leaves through objArr[0], so callers pass a one-element array.
            objArr[0] = new String(cArr2);
        }
    }

    /**
     * True exactly when no value is held; isPresent gives the opposite answer.
     */
    public final boolean isEmpty() {
        if (this.value == null) {
            opState = (rotationCounter + 99) % 128;
            return true;
        }
        opState = (rotationCounter + 87) % 128;
        return false;
    }

    public final boolean isPresent() {
        if (this.value != null) {
            opState = (rotationCounter + 121) % 128;
            return true;
        }
        opState = (rotationCounter + 57) % 128;
        return false;
    }

    /**
     * Returns the held value, or t when empty; t is built by the caller even when unused, unlike
     * with orElseGet.
     */
    public final T orElse(T t) {
        T t2 = this.value;
        if (t2 != null) {
            int i = rotationCounter + 53;
            opState = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return t2;
        }
        int i2 = opState + 17;
        rotationCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return t;
        }
        throw null;
    }

    /**
     * The provider runs only when the value is null, and its result is returned unchecked.
     */
    public final T orElseGet(Provider<? extends T> provider) {
        int i = opState + 99;
        rotationCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        T t = this.value;
        if (t != null) {
            return t;
        }
        T t2 = provider.get();
        int i2 = rotationCounter + 91;
        opState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return t2;
    }

    /**
     * Throws the shared emptyException when empty; unwrap is the variant that returns the raw
     * field instead.
     */
    public final T get() {
        int i = opState;
        rotationCounter = (i + 11) % 128;
        T t = this.value;
        if (t != null) {
            int i2 = i + 45;
            rotationCounter = i2 % 128;
            if (i2 % 2 == 0) {
                return t;
            }
            throw null;
        }
        throw emptyException;
    }

    /**
     * Returns this when present; otherwise the provider's Maybe is returned as it comes.
     */
    public final Maybe<T> or(Provider<Maybe<T>> provider) {
        rotationCounter = (opState + 71) % 128;
        if (isPresent()) {
            rotationCounter = (opState + 31) % 128;
            return this;
        }
        return provider.get();
    }

    /**
     * Passes the value to the receiver only when present and returns this either way, so calls can
     * be chained.
     */
    public final Maybe<T> ifPresent(Receiver<? super T> receiver) {
        int i = opState;
        int i2 = i + 9;
        rotationCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        if (this.value != null) {
            int i3 = i + 81;
            rotationCounter = i3 % 128;
            if (i3 % 2 != 0) {
                receiver.accept(this.value);
                throw null;
            }
            receiver.accept(this.value);
        }
        rotationCounter = (opState + 117) % 128;
        return this;
    }

    /**
     * Unlike get, returns the field even when it is null, with no exception.
     */
    public final T unwrap() {
        int i = rotationCounter;
        T t = this.value;
        int i2 = i + 57;
        opState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return t;
    }

    /**
     * Equal when obj is this same instance, or when obj's class is exactly Maybe and both values
     * are null or this value equals the other's.
     */
    @Override
    public final boolean equals(Object obj) {
        int i = opState + 55;
        int i2 = i % 128;
        rotationCounter = i2;
        sameInstance:
        {
            if (i % 2 != 0) {
                int i3 = 94 / 0;
                if (this != obj) {
                    break sameInstance;
                }
            } else if (this != obj) {
                break sameInstance;
            }
            i2 += 65;
            opState = i2 % 128;
            return i2 % 2 != 0;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            if (Maybe.class == cls) {
                Maybe<?> other = (Maybe<?>) obj;
                T t = this.value;
                Object otherValue = other.value;
                // Delegates to the held value's equals, so equality of two Maybes follows T's own
                // rule.
                if (t != null) {
                    return t.equals(otherValue);
                }
                if (otherValue == null) {
                    rotationCounter = (opState + 25) % 128;
                    return true;
                }
                return false;
            }
        }
        int i3 = opState + 25;
        rotationCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 87 / 0;
        }
        return false;
    }

    /**
     * Consistent with equals: the held value's hash, or 0 when empty, so equal Maybes hash alike.
     */
    @Override
    public final int hashCode() {
        int i = opState;
        rotationCounter = (i + 63) % 128;
        T t = this.value;
        if (t != null) {
            int hashCode = t.hashCode();
            opState = (rotationCounter + 1) % 128;
            return hashCode;
        }
        int i2 = i + 113;
        rotationCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 38 / 0;
        }
        return 0;
    }

    /**
     * A present value is placed between two strings produced by decode; an empty instance returns
     * a third decoded string alone.
     */
    @Override
    public final String toString() {
        int i = opState + 29;
        rotationCounter = i % 128;
        if (i % 2 != 0) {
            isPresent();
            throw null;
        }
        if (isPresent()) {
            StringBuilder sb = new StringBuilder();
            int i1 = 118 - ImageFormat.getBitsPerPixel(0);
            int i2 = 53 - AndroidCharacter.getMirror('0');
            // Thread priorities run from -20 to 19, so the sum lies in 0..39, the shift yields 0
            // and i3 is 5.
            int i3 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 5;
            Object[] objArr = new Object[1];
            decode(true, "", i1, i2, i3, objArr);
            // intern() makes each decoded text share one String instance across calls.
            StringBuilder sb2 = sb.append(((String) objArr[0]).intern()).append(this.value);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The nested comparison gives the sign of the elapsed CPU time, so i4 lies between 139
            // and 141.
            int i4 = 140 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int i5 = 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            float minVolume = AudioTrack.getMinVolume();
            // Same sign mapping for the minimum volume, so i6 lies between 0 and 2.
            int i6 = 1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] objArr2 = new Object[1];
            decode(false, "", i4, i5, i6, objArr2);
            String str = sb2.append(((String) objArr2[0]).intern()).toString();
            rotationCounter = (opState + 15) % 128;
            return str;
        }
        int i1 = TextUtils.indexOf("", "") + 114;
        int i2 = TextUtils.indexOf("", '0', 0, 0) + 3;
        int i3 = 4 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] objArr = new Object[1];
        decode(false, "", i1, i2, i3, objArr);
        String str = ((String) objArr[0]).intern();
        opState = (rotationCounter + 67) % 128;
        return str;
    }

    /**
     * Yields the value once when present and nothing otherwise, so a for-each loop over a Maybe
     * runs zero or one time.
     */
    @Override
    public final Iterator<T> iterator() {
        int i = opState + 63;
        rotationCounter = i % 128;
        if (i % 2 != 0) {
            boolean present = isPresent();
            int i2 = 43 / 0;
            if (present) {
                opState = (rotationCounter + 37) % 128;
                // singletonList is immutable, so remove on this iterator is unsupported.
                return Collections.singletonList(this.value).iterator();
            }
        } else if (isPresent()) {
            opState = (rotationCounter + 37) % 128;
            return Collections.singletonList(this.value).iterator();
        }
        return Collections.<T>emptyList().iterator();
    }
}
