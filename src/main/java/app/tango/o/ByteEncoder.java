/*
 * Turns a record and its handler into one byte block, and turns single values into bytes, encoding
 * all text with Encoding.CHARSET. apply casts its two arguments and passes them to encodeRecord.
 * encodeRecord fills sixteen byte arrays from the record text and from the handler's token and
 * config, then merges them with ByteUtils.xorAll. Slot 0 is the record text after mix has spread
 * into it a seed computed by checksum, and checksum calls scaleBy on each mapped bit pair. The
 * public methods are thin wrappers over private encoders, and apply and each private method
 * advance the shared static flowState and flowToken counters.
 */
package app.tango.o;

import com.welrorel.protection.model.Receiver;
import com.welrorel.protection.model.addErrorHandler;
import com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6;
import com.welrorel.protection.model.lambda$protection$0;
import com.welrorel.protection.model.lambda$protection$2;
import com.welrorel.protection.model.removeErrorHandler;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Encodes a record together with its handler into one block of bytes.
 *
 * Also encodes the single values that block is built from.
 */
public final class ByteEncoder implements com.welrorel.protection.functional.$$b {
    /**
     * Single shared encoder, created in the static initializer and returned by instance().
     */
    private static final ByteEncoder INSTANCE;
    /**
     * Zero-length array passed as the fallback argument to the optional token and config lookups
     * in encodeRecord.
     */
    private static final byte[] EMPTY_BYTES;
    // Counters that only steer the control flow.
    private static int flowState = 0;
    private static int flowToken = 1;

    /**
     * Returns INSTANCE typed as a two-argument function from a record and a handler to bytes; the
     * branch depends only on the parity of flowState + 121, and both branches read the same
     * object.
     */
    public static com.welrorel.protection.functional.$$b<lambda$createDefaultErrorHandlerMap$6, removeErrorHandler, byte[]> instance() {
        int next = flowState + 121;
        int state = next % 128;
        flowToken = state;
        ByteEncoder byteEncoder;
        if (next % 2 == 0) {
            byteEncoder = INSTANCE;
            int trap = 3 / 0;
        } else {
            byteEncoder = INSTANCE;
        }
        int after = -2 - ~(((state | 90) << 1) - (state ^ 90));
        flowState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return byteEncoder;
    }

    /**
     * Function entry point: casts record and handler to their model types, so arguments of any
     * other type throw ClassCastException, and returns the array built by encodeRecord.
     */
    @Override
    public final Object apply(Object record, Object handler) {
        flowState = (((flowToken & 41) + (flowToken | 41)) % 128);
        byte[] arrby = ByteEncoder.encodeRecord((lambda$createDefaultErrorHandlerMap$6) record, (removeErrorHandler) handler);
        flowToken = ((flowState + 51) % 128);
        return arrby;
    }

