/*
 * Maps a ProtectionToken to a String. When a token qualifies, '.' is appended plus an encoding of
 * 12 bytes: a seed, a mixed per-instance sequence number and the token's serial. apply delegates
 * to appendSuffix. appendSuffix splits the token value on a separator decoded at call time. It
 * suffixes only when the value splits and its first part parses to 3 or more; otherwise it returns
 * the value unchanged. decode shares static state in ShiftCipherState, guarded by that class's
 * lock.
 */
package com.welrorel.protection.android;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import app.tango.support.ByteEncoding;
import app.tango.support.ShiftCipherState;

import com.welrorel.protection.functional.ValueFunction;
import com.welrorel.protection.functional.ValueSupplier;
import com.welrorel.protection.model.ProtectionToken;

import java.nio.ByteBuffer;

final class TokenSuffixAppender implements ValueFunction {
    // Opaque control-flow counters.
    private static int counter = 1;
    private static int shadowCounter;
    /**
     * Subtracted from every decoded character. It is static and public, so every instance's
     * decoding depends on its current value.
     */
    public static int shiftOffset;
    /**
     * Per-instance state that persists across calls. It is pre-incremented on each suffixed token,
     * so the first such token uses 1.
     */
    private int sequence;
    /**
     * Queried once for each token that gets a suffix.
     */
    private final ValueSupplier<Integer> seedSupplier;

    /**
     * The only way to construct an appender, because the constructor is private.
     */
    public static ValueFunction<ProtectionToken, String> create(ValueSupplier<Integer> seedSupplier) {
        TokenSuffixAppender appender = new TokenSuffixAppender(seedSupplier);
        shadowCounter = (counter + 87) % 128;
        return appender;
    }

    private static int mix(int value, int seed) {
        int current = shadowCounter = (counter + 119) % 128;
        // The product is computed in long and cast to int, keeping the low 32 bits, then XORed
        // with the seed. With value 1 and seed 0 this gives 73895173; with value 2 it gives
        // 147790346.
        int mixed = (int) (value * 73895173L) ^ seed;
        int step = current + 81;
        counter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return mixed;
    }

    // Decodes an obfuscated string into result[0].
    private static void decode(int rotation, int shift, String encoded, int length, boolean reverse, Object[] result) {
        // A null string gives a null array, so any positive length then fails with
        // NullPointerException.
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // The loop index and the current character live in shared static fields, so the lock keeps
        // concurrent decodes from overwriting each other's position.
        synchronized (ShiftCipherState.lock) {
            char[] output = new char[length];
            ShiftCipherState.index = 0;
            while (true) {
                int position = ShiftCipherState.index;
                if (position >= length) {
                    break;
                }
                ShiftCipherState.current = input[position];
                // Char arithmetic wraps modulo 65536. For example, 'a' (97) with shift 3 and
                // shiftOffset 0 becomes 'd' (100).
                output[ShiftCipherState.index] = (char) (ShiftCipherState.current + shift);
                int at = ShiftCipherState.index;
                output[at] -= shiftOffset;
                ShiftCipherState.index = at + 1;
            }
            // Rotates left by rotation characters; "abcd" with rotation 1 becomes "bcda". A
            // rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                ShiftCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                int amount = ShiftCipherState.rotation;
                System.arraycopy(copy, 0, output, length - amount, amount);
                int remaining = ShiftCipherState.rotation;
                System.arraycopy(copy, remaining, output, 0, length - remaining);
            }
            // Reversal runs after rotation, and the order matters: "bcda" reversed is "adcb".
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (true) {
                    int position = ShiftCipherState.index;
                    if (position >= length) {
                        break;
                    }
                    reversed[position] = output[length - position - 1];
                    position++;
                    ShiftCipherState.index = position;
                }
                output = reversed;
            }
            decoded = new String(output);
        }
        // The result is returned through the caller's one-element array.
        result[0] = decoded;
    }

    private String appendSuffix(ProtectionToken token) {
        shadowCounter = (counter + 73) % 128;
        String value = token.value;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // rotation is 1 plus the sign of the elapsed CPU time, so it is 0, 1 or 2. Positive CPU
        // time gives 2.
        int rotation = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1;
        int shift = (ViewConfiguration.getTapTimeout() >> 16) + 69;
        int length = 2 - TextUtils.getOffsetBefore("", 0);
        Object[] result;
        Object[] resultHolder = result = new Object[1];
        decode(rotation, shift, "", length, false, result);
        // String.split treats the separator as a regular expression. intern returns the canonical
        // instance of the decoded string.
        String[] parts = value.split(((String) resultHolder[0]).intern());
        // Because of the length check, parseInt runs only when the separator was found. A first
        // part of "3" qualifies and "2" does not. A non-numeric first part throws
        // NumberFormatException out of this method.
        if (parts.length > 1 && Integer.parseInt(parts[0]) >= 3) {
            int seed = seedSupplier.get().intValue();
            // ByteBuffer writes big-endian, so bytes 0-3 hold the seed, bytes 4-7 hold
            // mix(sequence, seed) and bytes 8-11 hold the serial. sequence advances only on this
            // path.
            byte[] bytes = ByteBuffer.allocate(12).putInt(seed).putInt(mix(++sequence, seed))
                    .putInt(token.serial).array();
            String suffixed = new StringBuilder().append(value).append('.').append(ByteEncoding.encode(bytes)).toString();
            shadowCounter = (counter + 95) % 128;
            return suffixed;
        }
        counter = (shadowCounter + 99) % 128;
        // Returned unchanged, and sequence is not advanced.
        return value;
    }

    private TokenSuffixAppender(ValueSupplier<Integer> seedSupplier) {
        this.seedSupplier = seedSupplier;
    }

    @Override
    public final Object apply(Object token) {
        int step = counter + 11;
        shadowCounter = step % 128;
        int parity = step % 2;
        String suffixed = appendSuffix((ProtectionToken) token);
        if (parity != 0) {
            int trap = 8 / 0;
        }
        int next = counter + 97;
        shadowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return suffixed;
    }
}
