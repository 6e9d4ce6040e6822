/*
 * Checks whether a file's text contains a search string, returning 1 for a match and 0 otherwise;
 * a native method c is declared beside it. fileContains reads the file with a Scanner whose
 * delimiter comes from decodeText, and it searches only the first token. decodeText shifts,
 * rotates and optionally reverses characters under the shared DecoderState.lock.
 */
package app.tango.o;

import app.tango.internal.DecoderState;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Scanner;

public final class StringMatcher {
    public static native int c(String input, String pattern);

    private static int charShift = 82 + 1;
    private static int stateIndex = 1;
    private static int scanDelay;


    /**
     * A missing path, a directory, a file that cannot be opened or a first token without search
     * all end in the 0 return at the bottom.
     */
    public static int fileContains(String path, String search) {
        String content = "";
        File file = new File(path);
        if (file.exists()) {
            int i = scanDelay + 41;
            stateIndex = i % 128;
            boolean isFile = file.isFile();
            if (i % 2 == 0) {
                int trap = 39 / 0;
            }
            if (isFile) {
                try {
                    int i1 = TextUtils.lastIndexOf("", '0', 0) + 162;

                    int i2 = 2 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    Object[] bundle = new Object[1];
                    decodeText(i1, false, "", -((ExpandableListView.getPackedPositionForChild(0, 0)) < 0L ? -1 : ((ExpandableListView.getPackedPositionForChild(0, 0)) == 0L ? 0 : 1)), i2, bundle);
                    // next() yields the text up to the first match of the delimiter pattern, so
                    // only that first token is searched.
                    Scanner s = new Scanner(new FileInputStream(file)).useDelimiter((String) bundle[0]);
                    if (s.hasNext()) {
                        scanDelay = (stateIndex + 27) % 128;
                        content = s.next();
                    }
                    // Closing the Scanner also closes the FileInputStream it wraps.
                    s.close();
                    if (content.contains(search)) {
                        scanDelay = (stateIndex + 69) % 128;
                        return 1;
                    }
                } catch (IOException ignored) {
                }
            }
        }
        int i4 = stateIndex + 95;
        scanDelay = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return 1 - 1;
    }

    /**
     * Each of the first count ciphertext chars becomes char + offset - charShift, where charShift
     * is 83. A positive shift then rotates left by shift, so count 5 and shift 2 turn abcde into
     * cdeab, and flag reverses the result.
     */
    private static void decodeText(int offset, boolean flag, String ciphertext, int shift, int count, Object[] out) {
        String decodedText;
        char[] chars = ciphertext != null ? ciphertext.toCharArray() : null;
        // DecoderState's index, current and rotation are static fields shared with other decoders,
        // so the lock covers every step.
        synchronized (DecoderState.lock) {
            char[] decoded = new char[count];
            DecoderState.index = 0;
            while (DecoderState.index < count) {
                DecoderState.current = chars[DecoderState.index];
                decoded[DecoderState.index] = (char) (DecoderState.current + offset);
                decoded[DecoderState.index] -= charShift;
                DecoderState.index++;
            }
            if (shift > 0) {
                DecoderState.rotation = shift;
                char[] temp = new char[count];
                System.arraycopy(decoded, 0, temp, 0, count);
                int i = DecoderState.rotation;
                System.arraycopy(temp, 0, decoded, count - i, i);
                int blockSize = DecoderState.rotation;
                System.arraycopy(temp, blockSize, decoded, 0, count - blockSize);
            }
            if (flag) {
                char[] reversed = new char[count];
                DecoderState.index = 0;
                while (DecoderState.index < count) {
                    reversed[DecoderState.index] = decoded[count - DecoderState.index - 1];
                    DecoderState.index++;
                }
                decoded = reversed;
            }
            decodedText = new String(decoded);
        }
        out[0] = decodedText;
    }
}