    /**
     * Builds one byte array per slot and merges all sixteen with ByteUtils.xorAll; text fields are
     * encoded with Encoding.CHARSET.
     */
    private static byte[] encodeRecord(lambda$createDefaultErrorHandlerMap$6 record, removeErrorHandler handler) {
        int state = flowState;
        flowToken = (((state | 82) << 1) - (state ^ 82) - 1) % 128;
        // Sixteen slots, each filled exactly once below before xorAll reads them.
        byte[][] parts = new byte[16][];
        com.welrorel.protection.model.blockingGetToken token = handler.$$b;
        com.welrorel.protection.model.$$a config = handler.BuildConfig;
        String text = record.$$a;
        Charset charset = Encoding.CHARSET;
        // A null record text throws NullPointerException here, before any slot is filled.
        byte[] textBytes = text.getBytes(charset);
        // Slot 0 is the text itself, changed in place by mix with a seed from checksum over the
        // same bytes, the token and the config; checksum reads textBytes[0], so empty text throws
        // ArrayIndexOutOfBoundsException.
        parts[0] = ByteEncoder.mix(textBytes, ByteEncoder.checksum(textBytes, handler.$$b, handler.BuildConfig));
        parts[1] = token.internalFailureToken.getBytes(charset);
        // Token fields mapped by TokenFieldMapper are converted to a byte array by
        // ByteUtils.toByteArray.
        parts[2] = ByteUtils.toByteArray(token.protection.$$b(new TokenFieldMapper()));
        com.welrorel.protection.functional.internalFailureToken setting = config.protection.$$b(new Mappers.SettingMapper());
        // Each optional lookup is mapped first and then resolved with EMPTY_BYTES as its fallback
        // argument; slots 4, 6, 7 and 10 to 14 follow the same pattern with their own mappers.
        byte[] fallback = EMPTY_BYTES;
        parts[3] = (byte[]) setting.$$b(fallback);
        parts[4] = (byte[]) config.addErrorHandler.$$b(new Mappers.HandlerMapper()).$$b(fallback);
        parts[5] = token.getToken.getBytes(charset);
        parts[6] = (byte[]) config.handleToken.$$b(new ConfigMappers.ConfigValueMapper()).$$b(fallback);
        parts[7] = (byte[]) token.handleToken.$$b(new TokenMappers.TokenValueMapper()).$$b(fallback);
        // Slot 8 maps the values of the token's blockingGetToken collection with
        // StringLookupMapper.
        parts[8] = ByteUtils.toByteArray(com.welrorel.protection.functional.blockingGetToken.BuildConfig(new StringLookupMapper(), token.blockingGetToken.values()));
        // Slot 9 maps config.setSubclassErrorHandlingOn with ReceiverMapper and flattens the
        // nested result before conversion.
        parts[9] = ByteUtils.toByteArray(IterableUtils.flatten(com.welrorel.protection.functional.blockingGetToken.Protection(new ReceiverMapper(), config.setSubclassErrorHandlingOn)));
        parts[10] = (byte[]) config.createDefaultErrorHandlerMap.$$b(new IntegerMapper()).$$b(fallback);
        parts[11] = (byte[]) config.isSubclassErrorHandlingOn.$$b(new StringQueryMapper()).$$b(fallback);
        parts[12] = (byte[]) config.lambda$createDefaultErrorHandlerMap$6.$$b(new Mappers.LongValueMapper()).$$b(fallback);
        parts[13] = (byte[]) config.lambda$protection$3.$$b(new Mappers.EntryMapper()).$$b(fallback);
        parts[14] = (byte[]) config.lambda$protection$2.$$b(new OptionValueMapper()).$$b(fallback);
        // Slot 15 comes from the toString form of config.lambda$protection$4, so changing that
        // type's toString changes the block.
        parts[15] = config.lambda$protection$4.toString().getBytes(charset);
        byte[] arrby = ByteUtils.xorAll(parts);
        int after = flowState;
        flowToken = ((after ^ 65) + ((after & 65) << 1)) % 128;
        return arrby;
    }

    /**
     * Public route to encodeValue.
     */
    public static byte[] encodeValueOf(lambda$protection$0 value) {
        return ByteEncoder.encodeValue(value);
    }

    /**
     * Returns the $$a text of value encoded with Encoding.CHARSET; the branch taken follows the
     * parity of flowToken + 45.
     */
    private static byte[] encodeValue(lambda$protection$0 value) {
        int next = flowToken + 45;
        flowState = next % 128;
        String text = value.$$a;
        if (next % 2 != 0) {
            text.getBytes(Encoding.CHARSET);
            throw null;
        }
        return text.getBytes(Encoding.CHARSET);
    }

    public static byte[] encodeHandlerOf(addErrorHandler handler) {
        return ByteEncoder.encodeHandler(handler);
    }

    /**
     * Joins handler.BuildConfig and handler.Protection with Protection.Protection, maps the result
     * with AddErrorHandlerMapper and converts it to bytes; both branches join the same two parts,
     * passing them once as an array and once as separate arguments.
     */
    private static byte[] encodeHandler(addErrorHandler handler) {
        int next = (flowToken & 49) + (flowToken | 49);
        flowState = next % 128;
        Mappers.AddErrorHandlerMapper mapper;
        Iterable iterable;
        if (next % 2 != 0) {
            mapper = new Mappers.AddErrorHandlerMapper();
            Iterable[] iterables = new Iterable[2];
            iterables[0] = handler.BuildConfig;
            iterables[1] = handler.Protection;
            iterable = com.welrorel.protection.functional.Protection.Protection(iterables);
        } else {
            mapper = new Mappers.AddErrorHandlerMapper();
            iterable = com.welrorel.protection.functional.Protection.Protection(handler.BuildConfig, handler.Protection);
        }
        byte[] arrby = ByteUtils.toByteArray(com.welrorel.protection.functional.blockingGetToken.BuildConfig(mapper, iterable));
        int state = flowState;
        flowToken = (((state & 31) + (state | 31)) % 128);
        return arrby;
    }

