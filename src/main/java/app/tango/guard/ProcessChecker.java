package app.tango.guard;

import app.tango.internal.DecoderState;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.io.File;
import java.util.Scanner;

public class ProcessChecker {

    // true when a decoded marker shows up in the looked-up value or in the process file
    public static boolean matchesProcessName() {
        stateA = (stateB + 53) % 128;

        String name = lookupHiddenString();

        boolean suspect;
        if (name != null) {
            int tick = stateA + 27;
            stateB = tick % 128;
            Object marker;
            if (tick % 2 == 0) {
                int offset = 104 - android.os.Process.getGidForName("");
                Object[] out = new Object[1];
                decode(offset, null, null, "", out);
                marker = out[0];
            } else {
                int offset = 126 - android.os.Process.getGidForName("");
                Object[] out = new Object[1];
                decode(offset, null, null, "", out);
                marker = out[0];
            }
            suspect = name.contains(((String) marker).intern());
        } else {
            suspect = false;
        }

        if (!suspect) {
            int tick = stateA + 89;
            stateB = tick % 128;
            if (tick % 2 == 0) {
                readProcFile();
                throw null;
            }
            String data = readProcFile();
            if (data != null) {
                int offset = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] out = new Object[1];
                decode(offset, null, null, "", out);
                suspect = data.contains(((String) out[0]).intern());
            }
        }

        return suspect;
    }

    // reads the whole file whose path is built around this process id
    private static String readProcFile() {

        String data = "";
        Scanner s;

        try {

            int selfId = android.os.Process.myPid();

            StringBuilder pathBuilder = new StringBuilder();
            int prefixOffset = Color.red(0) + 127;
            Object[] prefix = new Object[1];
            decode(prefixOffset, null, null, "", prefix);
            pathBuilder.append((String) prefix[0]).append(selfId);

            int suffixOffset = TextUtils.indexOf("", "", 0, 0) + 127;
            Object[] suffix = new Object[1];
            decode(suffixOffset, null, null, "", suffix);
            String filePath = pathBuilder.append((String) suffix[0]).toString();

            File fl = new File(filePath);

            s = new Scanner(fl);

        }
        catch(Exception e) {
            return null;
        }

        while (true) {
            try {
                if (!s.hasNextLine()) {
                    s.close();
                    break;
                }
                data = data + s.nextLine();
            } catch (Exception e) {
                return null;
            }
            stateA = (stateB + 69) % 128;
        }

        stateB = (stateA + 17) % 128;
        return data;
    }

    public static void init() {
        charTable = new char[]{};
        useCharInput = true;
        useByteInput = true;
        charShift = 15;
    }

    // calls a static no-argument method whose class and name are decoded at runtime
    private static String lookupHiddenString() {
        stateA = (stateB + 1) % 128;

        String wea = null;
        Class<?> msc;
        String methodName;

        try {

            int classOffset = Drawable.resolveOpacity(0, 0) + 127;
            Object[] classOut = new Object[1];
            decode(classOffset, null, null, "", classOut);
            msc = Class.forName((String) classOut[0]);

            int methodOffset = 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] methodOut = new Object[1];
            decode(methodOffset, null, null, "", methodOut);
            methodName = (String) methodOut[0];

        } catch (Exception e) {
            return wea;
        }

        stateB = (stateA + 3) % 128;

        try {
            wea = (String) msc.getDeclaredMethod(methodName, (Class<?>[]) null).invoke(null, (Object[]) null);
        } catch (Exception e) {
            // a failed call leaves the result null
        }

        return wea;
    }
    private static char[] charTable;private static boolean useByteInput;private static boolean useCharInput;private static int charShift;
    private static int stateA;private static int stateB = 1;

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T{throw (T)x;}

    // maps each input code, read back to front, through the character table
    private static void decode(int offset, String chars, int[] codes, String bytes, Object[] out) {
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (DecoderState.lock) {
                char[] table = charTable;
                int shift = charShift;
                if (!useByteInput) {
                    if (useCharInput) {
                        char[] decoded = new char[DecoderState.length = charInput.length];
                        DecoderState.index = 0;
                        while (DecoderState.index < DecoderState.length) {
                            decoded[DecoderState.index] =
                                    (char) (table[charInput[DecoderState.length - 1 - DecoderState.index] - offset] - shift);
                            DecoderState.index++;
                        }
                        result = new String(decoded);
                    } else {
                        char[] decoded = new char[DecoderState.length = codes.length];
                        DecoderState.index = 0;
                        while (DecoderState.index < DecoderState.length) {
                            decoded[DecoderState.index] =
                                    (char) (table[codes[DecoderState.length - 1 - DecoderState.index] - offset] - shift);
                            DecoderState.index++;
                        }
                        result = new String(decoded);
                    }
                } else {
                    char[] decoded = new char[DecoderState.length = byteInput.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        decoded[DecoderState.index] =
                                (char) (table[byteInput[DecoderState.length - 1 - DecoderState.index] + offset] - shift);
                        DecoderState.index++;
                    }
                    result = new String(decoded);
                }
            }
            out[0] = result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    static{init();AudioTrack.getMinVolume();stateA=(stateB+83)%128;}
}
