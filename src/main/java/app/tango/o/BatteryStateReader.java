package app.tango.o;

import app.tango.internal.DecoderState;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class BatteryStateReader {
    private static int branchSeed = 1;
    private static int branchState;
    public static int decodeBase = 3;
    public static short[] shortTable;
    public static byte[] byteTable = {};
    public static int charOffset = 2126788798;
    public static int tableOffset = 1279363027;
    private final BatteryManager batteryManager;
    private final Intent batteryIntent;

    // Decodes an obfuscated string constant into result[0].
    private static void decodeString(short delta, int lengthSeed, int start, int firstChar, byte mask, Object[] result) {
        String decoded;
        synchronized (DecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int base = decodeBase;
            int length = lengthSeed + base;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[tableOffset + start] + base);
                } else {
                    length = (short) (shortTable[tableOffset + start] + base);
                }
            }
            if (length > 0) {
                DecoderState.position = start + length - 2 + tableOffset + fromTable;
                builder.append(DecoderState.current = (char) (firstChar + charOffset));
                DecoderState.previous = DecoderState.current;
                DecoderState.index = 1;
                while (DecoderState.index < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DecoderState.position--];
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (value + delta) ^ mask));
                    } else {
                        short value = shortTable[DecoderState.position--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (value + delta) ^ mask));
                    }
                    builder.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.index++;
                }
            }
            decoded = builder.toString();
        }
        result[0] = decoded;
    }

    public BatteryStateReader(Context context) {
        short serviceDelta = (short) KeyEvent.keyCodeFromString("");
        long threadTime = SystemClock.currentThreadTimeMillis();
        int serviceLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 10;
        int serviceStart = View.combineMeasuredStates(0, 0) - 1279363027;
        float maxVolume = AudioTrack.getMaxVolume();
        int serviceFirstChar = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 2126788701;
        byte serviceMask = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 21);
        Object[] serviceName = new Object[1];
        decodeString(serviceDelta, serviceLength, serviceStart, serviceFirstChar, serviceMask, serviceName);
        batteryManager = (BatteryManager) context.getSystemService(((String) serviceName[0]).intern());
        float maxVolumeAgain = AudioTrack.getMaxVolume();
        short actionDelta = (short) ((maxVolumeAgain > 0.0F ? 1 : maxVolumeAgain == 0.0F ? 0 : -1) - 1);
        int actionLength = 34 - (android.os.Process.myTid() >> 22);
        int actionStart = -1279363014 - (android.os.Process.myTid() >> 22);
        int actionFirstChar = -2143565917 - Color.rgb(0, 0, 0);
        byte actionMask = (byte) (113 - Color.argb(0, 0, 0, 0));
        Object[] filterAction = new Object[1];
        decodeString(actionDelta, actionLength, actionStart, actionFirstChar, actionMask, filterAction);
        String action = ((String) filterAction[0]).intern();
        batteryIntent = context.registerReceiver(null, new IntentFilter(action));
    }

    private BatteryState readState() {
        branchState = (branchSeed + 33) % 128;
        int capacity = batteryManager.getIntProperty(4);
        Intent intent = batteryIntent;
        int lastIndexOf = TextUtils.lastIndexOf("", '0');
        boolean statusMatches = true;
        float minVolume = AudioTrack.getMinVolume();
        int keyLength = 3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int keyStart = TextUtils.indexOf("", '0') - 1279362977;
        int keyFirstChar = TextUtils.indexOf("", '0', 0) - 2126788682;
        byte keyMask = (byte) (-78 - TextUtils.getTrimmedLength(""));
        Object[] extraKey = new Object[1];
        decodeString((short) (lastIndexOf + 1), keyLength, keyStart, keyFirstChar, keyMask, extraKey);
        if (intent.getIntExtra(((String) extraKey[0]).intern(), -1) == 2) {
            branchSeed = (branchState + 27) % 128;
        } else {
            statusMatches = false;
        }
        return new BatteryState(capacity, statusMatches);
    }

    public final BatteryState getState() {
        branchSeed = (branchState + 105) % 128;
        BatteryState state = readState();
        branchSeed = (branchState + 109) % 128;
        return state;
    }
}