    public static byte[] encodeReceiverOf(Receiver receiver) {
        return ByteEncoder.encodeReceiver(receiver);
    }

    /**
     * Encodes exactly four receiver fields in the fixed order ErrorHandler, $$a, Protection, then
     * $$b as a decimal string, all mapped by ReceiverFieldMapper and flattened; a $$b of 42 enters
     * as the string "42".
     */
    private static byte[] encodeReceiver(Receiver receiver) {
        flowToken = (((flowState ^ 31) + ((flowState & 31) << 1)) % 128);
        byte[] arrby = ByteUtils.toByteArray(IterableUtils.flatten(com.welrorel.protection.functional.blockingGetToken.Protection(new Mappers.ReceiverFieldMapper(), new String[]{receiver.ErrorHandler, receiver.$$a, receiver.Protection, Integer.toString(receiver.$$b)})));
        int state = flowToken;
        flowState = ((state ^ 73) + ((state & 73) << 1)) % 128;
        return arrby;
    }

    public static byte[] encodeIterableOf(Iterable iterable) {
        return ByteEncoder.encodeIterable(iterable);
    }

    /**
     * Maps the iterable's items with IterableItemMapper and converts the mapped sequence to one
     * byte array.
     */
    private static byte[] encodeIterable(Iterable iterable) {
        flowToken = ((flowState & 67) + (flowState | 67)) % 128;
        byte[] arrby = ByteUtils.toByteArray(com.welrorel.protection.functional.blockingGetToken.BuildConfig(new IterableItemMapper(), iterable));
        int state = flowToken;
        int next = (state & 83) + (state | 83);
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 79 / 0;
        }
        return arrby;
    }

    public static byte[] encodeIntegerOf(Integer n) {
        return ByteEncoder.encodeInteger(n);
    }

    /**
     * Writes decimal digits, not the binary form: 255 becomes the three bytes of "255"; a null
     * Integer throws NullPointerException on unboxing.
     */
    private static byte[] encodeInteger(Integer n) {
        flowToken = ((flowState & 123) + (flowState | 123)) % 128;
        byte[] arrby = Integer.toString(n).getBytes(Encoding.CHARSET);
        flowState = (((flowToken ^ 113) + ((flowToken & 113) << 1)) % 128);
        return arrby;
    }

    public static byte[] encodeTextOf(String string) {
        return ByteEncoder.encodeText(string);
    }

    /**
     * Returns the plain charset bytes of the string, with no length prefix or terminator.
     */
    private static byte[] encodeText(String object) {
        int shifted = flowState + 102;
        int next = ~shifted + (shifted << 1);
        flowToken = next % 128;
        byte[] arrby = object.getBytes(Encoding.CHARSET);
        if (next % 2 == 0) {
            int trap = 28 / 0;
        }
        return arrby;
    }

    public static byte[] encodeTextAlt(String string) {
        return ByteEncoder.encodeTextRaw(string);
    }

    /**
     * The results of ModSum and ModDifference go only into flowToken; the returned bytes are the
     * plain charset encoding of object.
     */
    private static byte[] encodeTextRaw(String object) {
        int state = flowState;
        flowToken = ModSum.compute(state & 116, state | 116, 1, 128);
        byte[] arrby = object.getBytes(Encoding.CHARSET);
        int after = flowState;
        flowToken = ModDifference.compute(after & 35, ~(after | 35), 1, 128);
        return arrby;
    }

    public static byte[] encodeLongOf(Long l) {
        return ByteEncoder.encodeLong(l);
    }

    /**
     * Decimal digits with a leading minus for negatives, so -7 becomes the bytes of "-7".
     */
    private static byte[] encodeLong(Long l) {
        flowState = (((flowToken ^ 109) + ((flowToken & 109) << 1)) % 128);
        byte[] arrby = Long.toString(l).getBytes(Encoding.CHARSET);
        flowToken = ((flowState + 51) % 128);
        return arrby;
    }

    public static byte[] encodeAll(Collection collection) {
        return ByteEncoder.encodeCollectionBytes(collection);
    }

    /**
     * Maps each collection element with CollectionItemMapper, flattens the nested results and
     * converts them to one array; an empty collection takes the same path.
     */
    private static byte[] encodeCollectionBytes(Collection collection) {
        flowState = (((flowToken | 31) << 1) - (flowToken ^ 31)) % 128;
        byte[] arrby = ByteUtils.toByteArray(IterableUtils.flatten(com.welrorel.protection.functional.blockingGetToken.BuildConfig(new CollectionItemMapper(), collection)));
        int state = flowState;
        int next = ((state | 89) << 1) - (state ^ 89);
        flowToken = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return arrby;
    }

    public static byte[] encodeStringOf(String string) {
        return ByteEncoder.encodeStringBytes(string);
    }

    /**
     * The branch taken follows the parity of flowState + 29; the encoding itself is the same
     * charset conversion as the other text encoders.
     */
    private static byte[] encodeStringBytes(String object) {
        int next = flowState + 29;
        flowToken = next % 128;
        if (next % 2 == 0) {
            object.getBytes(Encoding.CHARSET);
            throw null;
        }
        byte[] arrby = object.getBytes(Encoding.CHARSET);
        int state = flowToken;
        int after = (state ^ 119) + ((state & 119) << 1);
        flowState = after % 128;
        if (after % 2 != 0) {
            int trap = 45 / 0;
        }
        return arrby;
    }

    public static byte[] encodeLongAlt(Long l) {
        return ByteEncoder.encodeLongBytes(l);
    }

    private static byte[] encodeLongBytes(Long object) {
        int state = flowState;
        int next = (state ^ 121) + ((state & 121) << 1);
        flowToken = next % 128;
        // Same decimal form as encodeLong, so both routes yield equal bytes for equal values.
        byte[] arrby = Long.toString(object).getBytes(Encoding.CHARSET);
        if (next % 2 == 0) {
            int trap = 69 / 0;
        }
        return arrby;
    }

    public static byte[] encodeStrict(String string) {
        return ByteEncoder.encodeStrictBytes(string);
    }

    private static byte[] encodeStrictBytes(String object) {
        flowState = (((flowToken | 37) << 1) - (flowToken ^ 37)) % 128;
        byte[] arrby = object.getBytes(Encoding.CHARSET);
        int state = flowToken;
        int next = -2 - ~((state ^ 102) + ((state & 102) << 1));
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return arrby;
    }

    public static Iterator bitsOfAll(Byte by) {
        return ByteEncoder.bitsOf(by);
    }

    /**
     * Returns an iterator over the bits that ByteUtils.bitsOfByte yields for the byte; the Byte is
     * unboxed first, so null throws NullPointerException.
     */
    private static Iterator bitsOf(Byte n) {
        flowToken = ((flowState + 43) % 128);
        Iterator<Boolean> iterator = ByteUtils.bitsOfByte(n.byteValue()).iterator();
        int state = flowState;
        int next = ((state | 22) << 1) - (state ^ 22) - 1;
        flowToken = next % 128;
        if (next % 2 == 0) {
            int trap = 35 / 0;
        }
        return iterator;
    }

    public static byte[] encodeProtected(String string) {
        return ByteEncoder.encodeProtectedBytes(string);
    }

    private static byte[] encodeProtectedBytes(String object) {
        flowToken = (((flowState ^ 25) + ((flowState & 25) << 1)) % 128);
        byte[] arrby = object.getBytes(Encoding.CHARSET);
        flowState = (((flowToken & 71) + (flowToken | 71)) % 128);
        return arrby;
    }

    /**
     * Public route to calculate, which combines n with the two Integer parts of pair.
     */
    public static Integer calculateOf(Integer n, lambda$protection$2 pair) {
        return ByteEncoder.calculate(n, pair);
    }

    // Folds the bits of the text, weighted by the flags of the token and the config, into one number.
    private static int checksum(byte[] arrby, com.welrorel.protection.model.blockingGetToken token, com.welrorel.protection.model.$$a config) {
        flowState = (((flowToken & 45) + (flowToken | 45)) % 128);
        // Only the first byte supplies the two scale factors, so arrby must not be empty.
        byte by = arrby[0];
        // The byte is sign-extended to int before the unsigned shift, so 0x5A gives n = 5 but -1
        // gives 0x0FFFFFFF; n2 is always the low four bits, 10 for 0x5A.
        int n = by >>> 4;
        int n2 = by & 15;
        Iterator iterator = com.welrorel.protection.functional.$$a.$$b(ByteUtils.toBits(arrby));
        // Skips the first element of the bit sequence before the rest is mapped.
        iterator.next();
        // Every mapped element is a pair of booleans that scaleBy turns into plus or minus n or
        // n2, using the n and n2 captured above.
        Iterator iterator2 = com.welrorel.protection.functional.handleToken.BuildConfig(com.welrorel.protection.functional.setSubclassErrorHandlingOn.$$b(com.welrorel.protection.functional.getToken.$$b(com.welrorel.protection.functional.handleToken.BuildConfig(iterator, new Mappers.BitMapper()))), o -> ByteEncoder.scaleBy(n, n2, o));
        // Fourteen weights: two raw token integers, eleven flags stored as 1 for true and -1 for
        // false, and config.removeErrorHandler last, handed on in index order.
        Integer[] values = new Integer[14];
        values[0] = token.ErrorHandler;
        values[1] = token.$$b;
        // The counter updates in these branches do not touch the weights; only the 1 or -1 written
        // into each slot reaches the result.
        if (token.$$a) {
            int current = flowToken;
            flowState = ((current & 29) + (current | 29)) % 128;
            values[2] = 1;
        } else {
            int current = flowToken;
            flowState = (((current | 23) << 1) - (current ^ 23)) % 128;
            values[2] = -1;
        }
        if (config.$$b) {
            int current = flowState;
            int mixed = ModDifference.compute((current | 86) << 1, current ^ 86, 1, 128);
            flowToken = mixed;
            flowState = ((mixed ^ 53) + ((mixed & 53) << 1)) % 128;
            values[3] = 1;
        } else {
            int current = flowToken;
            flowState = ((current & 17) + (current | 17)) % 128;
            values[3] = -1;
        }
        if (!config.BuildConfig) {
            flowState = (flowToken + 125) % 128;
            values[4] = -1;
        } else {
            int current = flowState;
            int mixed = ((current & 31) + (current | 31)) % 128;
            flowToken = mixed;
            flowState = ((mixed & 111) + (mixed | 111)) % 128;
            values[4] = 1;
        }
        if (config.internalFailureToken) {
            flowToken = (flowState + 107) % 128;
            values[5] = 1;
        } else {
            int current = flowToken;
            flowState = (((current | 105) << 1) - (current ^ 105)) % 128;
            values[5] = -1;
        }
        if (token.Protection) {
            flowToken = (flowState + 97) % 128;
            values[6] = 1;
        } else {
            int current = flowToken;
            flowState = ((current ^ 11) + ((current & 11) << 1)) % 128;
            values[6] = -1;
        }
        if (token.BuildConfig) {
            int current = flowToken;
            flowState = (-2 - ~((current & 108) + (current | 108))) % 128;
            values[7] = 1;
        } else {
            values[7] = -1;
        }
        if (config.blockingGetToken) {
            int current = flowToken;
            flowState = (((current | 101) << 1) - (current ^ 101)) % 128;
            values[8] = 1;
        } else {
            int current = flowState;
            flowToken = ((current ^ 75) + ((current & 75) << 1)) % 128;
            values[8] = -1;
        }
        if (config.ErrorHandler) {
            int current = flowState;
            flowToken = ((current ^ 81) + ((current & 81) << 1)) % 128;
            values[9] = 1;
        } else {
            int current = flowToken;
            flowState = ModDifference.compute((current | 55) << 1, ~-(current ^ 55), 1, 128);
            values[9] = -1;
        }
        if (config.Protection) {
            int current = flowToken;
            flowState = ((current ^ 75) + ((current & 75) << 1)) % 128;
            values[10] = 1;
        } else {
            int current = flowState;
            flowToken = ModSum.compute(current ^ 6, (current & 6) << 1, 1, 128);
            values[10] = -1;
        }
        if (!config.$$a) {
            int current = flowState;
            flowToken = (((current | 85) << 1) - (current ^ 85)) % 128;
            values[11] = -1;
        } else {
            int current = flowState;
            int mixed = ((current ^ 103) + ((current & 103) << 1)) % 128;
            flowToken = mixed;
            flowState = ((mixed ^ 123) + ((mixed & 123) << 1)) % 128;
            values[11] = 1;
        }
        if (config.getToken) {
            int current = flowToken;
            int mixed = ((current ^ 61) + ((current & 61) << 1)) % 128;
            flowState = mixed;
            flowToken = ((mixed & 105) + (mixed | 105)) % 128;
            values[12] = 1;
        } else {
            int current = flowToken;
            flowState = ((current & 53) + (current | 53)) % 128;
            values[12] = -1;
        }
        values[13] = config.removeErrorHandler;
        // Combines the scaled bits with the weights, reduces them with Reducers.ProductSum and
        // unboxes the int that mix uses as its seed.
        return ((Integer) com.welrorel.protection.functional.ErrorHandler.$$a(com.welrorel.protection.functional.lambda$protection$3.BuildConfig(iterator2, Arrays.asList(values).iterator()), 2015653483, new Reducers.ProductSum())).intValue();
    }

    // Adds the carry derived from each byte and the seed back into the bytes, in place.
    private static byte[] mix(byte[] data, int seed) {
        // The start index, 1 or 0, follows the parity of flowState + 41, so byte 0 is included
        // only on calls where that sum is odd.
        int entry = flowState + 41;
        int entryState = entry % 128;
        flowToken = entryState;
        int index;
        if (entry % 2 == 0) {
            index = 1;
        } else {
            index = 0;
        }
        int loopState = (((entryState | 23) << 1) - (entryState ^ 23)) % 128;
        while (true) {
            flowState = loopState;
            // Visits each byte from the start index to the last; an empty array ends the loop at
            // once.
            if (index >= data.length) {
                break;
            }
            int current = flowToken;
            int common = current & 29;
            int union = current ^ 29 | common;
            flowState = (((common | union) << 1) - (common ^ union)) % 128;
            // These two steps reduce to carry = unsigned byte + seed: for byte 200 and seed 10,
            // shifted is 211 and carry is 210.
            int shifted = (data[index] & 0xff) - ~-~seed - 1;
            int carry = ~shifted + (shifted << 1);
            flowState = ModDifference.compute((current | 40) << 1, current ^ 40, 1, 128);
            int step = 1;
            // Integer division shrinks carry toward zero each round, so the loop ends for any
            // start value, negative seeds included.
            while (carry != 0) {
                int innerState = flowState;
                int innerNext = innerState + 69;
                flowToken = innerNext % 128;
                // This branch adds the low byte of carry to the slot it computes, divides carry by
                // 5 and raises step; the arithmetic from stepLow down reduces to step + 95, so 1
                // becomes 96.
                if (innerNext % 2 == 0) {
                    data[index % step >>> data.length] += (byte) carry;
                    carry /= 5;
                    int stepLow = step & 125;
                    int doubled = (step ^ 125 | stepLow) << 1;
                    int negated = -((step | 125) & ~stepLow);
                    int raised = ((doubled | negated) << 1) - (negated ^ doubled);
                    int masked = raised & ~29;
                    int kept = ~masked & (raised | 0xffffffe2);
                    int maskedTwice = masked << 1;
                    step = (kept & maskedTwice) + (maskedTwice | kept);
                } else {
                    // Target is (index + step) mod length, and the byte gets original + (byte)
                    // carry with wrap-around: index 0, step 1, length 3 and carry 210 add -46 to
                    // data[1], then carry becomes 52 and step 2.
                    int target = (((index | step) << 1) - (index ^ step)) % data.length;
                    byte original = data[target];
                    int delta = -(-(byte) carry);
                    data[target] = (byte) ((original & delta) + (original | delta));
                    carry /= 4;
                    step++;
                }
                int lowBits = innerState & 3;
                flowToken = ModDifference.compute((innerState | 3) & ~lowBits, ~(lowBits << 1), 1, 128);
            }
            // These three lines reduce to index + 1: advanced is index + 84, and the masking then
            // subtracts 83.
            int advanced = ((index | 85) << 1) - (index ^ 85) - 1;
            int cleared = advanced & ~82;
            index = ((advanced ^ 0xffffffad | cleared) << 1) - ~-((advanced | 0xffffffad) & ~cleared) - 1;
            int tokenState = flowToken;
            loopState = ModDifference.compute(tokenState & 89, ~(tokenState | 89), 1, 128);
        }
        int exitState = flowState;
        int exitNext = (exitState ^ 71) + ((exitState & 71) << 1);
        flowToken = exitNext % 128;
        if (exitNext % 2 == 0) {
            int trap = 92 / 0;
        }
        // Returns the input array itself, so the caller's bytes are changed in place.
        return data;
    }

    /**
     * When flowToken + 13 is odd, returns value mod (first / second), which throws
     * ArithmeticException if first / second is 0, as for first 3 and second 4; otherwise the
     * xor-and-carry sum is plain addition, so value 5 with 2 and 3 gives 11.
     */
    private static Integer calculate(Integer n, lambda$protection$2 pair) {
        int state = flowToken;
        int next = (state ^ 13) + ((state & 13) << 1);
        flowState = next % 128;
        int value = n.intValue();
        int first = ((Integer) pair.$$a).intValue();
        int second = ((Integer) pair.$$b).intValue();
        Integer result;
        if (next % 2 != 0) {
            result = value % (first / second);
        } else {
            int product = second * first;
            result = (value ^ product) + ((value & product) << 1);
        }
        int after = flowState;
        int check = (after & 39) + (after | 39);
        flowToken = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * pair.$$a picks the sign and pair.$$b picks the magnitude: with first 5 and second 10, (true,
     * true) gives 5, (true, false) gives 10 and (false, true) gives -5; both parts are cast to
     * Boolean, so other types throw ClassCastException.
     */
    private static Integer scaleBy(int first, int second, lambda$protection$2 pair) {
        int state = flowState;
        flowToken = (((state | 67) << 1) - (state ^ 67)) % 128;
        int sign;
        if ((Boolean) pair.$$a) {
            int current = flowState;
            int mixed = ((current & 85) + (current | 85)) % 128;
            flowToken = mixed;
            flowState = ((mixed & 81) + (mixed | 81)) % 128;
            sign = 1;
        } else {
            int current = flowState;
            flowToken = ModDifference.compute((current | 45) << 1, ~-(current ^ 45), 1, 128);
            sign = -1;
        }
        if ((Boolean) pair.$$b) {
            int current = flowState;
            int mixed = ((current & 87) + (current | 87)) % 128;
            flowToken = mixed;
            int raised = (mixed & 82) + (mixed | 82);
            flowState = (~raised + (raised << 1)) % 128;
        } else {
            flowToken = ((flowState + 101) % 128);
            first = second;
        }
        Integer result = sign * first;
        int after = flowToken;
        flowState = (((after | 105) << 1) - (after ^ 105)) % 128;
        return result;
    }

    public static byte[] encodeUtf8Of(String string) {
        return ByteEncoder.encodeUtf8Bytes(string);
    }

    /**
     * The branch taken follows the parity of flowState + 53, and the bytes come from
     * Encoding.CHARSET like the other text encoders.
     */
    private static byte[] encodeUtf8Bytes(String object) {
        int state = flowState;
        int next = ((state | 53) << 1) - (state ^ 53);
        flowToken = next % 128;
        Charset charset = Encoding.CHARSET;
        if (next % 2 == 0) {
            object.getBytes(charset);
            throw null;
        }
        return object.getBytes(charset);
    }

    public static byte[] encodeUtf8(String string) {
        return ByteEncoder.encodeUtf8Text(string);
    }

    private static byte[] encodeUtf8Text(String object) {
        int state = flowToken;
        flowState = ModDifference.compute(state ^ 39, ~((state & 39) << 1), 1, 128);
        byte[] arrby = object.getBytes(Encoding.CHARSET);
        // flowState + 78 plus one gives flowState + 79, whose parity picks the exit path.
        int next = -2 - ~(flowState + 78);
        flowToken = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return arrby;
    }

    public static byte[] encodeInternal(String string) {
        return ByteEncoder.encodeInternalBytes(string);
    }

    private static byte[] encodeInternalBytes(String object) {
        // The expression equals flowToken + 9, and its parity picks the path.
        int next = -2 - ~(flowToken + 8);
        flowState = next % 128;
        if (next % 2 != 0) {
            object.getBytes(Encoding.CHARSET);
            throw null;
        }
        byte[] arrby = object.getBytes(Encoding.CHARSET);
        flowToken = (((flowState & 21) + (flowState | 21)) % 128);
        return arrby;
    }

    static {
        // Static initialization completes before first use, so instance() and encodeRecord always
        // see INSTANCE and EMPTY_BYTES set.
        INSTANCE = new ByteEncoder();
        EMPTY_BYTES = new byte[0];
        int state = flowState;
        flowToken = ((state & 87) + (state | 87)) % 128;
    }
}
