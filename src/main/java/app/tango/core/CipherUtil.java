/*
 * Static helpers: one reverses an int array in place, the other mixes a 32-bit word by using each
 * of its four bytes to index one of the four tables in the current key schedule.
 */
package app.tango.core;

public final class CipherUtil {
    public static int stateB = 0;
    public static int stateD = 0;
    public static int stateE = 0;
    public static final Object lock = new Object();

    public static void reverseArray(int[] data) {
        for (int index = 0; index < data.length / 2; index++) {
            int temp = data[index];
            data[index] = data[(data.length - index) - 1];
            data[(data.length - index) - 1] = temp;
        }
    }

    // Combines the four bytes of the input through the lookup tables.
    public static int tableLookup(int input) {
        int[][] table = KeySchedule.current.sBoxes;
        // Java ranks + above ^, so this is ((t0 + t1) ^ t2) + t3, with int overflow wrapping.
        return (table[0][input >>> 24] + table[1][(input >>> 16) & 255] ^ table[2][(input >>> 8) & 255])
                + table[3][input & 255];
    }

}
