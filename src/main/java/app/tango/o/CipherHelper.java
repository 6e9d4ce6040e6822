/*
 * Verifies an expected digest, given as int words, long words or a hex string, against values
 * computed for the given Context, and reports the outcome as a CheckResult built from a
 * caller-supplied token. The public check methods pack their words into an IntBuffer or LongBuffer
 * and pass them to checkIntDigest or checkLongDigest, and the *Code variants return getCode() of
 * that result. Eight-int or four-long input is first offered to the native e; otherwise, or when
 * its answer is not accepted, reflective calls compute bytes for each entry and compare them with
 * the expected words. Class and member names for those calls come from decodeXor and decodeTable,
 * which read the static lookup state set by initLookups. branchState and branchHandle are static
 * counters shared by the check methods and kept in the range 0 to 127.
 */
package app.tango.o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

public class CipherHelper extends CheckBase {

    /**
     * Subtracted from each looked-up table value in decodeTable; set to 261 by initLookups.
     */
    private static int shift;
    /**
     * Lookup table that decodeTable indexes by an encoded value plus or minus the offset.
     */
    private static char[] scrambled;
    /**
     * XORed into every character in decodeXor; only its low 16 bits survive the char cast.
     */
    private static long globalOffset;
    /**
     * When true, decodeTable decodes from the byte input and ignores useChars; initLookups sets it
     * to true.
     */
    private static boolean blocked;
    // Counters that only steer the opaque branches below.
    private static int branchState;
    /**
     * When blocked is false, picks the char input (true) over the int index input (false) in
     * decodeTable.
     */
    private static boolean useChars;
    /**
     * Set to -1L (all 64 bits set) when the class loads.
     */
    public static long mask;
    public static CheckResult lastOpt;
    /**
     * Paired counter with branchState; each is recomputed from the other modulo 128.
     */
    private static int branchHandle;

    static {
        // initLookups must run before any decodeTable or decodeXor call, which is why it sits in
        // the static initializer. branchState is still 0 here, so the last line leaves
        // branchHandle at 93.
        branchHandle = 1;
        initLookups();
        mask = -1L;
        lastOpt = null;
        branchHandle = (branchState + 93) % 128;
    }

    /**
     * Checks the built-in eight-word expected digest with the caller's token and flags through the
     * eleven-argument checkInts. Bit 0 of flags lets a native outcome of 15 be returned as is.
     */
    public static CheckResult checkDefault(Context context, int token, int flags) {
        int next = branchState + 9;
        branchHandle = next % 128;
        if (next % 2 == 0) {
            checkInts(context, -340721953, 423796889, -1299725349, 16741153, 1645552769, -1414351161, -875711814,
                    1486137192, token, flags);
            throw null;
        }
        return checkInts(context, -340721953, 423796889, -1299725349, 16741153, 1645552769, -1414351161, -875711814,
                1486137192, token, flags);
    }

    /**
     * Returns getCode() of checkHex run with flags 0, so the flag-15 native outcome is not taken
     * here.
     */
    public static int checkHexCode(Context context, String hex, int token) {
        branchState = (branchHandle + 81) % 128;
        int code = checkHex(context, hex, token, 0).getCode();
        int next = branchHandle + 21;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return code;
    }

    /**
     * Sets the lookup state read by decodeXor and decodeTable; the static initializer calls it
     * once, and calling it again resets the same values.
     */
    public static void initLookups() {
        globalOffset = 3518395120508364827L;
        scrambled = new char[]{};
        useChars = true;
        blocked = true;
        shift = 261;
    }

    /**
     * Same as checkDefaultCode(context, 0).
     */
    public static int checkDefaultCode(Context context) {
        branchState = (branchHandle + 59) % 128;
        int code = checkDefaultCode(context, 0);
        int next = branchHandle + 75;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return code;
    }

    /**
     * Checks the built-in eight-word digest; the counter's parity picks flags 1 or 0, so whether a
     * native outcome of 15 is passed through depends on the counter, not on the caller.
     */
    public static int checkDefaultCode(Context context, int token) {
        int next = branchHandle + 39;
        branchState = next % 128;
        int code = (next % 2 != 0
                ? checkInts(context, -340721953, 423796889, -1299725349, 16741153, 1645552769, -1414351161,
                -875711814, 1486137192, token, 1)
                : checkInts(context, -340721953, 423796889, -1299725349, 16741153, 1645552769, -1414351161,
                -875711814, 1486137192, token, 0)).getCode();
        branchState = (branchHandle + 111) % 128;
        return code;
    }

