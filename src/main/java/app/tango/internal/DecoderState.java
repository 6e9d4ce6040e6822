package app.tango.internal;

/**
 * The shared working state of the string decoding loops written into the protection classes
 * (named there also DeltaDecodeState, TableDecodeState, ShiftDecoderState, StringDecoderState):
 * the lock they run under, the loop index and length, the current and previous char, the
 * rotation, count and position.
 */
public final class DecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static int length;
    public static char currentChar;
    public static char current;
    public static char previous;
    public static int rotation;
    public static int count;
    public static int position;
}
