/*
 * Holds either a success value or an exception, so callers can chain work on a value without
 * try/catch. The factories wrapValue and failure each fill one field through
 * NullChecks.checkNotNull and leave the other null, and hasValue or isFailure tell the two states
 * apart. map, flatMap and ifPresent act only on a value and otherwise pass this instance on, so an
 * error travels unchanged down a chain. get, orElse, getOrElse, toOptional and iterator read the
 * value or a fallback. toString builds its text from strings made by decryptString, which works on
 * shared static state in CipherUtil.
 */
package com.welrorel.protection.functional;

import android.graphics.ImageFormat;
import android.view.View;
import android.view.ViewConfiguration;

import app.tango.util.NullChecks;

import java.util.Collections;
import java.util.Iterator;

/**
 * Holds either a value or an error.
 */
public final class Result <T, E extends Exception> implements Iterable<T>
{
    /**
     * Null in a failure; hasValue treats any non-null value as success.
     */
    private final T value;
    private final E error;
    
    /**
     * Same as wrapValue.
     */
    public static <T, E extends Exception> Result<T, E> of(T value) {
        return wrapValue(value);
    }
    
    private boolean hasValue() {
        return value != null;
    }
    
    public static <T, E extends Exception> Result<T, E> wrapValue(T value) {
        return new Result<>(NullChecks.checkNotNull(value), null);
    }
    
    /**
     * Unlike orElse, the fallback is built from the error and only when there is no value.
     */
    public final T getOrElse(ValueFunction<? super E, ? extends T> elseThunk) {
        return hasValue() ? value : elseThunk.apply(error);
    }
    
    public final <U> Result<U, E> flatMap(ValueFunction<? super T, Result<U, E>> mapper) {
        // On success the mapper's own Result is returned as-is, not wrapped again; on failure no
        // mapper runs and this instance, holding only its error, is returned under the new value
        // type.
        return hasValue() ? mapper.apply(value) : (Result)this;
    }
    
    public static <T, E extends Exception> Result<T, E> failure(E error) {
        return new Result<>(null, NullChecks.checkNotNull(error));
    }
    
    public final T orElse(T other) {
        return hasValue() ? value : other;
    }
    
    public final T get() {
        if( hasValue() ) {
            return value;
        }
        // rethrow throws the stored exception itself, checked or not, without wrapping; this outer
        // throw is never reached and only lets the method end without a return.
        throw rethrow(error);
    }
    
    public final Maybe<T> toOptional() {
        return hasValue() ? Maybe.of(value) : Maybe.empty();
    }
    
    /**
     * Returns this so further calls can be chained.
     */
    public final Result<T, E> ifPresent(final Receiver<? super T> receiver) {
        if( hasValue() ) {
            receiver.accept(value);
        }
        
        return this;
    }
    
    public final boolean isFailure() {
        return error != null;
    }
    
