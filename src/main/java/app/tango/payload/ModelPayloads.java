/*
 * Turns model objects into payload values. stringOf and mapItems are thin public wrappers over
 * private helpers, and buildService assembles one payload array from a model's fields in a fixed
 * order. The helpers share two static state ints that are rewritten on each call, and some parity
 * outcomes throw rather than return.
 */
package app.tango.payload;

import mappers.ItemMapper;
import mappers.TokenMapper;

import java.util.Collections;

public final class ModelPayloads {
    // Scrambled call state; its parity guards the trap branches below.
    private static int lastState;
    private static int stateIndex = 1;

    public static String stringOf(com.welrorel.protection.model.lambda$protection$0 item) {
        return extractString(item);
    }

    private static String extractString(com.welrorel.protection.model.lambda$protection$0 item) {
        int i = -2 - ~(stateIndex + 46);
        int i1 = i % 128;
        lastState = i1;
        int i2 = i % 2;
        // The field is read before the parity check, so a null item fails with
        // NullPointerException whichever branch follows.
        String s = item.$$a;
        if (i2 != 0) {
            throw null;
        }
        int i3 = i1 & 0x51;
        int i4 = i1 ^ 0x51 | i3;
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        stateIndex = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return s;
    }

    public static Iterable mapItems(Iterable iterable) {
        return convertItems(iterable);
    }

    private static Iterable convertItems(Iterable iterable) {
        int i = stateIndex;
        int i1 = i & 0x11;
        int i2 = (i ^ 0x11 | i1) << 1;
        int i3 = -((i | 0x11) & ~i1);
        lastState = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        // The conversion is delegated to blockingGetToken.BuildConfig with a new ItemMapper per
        // call. This method only updates state around it and returns the result unchanged.
        Iterable converted = com.welrorel.protection.functional.blockingGetToken.BuildConfig(new ItemMapper(), iterable);
        int i4 = lastState;
        int i5 = i4 & 0x6d;
        int i6 = (i4 ^ 0x6d | i5) << 1;
        int i7 = -((i4 | 0x6d) & ~i5);
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        stateIndex = i8 % 128;
        if (i8 % 2 == 0) {
            throw null;
        }
        return converted;
    }

    public static PayloadValue buildService(com.welrorel.protection.model.$$a model) {
        lastState = (stateIndex + 101) % 128;
        com.welrorel.protection.functional.internalFailureToken token = model.lambda$handleToken$5.$$b(new TokenMapper());
        // The first element is a bitmask built from eight boolean fields using bits 1, 128, 2, 4,
        // 8, 16, 64 and 32; for example, only $$b and ErrorHandler set gives 1 + 32 = 33. The
        // remaining elements follow in the order the add, append and addValue calls are written,
        // so reordering these calls changes each value's position.
        PayloadValue service = PayloadArrayBuilder.create()
                .add(Integer.valueOf(FlagSet.builder().setFlag(1, model.$$b).setFlag(128, model.$$a).setFlag(2, model.BuildConfig)
                .setFlag(4, model.internalFailureToken).setFlag(8, model.blockingGetToken).setFlag(16, model.getToken).setFlag(64, model.Protection)
                .setFlag(32, model.ErrorHandler).build().code))
                .addValue(PayloadArrayBuilder.create()
                .append((Iterable) model.handleToken.$$b(new functions.SetMapper()).$$b(Collections.emptySet())).build())
                .append(model.protection.BuildConfig()).add(Integer.valueOf(model.removeErrorHandler))
                .append(model.addErrorHandler.BuildConfig()).addValue(TokenValues.fetchTokens(model.setSubclassErrorHandlingOn))
                .add(model.createDefaultErrorHandlerMap.BuildConfig())
                .append(model.isSubclassErrorHandlingOn.BuildConfig())
                .add(model.lambda$createDefaultErrorHandlerMap$6.BuildConfig())
                .add(model.lambda$protection$3.BuildConfig()).append(model.lambda$protection$2.BuildConfig())
                .append(model.lambda$protection$4.toString()).addValue((PayloadObject) token.BuildConfig())
                .build();
        // This state update runs after the payload is complete, so a throw here discards an
        // already-built array.
        int i = stateIndex;
        int i1 = ((i ^ 0x5d | i & 0x5d) << 1) - (~i & 0x5d | i & ~0x5d);
        lastState = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 29 / 0;
        }
        return service;
    }
}
