/*
 * Builds payload arrays from token models. mapCollection passes a collection with a new
 * CollectionItemMapper to blockingGetToken.BuildConfig and adds the result to one array.
 * buildStopService lays out a token's fields as a fixed-order array, using FlagSet for three
 * booleans and PayloadObjectBuilder for its string map.
 */
package app.tango.payload;

import java.util.Collection;

public final class TokenPayloads {
    // Scrambled call state; its parity guards the trap branches below.
    private static int lastState;
    private static int stateIndex = 1;

    public static PayloadValue mapCollection(Collection collection) {
        return buildStopServiceFromList(collection);
    }

    private static PayloadValue buildStopServiceFromList(Collection collection) {
        int i = stateIndex;
        int i1 = i & 0x33;
        int i2 = (i | 0x33) & ~i1;
        int i3 = i1 << 1;
        int i4 = (i2 & i3) + (i2 | i3);
        lastState = i4 % 128;
        // Both branches build the array first, so conversion errors surface the same way; only the
        // odd branch then throws instead of returning.
        if (i4 % 2 != 0) {
            PayloadArrayBuilder.create()
                    .addAll(com.welrorel.protection.functional.blockingGetToken.BuildConfig(new CollectionItemMapper(), collection))
                    .build();
            throw null;
        }
        return PayloadArrayBuilder.create()
                .addAll(com.welrorel.protection.functional.blockingGetToken.BuildConfig(new CollectionItemMapper(), collection))
                .build();
    }

    public static PayloadValue buildStopService(com.welrorel.protection.model.blockingGetToken token) {
        int i = stateIndex;
        lastState = (-2 - ~((i ^ 0x78) + ((i & 0x78) << 1))) % 128;
        // The third element packs $$a, Protection and BuildConfig into bits 1, 2 and 4; for
        // example, only $$a and BuildConfig true gives 5. The blockingGetToken map becomes a
        // nested object through addStrings, which keeps its entry iteration order.
        PayloadValue service = PayloadArrayBuilder.create().add(Integer.valueOf(token.ErrorHandler))
                .add(Integer.valueOf(token.$$b))
                .add(Integer.valueOf(FlagSet.builder().setFlag(1, token.$$a).setFlag(2, token.Protection)
                .setFlag(4, token.BuildConfig).build().code)).append(token.getToken)
                .addValue(PayloadObjectBuilder.create().addStrings(token.blockingGetToken.entrySet()).build())
                .addValue((PayloadValue) token.handleToken.$$b(new CollectionMapper()).$$a(new mappers.DefaultValueSupplier()))
                .append(token.protection.BuildConfig()).append(token.internalFailureToken).build();
        int i1 = stateIndex;
        int i2 = i1 & 7;
        int i3 = -(-(i1 ^ 7 | i2));
        lastState = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
        return service;
    }
}
