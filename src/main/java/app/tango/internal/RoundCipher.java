/*
 * Passes a 64-bit block, held as two 32-bit halves, through a Feistel network. Each round mixes a
 * round key into one half and swaps the halves. The last two keys are then XORed onto the halves,
 * which are written out in swapped order.
 */
package app.tango.internal;

public class RoundCipher {
    private static int roundFunction(int block, int[][] sBoxes) {
        // Each byte of block, from high to low, indexes one of the four tables, so every table
        // needs 256 entries.
        return sBoxes[3][block & 255] + ((sBoxes[0][block >>> 24] + sBoxes[1][(block >>> 16) & 255]) ^ sBoxes[2][(block >>> 8) & 255]);
    }

    private static void reverseArray(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int temp = array[i];
            array[i] = array[(array.length - i) - 1];
            array[(array.length - i) - 1] = temp;
        }
    }

    public static void processBlock(int leftBlock, int rightBlock, boolean encrypt, int roundCount, int[] roundKeys, int[][] sBoxes, int[] outputBlock) {
        // Decryption runs the rounds with the key schedule in reverse order
        if (!encrypt) {
            reverseArray(roundKeys);
        }
        int round = 0;
        while (round < roundCount) {
            int mixed = leftBlock ^ roundKeys[round];
            leftBlock = rightBlock ^ roundFunction(mixed, sBoxes);
            round++;
            rightBlock = mixed;
        }
        // The last two keys are applied here, so roundKeys needs at least roundCount + 2 entries.
        int tempLeft2 = leftBlock ^ roundKeys[roundKeys.length - 2];
        int tempRight2 = rightBlock ^ roundKeys[roundKeys.length - 1];
        // This second reversal puts the caller's key array back in its original order.
        if (!encrypt) {
            reverseArray(roundKeys);
        }
        outputBlock[0] = tempRight2;
        outputBlock[1] = tempLeft2;
    }
}