    public final <U> Result<U, E> map(ValueFunction<? super T, U> mapper) {
        if(hasValue()) {
            // The mapper's output goes through wrapValue, so it gets the same null check as of.
            return wrapValue(mapper.apply(value));
        } else {
            return (Result)this;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Result<?, ?> response = (Result<?, ?>) o;

        // Equal when both fields match by equals, with null matching only null.
        if (value != null ? !value.equals(response.value) : response.value != null) return false;
        return error != null ? error.equals(response.error) : response.error == null;
    }

    @Override
    public final int hashCode() {
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + (error != null ? error.hashCode() : 0);
        return result;
    }
    
    @Override
    public final Iterator<T> iterator() {
        // A for-each loop over a Result runs once on success and zero times on failure.
        return hasValue() ? Collections.singletonList(value).iterator() : Collections.<T>emptyList().iterator();
    }

    @Override
    public final String toString() {
        if( hasValue() ) {
            StringBuilder builder = new StringBuilder();
            Object[] prefix = new Object[1];
            // decryptString hands its string back through prefix[0]; its length comes from the
            // sign of a runtime call, and the text is interned before appending.
            decryptString(new int[]{1194106828, -1928692882}, 4 - Long.signum(android.os.Process.getElapsedCpuTime()), prefix);
            builder.append(((String) prefix[0]).intern()).append(value);
            Object[] suffix = new Object[1];
            decryptString(new int[]{-248531451, 358380795}, Long.signum(ViewConfiguration.getZoomControlsTimeout()), suffix);
            return builder.append(((String) suffix[0]).intern()).toString();
        }
        StringBuilder builder = new StringBuilder();
        Object[] prefix = new Object[1];
        // The failure branch follows the same pattern but appends the error.
        decryptString(new int[]{1960865751, 837119}, 4 - View.resolveSize(0, 0), prefix);
        builder.append(((String) prefix[0]).intern()).append(error);
        Object[] suffix = new Object[1];
        decryptString(new int[]{-248531451, 358380795}, -ImageFormat.getBitsPerPixel(0), suffix);
        return builder.append(((String) suffix[0]).intern()).toString();
    }

    private Result(T value, E errorHandler) {
        this.value = value;
        this.error = errorHandler;
    }
    /**
     * Cloned for each decryption, so the in-place reversals in decryptString never alter this
     * shared table; words 0 to 15 feed the rounds and 16 and 17 the final step.
     */
    public static int[] keyTable = {
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000
    };

    // Decodes the encrypted words into a string of the given length and stores it in out[0]
    private static void decryptString(int[] encrypted, int length, Object[] out){
        String result;
        // The loop index and both halves live in CipherUtil's static fields, so concurrent callers
        // would overwrite each other without this lock.
        synchronized(app.tango.core.CipherUtil.lock) {
            char[] block = new char[4];
            // Each int yields two chars; a two-int input gives four chars, and length must not
            // exceed that.
            char[] chars = new char[encrypted.length << 1];
            int[] key = keyTable.clone();
            app.tango.core.CipherUtil.stateB = 0;
            while(true) {
                if(app.tango.core.CipherUtil.stateB >= encrypted.length) {
                    break;
                }
                // Splits the two ints of a pass into four 16-bit chars and joins them back into
                // two 32-bit halves.
                block[0] = ((char)(encrypted[app.tango.core.CipherUtil.stateB] >> 16));
                block[1] = ((char)encrypted[app.tango.core.CipherUtil.stateB]);
                block[2] = ((char)(encrypted[app.tango.core.CipherUtil.stateB + 1] >> 16));
                block[3] = ((char)encrypted[app.tango.core.CipherUtil.stateB + 1]);
                app.tango.core.CipherUtil.stateD = (block[0] << 16) + block[1];
                app.tango.core.CipherUtil.stateE = (block[2] << 16) + block[3];
                // The key is reversed before the rounds and again after them, which restores its
                // order for the next pass.
                app.tango.core.CipherUtil.reverseArray(key);
                int i;
                // Each of 16 rounds XORs the left half with a key word, passes it through
                // tableLookup, XORs that into the right half, and swaps the halves.
                for(i = 0; i < 16; ++i) {
                    int mixed = app.tango.core.CipherUtil.stateD ^= key[i];
                    app.tango.core.CipherUtil.stateD = app.tango.core.CipherUtil.tableLookup(mixed) ^ app.tango.core.CipherUtil.stateE;
                    app.tango.core.CipherUtil.stateE = mixed;
                }

                // Undoes the last swap, then XORs key words 16 and 17 into the halves.
                i = app.tango.core.CipherUtil.stateD;
                app.tango.core.CipherUtil.stateD = app.tango.core.CipherUtil.stateE;
                app.tango.core.CipherUtil.stateE = i;
                int right = app.tango.core.CipherUtil.stateE ^ key[16];
                app.tango.core.CipherUtil.stateE = right;
                i = app.tango.core.CipherUtil.stateD ^ key[17];
                app.tango.core.CipherUtil.stateD = i;
                block[0] = ((char)(i >>> 16));
                block[1] = ((char)i);
                block[2] = ((char)(right >>> 16));
                block[3] = ((char)right);
                app.tango.core.CipherUtil.reverseArray(key);
                // stateB counts ints, so the char offset is twice it; each pass reads stateB and
                // stateB + 1, so the input length must be even.
                chars[app.tango.core.CipherUtil.stateB << 1] = block[0];
                chars[(app.tango.core.CipherUtil.stateB << 1) + 1] = block[1];
                chars[(app.tango.core.CipherUtil.stateB << 1) + 2] = block[2];
                chars[(app.tango.core.CipherUtil.stateB << 1) + 3] = block[3];
                app.tango.core.CipherUtil.stateB += 2;
            }

            // Keeps only the first length chars and drops the rest of the last block.
            result = new String(chars, 0, length);
        }

        out[0] = result;
    }

    /**
     * The cast to T is unchecked and erased, so a checked exception escapes without being declared
     * or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }

}