    /**
     * A four-int buffer has capacity 4, not 8, so checkIntDigest skips the native step and goes
     * straight to the reflective comparison.
     */
    @Deprecated
    public static CheckResult checkInts(Context context, int word0, int word1, int word2, int word3, int token,
            int flags) {
        branchState = (branchHandle + 109) % 128;
        CheckResult result = checkIntDigest(context, IntBuffer.allocate(4).put(word0).put(word1).put(word2).put(word3),
                token, flags);
        int next = branchState + 61;
        branchHandle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Delegates with token 0, so a match yields a result built from token 0.
     */
    public static int checkIntsCode(Context context, int word0, int word1, int word2, int word3, int word4, int word5,
            int word6, int word7) {
        int next = branchState + 19;
        branchHandle = next % 128;
        int parity = next % 2;
        int code = checkIntsCode(context, word0, word1, word2, word3, word4, word5, word6, word7, 0);
        int after = branchState + 31;
        branchHandle = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return code;
    }

    /**
     * Four longs fill the 32 bytes checkLongDigest expects for its native step.
     */
    public static CheckResult checkLongs(Context context, long word0, long word1, long word2, long word3, int token,
            int flags) {
        branchHandle = (branchState + 23) % 128;
        CheckResult result = checkLongDigest(context,
                LongBuffer.allocate(4).put(word0).put(word1).put(word2).put(word3), token, flags);
        branchHandle = (branchState + 47) % 128;
        return result;
    }

    /**
     * Both branches make the same call, so this always checks the built-in digest with flags 0.
     */
    public static CheckResult checkDefault(Context context, int token) {
        int next = branchState + 79;
        branchHandle = next % 128;
        return next % 2 == 0
                ? checkInts(context, -340721953, 423796889, -1299725349, 16741153, 1645552769, -1414351161,
                -875711814, 1486137192, token, 0)
                : checkInts(context, -340721953, 423796889, -1299725349, 16741153, 1645552769, -1414351161,
                -875711814, 1486137192, token, 0);
    }

    /**
     * Two longs give capacity 2, so checkLongDigest goes straight to the reflective comparison.
     */
    @Deprecated
    public static CheckResult checkLongs(Context context, long word0, long word1, int token, int flags) {
        branchState = (branchHandle + 5) % 128;
        CheckResult result = checkLongDigest(context, LongBuffer.allocate(2).put(word0).put(word1), token, flags);
        int next = branchHandle + 51;
        branchState = next % 128;
        if (next % 2 != 0) {
            int trap = 71 / 0;
        }
        return result;
    }

    /**
     * The token handed on is 1 or 0 depending on the counter's parity.
     */
    public static int checkHexCode(Context context, String hex) {
        int next = branchHandle + 63;
        branchState = next % 128;
        return checkHexCode(context, hex, next % 2 != 0 ? 1 : 0);
    }

    /**
     * Accepts a hex digest of 32 or 64 digits after stripping, and splits it into 16-digit long
     * words.
     */
    public static CheckResult checkHex(Context context, String hex, int token, int flags) {
        branchState = (branchHandle + 49) % 128;
        // Lowercasing first means the stripping pattern and BigInteger parsing see one case for
        // hex letters.
        String lower = hex.toLowerCase();
        int key = TextUtils.indexOf("", '0', 0) + 17838;
        Object[] out = new Object[1];
        decodeXor("", key, out);
        // The pattern comes from decodeXor; everything it matches is removed before the length
        // test.
        String digits = lower.replaceAll((String) out[0], "");
        int length = digits.length();
        // Any length other than 32 or 64 returns a result built from token ^ 3, for example token
        // 4 gives 7.
        if (length != 32) {
            if (length != 64) {
                return new CheckResult(token, token ^ 3);
            }
            // BigInteger parsing then longValue keeps the low 64 bits, so "ffffffffffffffff"
            // becomes -1L instead of overflowing as Long.parseLong would. A non-hex character left
            // after stripping makes BigInteger throw NumberFormatException, which this method does
            // not catch.
            CheckResult result = checkLongs(context, new BigInteger(digits.substring(0, 16), 16).longValue(),
                    new BigInteger(digits.substring(16, 32), 16).longValue(),
                    new BigInteger(digits.substring(32, 48), 16).longValue(),
                    new BigInteger(digits.substring(48), 16).longValue(), token, flags);
            int next = branchState + 35;
            branchHandle = next % 128;
            if (next % 2 == 0) {
                int trap = 55 / 0;
            }
            return result;
        }
        // 32 digits give two long words, which checkLongDigest compares only by the reflective
        // path.
        return checkLongs(context, new BigInteger(digits.substring(0, 16), 16).longValue(),
                new BigInteger(digits.substring(16, 32), 16).longValue(), token, flags);
    }

    /**
     * Eight ints make capacity 8, so checkIntDigest tries the native step first; flags are fixed
     * at 0.
     */
    public static int checkIntsCode(Context context, int word0, int word1, int word2, int word3, int word4, int word5,
            int word6, int word7, int token) {
        branchHandle = (branchState + 41) % 128;
        int code = checkIntDigest(context,
                IntBuffer.allocate(8).put(word0).put(word1).put(word2).put(word3).put(word4).put(word5).put(word6)
                        .put(word7), token, 0).getCode();
        branchHandle = (branchState + 95) % 128;
        return code;
    }

    // Tries the native check first; otherwise compares the expected words with the bytes computed for each
    // entry fetched through reflection.
    private static CheckResult checkIntDigest(Context context, IntBuffer expected, int token, int flags) {
        // Every Throwable caught below breaks out of this block to the final return, built from
        // token ^ 2.
        failed: {
            int full;
            Throwable error;
            sized: {
                try {
                    // Only an eight-int expected value, 32 bytes, is offered to the native e;
                    // other sizes set full to 0 and go to the reflective comparison.
                    if (expected.capacity() != 8) {
                        full = 0;
                        break sized;
                    }
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                branchHandle = (branchState + 81) % 128;
                full = 1;
            }
            // Copies the expected words into a fresh ByteBuffer through its int view, so
            // bytes.array() holds them in big-endian order for the native call.
            if (full != 0) {
                int next = branchState + 95;
                branchHandle = next % 128;
                int parity = next % 2;
                ByteBuffer bytes;
                IntBuffer ints;
                int[] words;
                int wordCount;
                int wordIndex;
                try {
                    if (parity == 0) {
                        bytes = ByteBuffer.allocate(104);
                        ints = bytes.asIntBuffer();
                        words = expected.array();
                        wordCount = words.length;
                        wordIndex = 1;
                    } else {
                        bytes = ByteBuffer.allocate(32);
                        ints = bytes.asIntBuffer();
                        words = expected.array();
                        wordCount = words.length;
                        wordIndex = 0;
                    }
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                // The loop both copies the words and, once wordIndex passes the last word, makes
                // the native call.
                while (true) {
                    try {
                        if (wordIndex >= wordCount) {
                            // The time-based stamp is XORed into the token sent to e and XORed out
                            // of the returned value, so code is compared in the token's terms.
                            int stamp = (int) System.currentTimeMillis() ^ 0x1476e95c;
                            int code = stamp ^ StringDecoder.unwrap(StringDecoder.wrap(e(token ^ stamp, bytes.array())));
                            // With bit 0 of flags set, a native outcome where code ^ token is 15
                            // returns at once, carrying 15.
                            if ((flags & 1) == 1) {
                                int flagged = code ^ token;
                                if (flagged == 15) {
                                    return new CheckResult(token, flagged);
                                }
                            }
                            // An outcome of 11 or 0 is accepted and returns code unchanged; for
                            // example, token 5 and code 14 give 11. Any other outcome breaks out
                            // to the reflective comparison.
                            int status = code ^ token;
                            if (status != 11 && status != 0) {
                                break;
                            }
                            return new CheckResult(token, code);
                        }
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    int step = branchHandle + 15;
                    branchState = step % 128;
                    int stepParity = step % 2;
                    try {
                        if (stepParity != 0) {
                            ints.put(words[wordIndex]);
                            wordIndex += 62;
                            continue;
                        }
                        ints.put(words[wordIndex]);
                        wordIndex++;
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                }
            }
            // full picks which of two decoded strings becomes spec, the argument later passed to
            // the factory that creates the byte-computing object.
            String spec;
            Object holder;
            try {
                if (full != 0) {
                    int key = 8353 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] out = new Object[1];
                    decodeXor("", key, out);
                    spec = (String) out[0];
                } else {
                    int key = TextUtils.indexOf("", "", 0) + 63131;
                    Object[] out = new Object[1];
                    decodeXor("", key, out);
                    spec = (String) out[0];
                }
                try {
                    // Calls a decoded no-argument method on the context; its result, holder,
                    // receives the lookup call below.
                    int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 127;
                    Object[] out = new Object[1];
                    decodeTable(null, null, offset,
                            "",
                            out);
                    Class<?> type = Class.forName((String) out[0]);
                    int key = Color.red(0) + 7109;
                    Object[] nameOut = new Object[1];
                    decodeXor("",
                            key, nameOut);
                    // Failures from Method.invoke arrive wrapped, so the cause is rethrown when
                    // present; either way the outer catch ends in the token ^ 2 result.
                    holder = type.getMethod((String) nameOut[0], null).invoke(context, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            } catch (Throwable t) {
                error = t;
                break failed;
            }
            int lookupStep = branchHandle + 25;
            branchState = lookupStep % 128;
            int lookupParity = lookupStep % 2;
            Object name;
            int queryFlags;
            try {
                // The counter's parity picks which decoded no-argument context method supplies
                // name, and with it the int flag, 10 or 64, for the lookup.
                if (lookupParity != 0) {
                    int offset = TextUtils.getOffsetAfter("", 0) + 96;
                    Object[] out = new Object[1];
                    decodeTable(null, null, offset,
                            "",
                            out);
                    Class<?> type = Class.forName((String) out[0]);
                    int key = Drawable.resolveOpacity(0, 1) + 21046;
                    Object[] nameOut = new Object[1];
                    decodeXor("",
                            key, nameOut);
                    name = type.getMethod((String) nameOut[0], null).invoke(context, null);
                    queryFlags = 10;
                } else {
                    int offset = TextUtils.getOffsetAfter("", 0) + 127;
                    Object[] out = new Object[1];
                    decodeTable(null, null, offset,
                            "",
                            out);
                    Class<?> type = Class.forName((String) out[0]);
                    int key = Drawable.resolveOpacity(0, 0) + 28277;
                    Object[] nameOut = new Object[1];
                    decodeXor("",
                            key, nameOut);
                    name = type.getMethod((String) nameOut[0], null).invoke(context, null);
                    queryFlags = 64;
                }
            } catch (Throwable t) {
                try {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                } catch (Throwable rethrown) {
                    error = rethrown;
                    break failed;
                }
            }
            branchHandle = (branchState + 105) % 128;
            Object info;
            try {
                // Invokes a decoded method taking a String and an int on holder, passing name and
                // queryFlags; the returned object is info.
                Object[] args = new Object[2];
                args[1] = queryFlags;
                args[0] = name;
                int offset = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] out = new Object[1];
                decodeTable(null, null, offset,
                        "",
                        out);
                Class<?> type = Class.forName((String) out[0]);
                int key = (ViewConfiguration.getEdgeSlop() >> 16) + 2237;
                Object[] nameOut = new Object[1];
                decodeXor("", key,
                        nameOut);
                info = type.getMethod((String) nameOut[0], String.class, int.class).invoke(holder, args);
            } catch (Throwable t) {
                try {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                } catch (Throwable rethrown) {
                    error = rethrown;
                    break failed;
                }
            }
            Object[] entries;
            int count;
            int index;
            try {
                // Reads a decoded field of info as an Object array; each element is one entry to
                // test.
                int offset = 127 - Color.green(0);
                Object[] out = new Object[1];
                decodeTable(null, null, offset,
                        "",
                        out);
                Class<?> type = Class.forName((String) out[0]);
                int key = 65381 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] nameOut = new Object[1];
                decodeXor("", key, nameOut);
                entries = (Object[]) type.getField((String) nameOut[0]).get(info);
                count = entries.length;
                index = 0;
            } catch (Throwable t) {
                error = t;
                break failed;
            }
            // Every entry is tried in order until one matches; an empty array or no match returns
            // a result built from token ^ 1.
            while (true) {
                try {
                    if (index >= count) {
                        return new CheckResult(token, token ^ 1);
                    }
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                branchState = (branchHandle + 95) % 128;
                Object engine;
                Object entryData;
                try {
                    Object entry = entries[index];
                    try {
                        // A static factory, looked up by decoded class and method name, builds the
                        // computing object from spec; it is rebuilt for each entry.
                        Object[] args = {spec};
                        int key = (ViewConfiguration.getTouchSlop() >> 8) + 39113;
                        Object[] out = new Object[1];
                        decodeXor("",
                                key, out);
                        Class<?> type = Class.forName((String) out[0]);
                        int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 127;
                        Object[] nameOut = new Object[1];
                        decodeTable(null, null, offset,
                                "", nameOut);
                        engine = type.getMethod((String) nameOut[0], String.class).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    try {
                        // A decoded no-argument method on the entry supplies the input bytes for
                        // the computing object.
                        int key = 3299 - (android.os.Process.myPid() >> 22);
                        Object[] out = new Object[1];
                        decodeXor("",
                                key, out);
                        Class<?> type = Class.forName((String) out[0]);
                        int offset = 175 - AndroidCharacter.getMirror('0');
                        Object[] nameOut = new Object[1];
                        decodeTable(null, null, offset,
                                "", nameOut);
                        entryData = type.getMethod((String) nameOut[0], null).invoke(entry, null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                branchState = (branchHandle + 117) % 128;
                byte[] computed;
                try {
                    // Passes entryData to a decoded method of the computing object that takes and
                    // returns a byte array.
                    Object[] args = {entryData};
                    int key = View.MeasureSpec.getMode(0) + 39113;
                    Object[] out = new Object[1];
                    decodeXor("",
                            key, out);
                    Class<?> type = Class.forName((String) out[0]);
                    int nameKey = android.os.Process.getGidForName("") + 39252;
                    Object[] nameOut = new Object[1];
                    decodeXor("", nameKey, nameOut);
                    computed = (byte[]) type.getMethod((String) nameOut[0], byte[].class).invoke(engine, args);
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Throwable rethrown) {
                        error = rethrown;
                        break;
                    }
                }
                try {
                    // rewind is needed because the puts left expected's position at its limit, and
                    // IntBuffer.equals compares only remaining elements. A result whose length
                    // differs from the expected bytes yields a different count of ints and cannot
                    // match.
                    if (ByteBuffer.wrap(computed).asIntBuffer().equals(expected.rewind())) {
                        return new CheckResult(token, token);
                    }
                    index++;
                } catch (Throwable t) {
                    error = t;
                    break;
                }
            }
        }
        // Reached only after a caught Throwable, so the code is token ^ 2; for example, token 0
        // gives 2.
        return new CheckResult(token, token ^ 2);
    }

    /**
     * The eight-word form the default checks use; capacity 8 enables the native step.
     */
    public static CheckResult checkInts(Context context, int word0, int word1, int word2, int word3, int word4,
            int word5, int word6, int word7, int token, int flags) {
        branchState = (branchHandle + 115) % 128;
        CheckResult result = checkIntDigest(context,
                IntBuffer.allocate(8).put(word0).put(word1).put(word2).put(word3).put(word4).put(word5).put(word6)
                        .put(word7), token, flags);
        int next = branchHandle + 53;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Four words with flags 0: reflective comparison only, then getCode().
     */
    @Deprecated
    public static int checkIntsCode(Context context, int word0, int word1, int word2, int word3, int token) {
        branchHandle = (branchState + 93) % 128;
        int code = checkIntDigest(context, IntBuffer.allocate(4).put(word0).put(word1).put(word2).put(word3), token, 0)
                .getCode();
        branchState = (branchHandle + 77) % 128;
        return code;
    }

    /**
     * Decodes a string by XORing each char with key times its position and with globalOffset,
     * returning it through out[0].
     */
    private static void decodeXor(String encoded, int key, Object[] out) {
        // A null encoded leaves chars null, so chars.length below throws NullPointerException.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // DecodeState holds the key and index shared by all callers, so the lock keeps concurrent
        // decodes from overwriting each other's position.
        synchronized (DecodeState.lock) {
            DecodeState.key = key;
            char[] result = new char[chars.length];
            DecodeState.index = 0;
            while (true) {
                int position = DecodeState.index;
                if (position >= chars.length) {
                    break;
                }
                // At position 0 the key term is 0, so only globalOffset alters the char; at
                // position 3 with key 5 the term adds an XOR of 15. The int result is cut to 16
                // bits by the char cast.
                result[position] = (char) (int) (chars[position] ^ DecodeState.key * position ^ globalOffset);
                DecodeState.index++;
            }
            decoded = new String(result);
        }
        // Results go through an out array, so callers read out[0] after the call.
        out[0] = decoded;
    }

    /**
     * Delegates with token 0.
     */
    public static int checkLongsCode(Context context, long word0, long word1, long word2, long word3) {
        int next = branchHandle + 123;
        branchState = next % 128;
        int parity = next % 2;
        int code = checkLongsCode(context, word0, word1, word2, word3, 0);
        branchHandle = (branchState + 111) % 128;
        return code;
    }

    /**
     * Four longs with flags 0 allow the native step; returns getCode() of the result.
     */
    public static int checkLongsCode(Context context, long word0, long word1, long word2, long word3, int token) {
        branchHandle = (branchState + 29) % 128;
        int code = checkLongDigest(context, LongBuffer.allocate(4).put(word0).put(word1).put(word2).put(word3), token,
                0).getCode();
        branchState = (branchHandle + 29) % 128;
        return code;
    }

    // Same check as checkIntDigest, for an expected value given as long words.
    private static CheckResult checkLongDigest(Context context, LongBuffer expected, int token, int flags) {
        // Any caught Throwable breaks out of failed to the token ^ 2 return at the end.
        failed: {
            int full;
            Throwable error;
            fallback: {
                int code;
                accepted: {
                    int status;
                    try {
                        // Four longs, 32 bytes, is the only size offered to the native e; any
                        // other size goes to fallback.
                        if (expected.capacity() == 4) {
                            full = 1;
                        } else {
                            full = 0;
                        }
                        if (full == 0) {
                            break fallback;
                        }
                        // The long view writes each word big-endian into the 32-byte array handed
                        // to e.
                        ByteBuffer bytes = ByteBuffer.allocate(32);
                        LongBuffer longs = bytes.asLongBuffer();
                        long[] words = expected.array();
                        for (long word : words) {
                            longs.put(word);
                        }
                        // Same stamp handling as in checkIntDigest: XORed into the token sent and
                        // out of the returned value.
                        int stamp = (int) System.currentTimeMillis() ^ 0x1476e95c;
                        code = StringDecoder.unwrap(StringDecoder.wrap(e(token ^ stamp, bytes.array()))) ^ stamp;
                        if ((flags & 1) == 1) {
                            int flagged = code ^ token;
                            if (flagged == 15) {
                                return new CheckResult(token, flagged);
                            }
                        }
                        status = code ^ token;
                        // Outcome 11 jumps straight to returning code; outcome 0 also reaches that
                        // return after the counter update, and any other outcome goes to fallback.
                        if (status == 11) {
                            break accepted;
                        }
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    branchHandle = (branchState + 65) % 128;
                    if (status != 0) {
                        break fallback;
                    }
                }
                try {
                    return new CheckResult(token, code);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
            }
            String spec;
            int seed;
            seeded: {
                fromFull: {
                    try {
                        // As in checkIntDigest, full selects which decoded string becomes spec for
                        // the factory call.
                        if (full != 0) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int key = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                    + 8352;
                            Object[] out = new Object[1];
                            decodeXor("", key, out);
                            spec = (String) out[0];
                            break fromFull;
                        }
                        int fallbackKey = 63131 - TextUtils.getOffsetAfter("", 0);
                        Object[] fallbackOut = new Object[1];
                        decodeXor("", fallbackKey, fallbackOut);
                        spec = (String) fallbackOut[0];
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    seed = branchState + 117;
                    break seeded;
                }
                seed = branchState + 71;
            }
            branchHandle = seed % 128;
            int next = branchHandle + 43;
            branchState = next % 128;
            int parity = next % 2;
            Object holder;
            try {
                // Either branch fetches holder from a decoded no-argument method on the context;
                // the parity only changes how the class and name are decoded.
                if (parity != 0) {
                    int offset = 13 >> TextUtils.getCapsMode("", 1, 1);
                    Object[] out = new Object[1];
                    decodeTable(null, null, offset,
                            "",
                            out);
                    Class<?> type = Class.forName((String) out[0]);
                    int key = 5226 >>> TextUtils.getOffsetAfter("", 1);
                    Object[] nameOut = new Object[1];
                    decodeXor("",
                            key, nameOut);
                    holder = type.getMethod((String) nameOut[0], null).invoke(context, null);
                } else {
                    int offset = 127 - TextUtils.getCapsMode("", 0, 0);
                    Object[] out = new Object[1];
                    decodeTable(null, null, offset,
                            "",
                            out);
                    Class<?> type = Class.forName((String) out[0]);
                    int key = 7109 - TextUtils.getOffsetAfter("", 0);
                    Object[] nameOut = new Object[1];
                    decodeXor("",
                            key, nameOut);
                    holder = type.getMethod((String) nameOut[0], null).invoke(context, null);
                }
            } catch (Throwable t) {
                try {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                } catch (Throwable rethrown) {
                    error = rethrown;
                    break failed;
                }
            }
            Object name;
            try {
                // name comes from a decoded no-argument method on the context.
                int offset = 127 - Gravity.getAbsoluteGravity(0, 0);
                Object[] out = new Object[1];
                decodeTable(null, null, offset,
                        "",
                        out);
                Class<?> type = Class.forName((String) out[0]);
                int key = Gravity.getAbsoluteGravity(0, 0) + 28277;
                Object[] nameOut = new Object[1];
                decodeXor("", key,
                        nameOut);
                name = type.getMethod((String) nameOut[0], null).invoke(context, null);
            } catch (Throwable t) {
                try {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                } catch (Throwable rethrown) {
                    error = rethrown;
                    break failed;
                }
            }
            Object info;
            try {
                // Unlike checkIntDigest, the int flag for the lookup is fixed at 64.
                Object[] args = new Object[2];
                args[1] = 64;
                args[0] = name;
                int offset = 126 - MotionEvent.axisFromString("");
                Object[] out = new Object[1];
                decodeTable(null, null, offset,
                        "",
                        out);
                Class<?> type = Class.forName((String) out[0]);
                int key = TextUtils.lastIndexOf("", '0', 0) + 2238;
                Object[] nameOut = new Object[1];
                decodeXor("", key,
                        nameOut);
                info = type.getMethod((String) nameOut[0], String.class, int.class).invoke(holder, args);
            } catch (Throwable t) {
                try {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                } catch (Throwable rethrown) {
                    error = rethrown;
                    break failed;
                }
            }
            Object[] entries;
            int count;
            int index;
            try {
                // entries is a decoded array field of info; each element is tested in turn.
                float maxVolume = AudioTrack.getMaxVolume();
                int offset = 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                Object[] out = new Object[1];
                decodeTable(null, null, offset,
                        "",
                        out);
                Class<?> type = Class.forName((String) out[0]);
                int key = TextUtils.lastIndexOf("", '0') + 65382;
                Object[] nameOut = new Object[1];
                decodeXor("", key, nameOut);
                entries = (Object[]) type.getField((String) nameOut[0]).get(info);
                count = entries.length;
                index = 0;
            } catch (Throwable t) {
                error = t;
                break failed;
            }
            while (true) {
                Object entry;
                try {
                    // No entries, or no entry matching, returns a result built from token ^ 1.
                    if (index >= count) {
                        return new CheckResult(token, token ^ 1);
                    }
                    entry = entries[index];
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                branchState = (branchHandle + 59) % 128;
                Object engine;
                try {
                    // A fresh computing object is built from spec for each entry by a decoded
                    // static factory.
                    Object[] args = {spec};
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int key = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 39114;
                    Object[] out = new Object[1];
                    decodeXor("",
                            key, out);
                    Class<?> type = Class.forName((String) out[0]);
                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int offset = 128 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
                    Object[] nameOut = new Object[1];
                    decodeTable(null, null, offset, "",
                            nameOut);
                    engine = type.getMethod((String) nameOut[0], String.class).invoke(null, args);
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Throwable rethrown) {
                        error = rethrown;
                        break;
                    }
                }
                Object entryData;
                try {
                    // The entry's input bytes come from a decoded no-argument method.
                    int key = 3299 - View.MeasureSpec.getMode(0);
                    Object[] out = new Object[1];
                    decodeXor("",
                            key, out);
                    Class<?> type = Class.forName((String) out[0]);
                    int offset = View.MeasureSpec.getMode(0) + 127;
                    Object[] nameOut = new Object[1];
                    decodeTable(null, null, offset, "",
                            nameOut);
                    entryData = type.getMethod((String) nameOut[0], null).invoke(entry, null);
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Throwable rethrown) {
                        error = rethrown;
                        break;
                    }
                }
                byte[] computed;
                try {
                    // The computed bytes come from a decoded method of the computing object taking
                    // a byte array.
                    Object[] args = {entryData};
                    int key = View.getDefaultSize(0, 0) + 39113;
                    Object[] out = new Object[1];
                    decodeXor("",
                            key, out);
                    Class<?> type = Class.forName((String) out[0]);
                    int nameKey = 39251 - (KeyEvent.getMaxKeyCode() >> 16);
                    Object[] nameOut = new Object[1];
                    decodeXor("", nameKey, nameOut);
                    computed = (byte[]) type.getMethod((String) nameOut[0], byte[].class).invoke(engine, args);
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Throwable rethrown) {
                        error = rethrown;
                        break;
                    }
                }
                try {
                    // rewind restores the expected buffer's position to 0 so LongBuffer.equals
                    // compares every word; 32 computed bytes give four longs, matching a four-word
                    // expected value.
                    if (ByteBuffer.wrap(computed).asLongBuffer().equals(expected.rewind())) {
                        return new CheckResult(token, token);
                    }
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                index++;
                branchHandle = (branchState + 71) % 128;
            }
        }
        // Reached only after a caught Throwable; the code is token ^ 2.
        return new CheckResult(token, token ^ 2);
    }

    // Maps each encoded value, read back to front, through the lookup table.
    private static void decodeTable(int[] indices, String encoded, int offset, String encodedBytes, Object[] out) {
        // Decodes by mapping each input value, read back to front, through scrambled and
        // subtracting shift; the string goes to out[0].
        try {
            byte[] bytes = (byte[]) (encodedBytes != null ? encodedBytes.getBytes("") : encodedBytes);
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // TableState holds the length and index shared by all callers, so decoding runs under
            // its lock.
            Object lock = TableState.lock;
            String fromIndices;
            indexed: {
                String fromChars;
                charBased: {
                    String fromBytes;
                    synchronized (lock) {
                        // Reads the table and shift once under the lock so the loop uses a
                        // consistent pair.
                        char[] table = scrambled;
                        int base = shift;
                        // While blocked is true, as initLookups sets it, the byte input is used;
                        // otherwise useChars picks chars or indices.
                        if (!blocked) {
                            if (useChars) {
                                char[] charResult = new char[TableState.length = chars.length];
                                TableState.index = 0;
                                while (TableState.index < TableState.length) {
                                    int position = TableState.index;
                                    int last = TableState.length - 1;
                                    int current = TableState.index;
                                    // For chars "abc", position 0 reads 'c'. The table index is
                                    // the char minus offset, and the stored value minus base
                                    // becomes the output char.
                                    charResult[position] = (char) (table[chars[last - current] - offset] - base);
                                    TableState.index = current + 1;
                                }
                                fromChars = new String(charResult);
                                break charBased;
                            }
                            // Index path: same back-to-front mapping over the int array.
                            char[] indexResult = new char[TableState.length = indices.length];
                            TableState.index = 0;
                            while (TableState.index < TableState.length) {
                                int position = TableState.index;
                                int last = TableState.length - 1;
                                int current = TableState.index;
                                indexResult[position] = (char) (table[indices[last - current] - offset] - base);
                                TableState.index = current + 1;
                            }
                            fromIndices = new String(indexResult);
                            break indexed;
                        }
                        // Byte path: here offset is added to the signed byte value, not
                        // subtracted.
                        char[] byteResult = new char[TableState.length = bytes.length];
                        TableState.index = 0;
                        while (TableState.index < TableState.length) {
                            int position = TableState.index;
                            int last = TableState.length - 1;
                            int current = TableState.index;
                            // For three bytes, position 0 reads bytes[2] and position 2 reads
                            // bytes[0], so the output is the input order reversed.
                            byteResult[position] = (char) (table[bytes[last - current] + offset] - base);
                            TableState.index = current + 1;
                        }
                        fromBytes = new String(byteResult);
                    }
                    out[0] = fromBytes;
                    return;
                }
                out[0] = fromChars;
                return;
            }
            out[0] = fromIndices;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, including checked ones, leave this method without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Delegates with token 0.
     */
    @Deprecated
    public static int checkLongsCode(Context context, long word0, long word1) {
        branchState = (branchHandle + 119) % 128;
        int code = checkLongsCode(context, word0, word1, 0);
        int next = branchHandle + 37;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return code;
    }

    /**
     * Two longs: reflective comparison only, with flags 0.
     */
    @Deprecated
    public static int checkLongsCode(Context context, long word0, long word1, int token) {
        branchState = (branchHandle + 17) % 128;
        int code = checkLongDigest(context, LongBuffer.allocate(2).put(word0).put(word1), token, 0).getCode();
        int next = branchState + 111;
        branchHandle = next % 128;
        if (next % 2 == 0) {
            int trap = 45 / 0;
        }
        return code;
    }

    /**
     * Delegates with token 0 to the four-word checkIntsCode.
     */
    @Deprecated
    public static int checkIntsCode(Context context, int word0, int word1, int word2, int word3) {
        branchHandle = (branchState + 101) % 128;
        int code = checkIntsCode(context, word0, word1, word2, word3, 0);
        int next = branchState + 17;
        branchHandle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return code;
    }

    /**
     * Receives the token already XORed with the time stamp, plus the expected bytes; its return
     * value is XORed with that stamp and passed through StringDecoder before use.
     */
    private static native long e(int token, byte[] data);

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
