/*
 * Converts Receiver objects into ReceiverRecords through ReceiverRecordBuilder. fetchToken
 * delegates to buildToken, which copies four Receiver fields into one record. fetchTokens hands
 * the whole array and a ForegroundMapper to blockingGetToken.Protection and stores the outcome as
 * the record's children.
 */
package app.tango.internal;

final class ReceiverConverter {
    private static int lastState;
    private static int stateIndex;

    static {
        lastState = 0;
        stateIndex = 1;
    }

    public ReceiverConverter() {
    }

    private static ReceiverRecord buildToken(com.welrorel.protection.model.Receiver receiver) {
        int i = stateIndex;
        lastState = StateMath.combine((i | 0x24) << 1, i ^ 0x24, 1, 128);
        // Fields go in the order ErrorHandler, $$a, $$b, Protection; $$b is boxed to an Integer
        // and set through withNumber, the others through with.
        ReceiverRecord record = ReceiverRecordBuilder.builder().with(receiver.ErrorHandler).with(receiver.$$a).withNumber(Integer.valueOf(receiver.$$b)).with(receiver.Protection).build();
        int i1 = stateIndex;
        int i2 = i1 | 0x75;
        int i3 = (i2 << 1) - ~-(~(i1 & 0x75) & i2) - 1;
        lastState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return record;
    }

    public static ReceiverRecord fetchToken(com.welrorel.protection.model.Receiver receiver) {
        return buildToken(receiver);
    }

    public static ReceiverRecord fetchTokens(com.welrorel.protection.model.Receiver[] receiverArr) {
        int i = lastState;
        int i1 = i & 0xd;
        int i2 = -(-(i | 0xd));
        stateIndex = ((i1 ^ i2) + ((i2 & i1) << 1)) % 128;
        // Only children are set here; none of the single-record fields that buildToken fills are
        // set.
        ReceiverRecord record = ReceiverRecordBuilder.builder().withChildren(com.welrorel.protection.functional.blockingGetToken.Protection(new ForegroundMapper(), receiverArr)).build();
        int i3 = lastState;
        int i4 = ((i3 | 0x4d) << 1) - (i3 ^ 0x4d);
        stateIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return record;
    }
}
