package app.tango.guard;

import app.tango.internal.DecoderState;

import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LineReaderThread extends Thread {

    private final BufferedReader buf;
    private final StringBuilder builder;

    public LineReaderThread(InputStream is) {
        super();
        buf = new BufferedReader(new InputStreamReader(is));
        builder = new StringBuilder();
    }

    // collects every line, each followed by a decoded suffix
    @Override
    public void run() {
        String line;
        while (true) {
            try {
                line = buf.readLine();
                if (line == null) {
                    buf.close();
                    break;
                }
                StringBuilder lineBuilder = new StringBuilder().append(line);
                long elapsed = SystemClock.elapsedRealtime();
                int lengthSeed = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) - 38;
                long threadTime = SystemClock.currentThreadTimeMillis();
                int firstChar = 2024877711 + (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int start = 1886554009 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                byte mask = (byte) Color.red(0);
                short shift = (short) Gravity.getAbsoluteGravity(0, 0);
                Object[] out = new Object[1];
                decode(lengthSeed, firstChar, start, mask, shift, out);
                builder.append(lineBuilder.append((String) out[0]).toString());
            } catch (IOException e) {
                return;
            }
            stateTick = (stateTock + 97) % 128;
        }
        stateTock = (stateTick + 21) % 128;
    }


    public String getResult() {
        stateTick = (stateTock + 11) % 128;
        String result = builder.toString();
        stateTock = (stateTick + 23) % 128;
        return result;
    }

    private static byte[] byteData = {-35};private static short[] shortData;
    private static int keyOffset=36;
    private static int keyB=-2024877702;private static int indexBase=-1886554009;
    private static int stateTick=1;private static int stateTock;

    // each character is the previous one plus a masked table entry, walking the table backwards
    private static void decode(int lengthSeed, int firstChar, int start, byte mask, short shift, Object[] out) {
        String fr;
        synchronized (DecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            int offset = keyOffset;
            int count = lengthSeed + offset;
            int fromTable = count == -1 ? 1 : 0;
            if (fromTable != 0) {
                byte[] bytes = byteData;
                if (bytes != null) {
                    count = (byte) (bytes[indexBase + start] + offset);
                } else {
                    count = (short) (shortData[indexBase + start] + offset);
                }
            }
            if (count > 0) {
                DecoderState.index = start + count - 2 + indexBase + fromTable;
                sb.append(DecoderState.current = (char) (firstChar + keyB));
                DecoderState.previous = DecoderState.current;
                DecoderState.position = 1;
                while (DecoderState.position < count) {
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        byte value = bytes[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous
                                + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = shortData[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous
                                + ((short) (value + shift) ^ mask));
                    }
                    sb.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.position++;
                }
            }
            fr = sb.toString();
        }
        out[0] = fr;
    }
}
