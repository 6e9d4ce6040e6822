package app.tango.o;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.o.ReflectionHelper.Callback;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Array;
import java.math.BigInteger;
import java.util.Set;

public class EnvironmentChecker extends CheckerBase {
    public static long keyOffset = -1;
    private static long xorKey;
    private static char[] textTable;
    public static long errorKey = -1;

    public static long keySeed = -1;

    private static char[] dataTable;
    public static CheckResult buildResult = null;
    public static CheckResult protectionResult = null;
    public static CheckResult tokenResult = null;
    private static int tick = 1;
    private static int counter;

    static {
        initTables();
        tick = (counter + 37) % 128;
    }

    public static int readFlag(Context context) {
        tick = (counter + 97) % 128;
        int flag = resolveFlag(context, 0);
        int counterValue = tick + 47;
        counter = counterValue % 128;
        if (counterValue % 2 != 0) throw null;
        else return flag;
    }

    public static int readFlagValue(Context context) {
        counter = (tick + 77) % 128;
        int flagValue = readInspectionCode(context, 0);
        int localTick = tick + 87;
        counter = localTick % 128;
        if (localTick % 2 != 0) throw null;
        else return flagValue;
    }

    public static int readInspectionCode(Context context, int offset) {
        int local = counter + 77;
        tick = local % 128;
        int code;
        if (local % 2 == 0) {
            code = inspect(context, offset).getCode();
            int unused = 29 / 0;
        } else {
            code = inspect(context, offset).getCode();
        }
        counter = (tick + 3) % 128;
        return code;
    }

    public static int resolveFlag(Context context, int offset) {
        int local = counter + 27;
        tick = local % 128;
        if (local % 2 == 0) {
            probeInstance(context, offset).getCode();
            throw null;
        }
        return probeInstance(context, offset).getCode();
    }

    public static CheckResult probeInstance(Context context, int offset) {
        int local = counter + 99;
        tick = local % 128;
        if (local % 2 == 0) {
            checkApplication(context, offset).getCode();
            throw null;
        }
        CheckResult result = checkApplication(context, offset);
        if (result.getCode() != offset) {
            tick = (counter + 31) % 128;
            return result;
        }
        CheckResult platformResult = checkPlatform(context, offset);
        counter = (tick + 63) % 128;
        return platformResult;
    }

    // Reports a changed code when the application is marked debuggable.
    private static CheckResult checkApplication(Context context, int offset) {
        try {
            tick = (counter + 81) % 128;
            ApplicationInfo appInfo;
            try {
                int lenHint1 = 23 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char key1 = (char) View.resolveSize(0, 0);
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                int startIdx1 = 1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                Object[] holder1 = new Object[1];
                decodeString(lenHint1, key1, startIdx1, holder1);
                Class<?> ctxClass = Class.forName((String) holder1[0]);
                int[] cfgArr2 = new int[]{};
                Object[] holder2 = new Object[1];
                decodeWithKey("", cfgArr2, true, holder2);
                appInfo = (ApplicationInfo) ctxClass.getMethod((String) holder2[0]).invoke(context);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // ApplicationInfo.FLAG_DEBUGGABLE
            if ((appInfo.flags & 2) != 0) {
                CheckResult result = new CheckResult(offset, offset ^ 1, null);
                tick = (counter + 33) % 128;
                return result;
            }
            return new CheckResult(offset, offset, null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static int readCode(int offset) {
        int newTick = counter + 27;
        tick = newTick % 128;
        int code;
        if (newTick % 2 == 0) {
            code = detect(offset).getCode();
            int unused = 81 / 0;
        } else {
            code = detect(offset).getCode();
        }
        tick = (counter + 57) % 128;
        return code;
    }

    // Decodes a string from the text table by XOR with the index-scaled key and the given key char.
    private static void decodeString(int len, char key, int offset, Object[] _out) {
        String result;
        synchronized (CharDecoder.lock) {
            char[] charArr = new char[len];
            CharDecoder.index = 0;
            for (; CharDecoder.index < len; CharDecoder.index++) {
                charArr[CharDecoder.index] = (char) (textTable[offset + CharDecoder.index] ^
                        CharDecoder.index * xorKey ^
                        key);
            }
            result = new String(charArr);
        }
        _out[0] = result;
    }

    public static CheckResult detect(int offset) {
        Callback callMgr = new Callback();
        CheckResult classResult = probeClasses(offset, callMgr);
        if (offset != classResult.getCode()) {
            int next = tick + 105;
            counter = next % 128;
            if (next % 2 != 0) throw null;
            return classResult;
        }
        CheckResult l1Result = fallbackInstance(offset);
        if (offset != l1Result.getCode()) {
            int next = counter + 123;
            tick = next % 128;
            if (next % 2 == 0) throw null;
            return l1Result;
        }
        return evaluate(offset, callMgr);
    }

    private static CheckResult probeClasses(int offset, Callback callMgr) {
        tick = (counter + 73) % 128;
        CheckResult checkResult;
        try {
            String[] names = new String[2];
            int[] cfgArr3 = new int[]{};
            Object[] holder3 = new Object[1];
            decodeWithKey("", cfgArr3, false, holder3);
            names[0] = (String) holder3[0];
            int[] cfgArr4 = new int[]{};
            Object[] holder4 = new Object[1];
            decodeWithKey("", cfgArr4, true, holder4);
            names[1] = (String) holder4[0];
            boolean found = false;
            for (String name : names) {
                int lenHint5 = 16 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                char key5 = (char) TextUtils.indexOf("", "");
                int startIdx5 = 23 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] holder5 = new Object[1];
                decodeString(lenHint5, key5, startIdx5, holder5);
                boolean detected = (Boolean) ReflectionHelper.invokeBoolean(name, Class.forName((String) holder5[0]), callMgr);
                if (detected || callMgr.isMatched()) {
                    found = true;
                    break;
                }
            }
            int result = found ? callMgr.resolve(offset ^ 1) : offset;
            checkResult = new CheckResult(offset, result, null);
        } catch (Exception e) {
            return new CheckResult(offset, offset ^ 2, null);
        }
        tick = (counter + 9) % 128;
        return checkResult;
    }

    public static int readDefaultCode() {
        counter = (tick + 97) % 128;
        int code = readCode(0);
        counter = (tick + 9) % 128;
        return code;
    }

    private static CheckResult fallbackInstance(int offset) {
        int local = counter + 33;
        tick = local % 128;
        if (local % 2 == 0 ? NativeCounter.get() == 0 : NativeCounter.get() == 1) {
            CheckResult result = new CheckResult(offset, 10, null);
            counter = (tick + 45) % 128;
            return result;
        }
        CheckResult result = new CheckResult(offset, offset, null);
        int newTick = counter + 15;
        tick = newTick % 128;
        if (newTick % 2 == 0) {
            int unused = 66 / 0;
        }
        return result;
    }

    // Returns the first line of the marker file when it differs from the expected value.
    private static String readMarkerLine(Callback callMgr) {
        String firstLine = null;
        boolean differs = false;
        try {
            Class<?>[] paramTypes = new Class<?>[]{String.class};
            int lenHint6 = -16777176 - Color.rgb(0, 0, 0);
            char key6 = (char) (59714 - View.resolveSizeAndState(0, 0, 0));
            int startIdx6 = 76 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] holder6 = new Object[1];
            decodeString(lenHint6, key6, startIdx6, holder6);
            Object[] ctorArgs = {(String) holder6[0]};
            File fileRef = (File) ReflectionHelper.createObject(File.class, paramTypes, ctorArgs, callMgr);
            if (!fileRef.canRead()) {
                return null;
            }
            Reader fileReader = new FileReader(fileRef);
            BufferedReader reader = new BufferedReader(fileReader);
            boolean matches;
            try {
                firstLine = reader.readLine();
                int lenHint2 = TextUtils.indexOf("", '0', 0) + 4;
                char key2 = (char) (40020 - Gravity.getAbsoluteGravity(0, 0));
                float complexToFloat = TypedValue.complexToFloat(0);
                int startIdx2 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 116;
                Object[] holder2 = new Object[1];
                decodeString(lenHint2, key2, startIdx2, holder2);
                matches = firstLine.equals((String) holder2[0]);
            } finally {
                fileReader.close();
                reader.close();
            }
            differs = !matches;
        } catch (Exception e) {
            differs = false;
        }
        if (differs) {
            int newTick = tick + 73;
            counter = newTick % 128;
            if (newTick % 2 != 0) throw null;
            return firstLine;
        }
        int newTick = tick + 31;
        counter = newTick % 128;
        if (newTick % 2 != 0) throw null;
        return null;
    }

    private static boolean matchesFirstMarker(Callback callMgr) {
        try {
            Class<?>[] ptypes = new Class<?>[]{String.class};
            int[] cfgArr = new int[]{};
            Object[] holder = new Object[1];
            decodeWithKey("", cfgArr, false, holder);
            Object[] ctorArgs = {(String) holder[0]};
            File fileRef = (File) ReflectionHelper.createObject(File.class, ptypes, ctorArgs, callMgr);
            if (fileRef.canRead()) {
                Reader fileReader = new FileReader(fileRef);
                BufferedReader reader2 = new BufferedReader(fileReader);
                try {
                    String line = reader2.readLine();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int lenHint2 = 1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    char key2 = (char) (40673 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    int startIdx2 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 39;
                    Object[] holder2 = new Object[1];
                    decodeString(lenHint2, key2, startIdx2, holder2);
                    return line.equals((String) holder2[0]);
                } finally {
                    fileReader.close();
                    reader2.close();
                }
            }
        } catch (Exception e) {
            return false;
        }
        tick = (counter + 41) % 128;
        return false;
    }

    private static CheckResult evaluate(int offset, Callback monitor) {
        counter = (tick + 31) % 128;
        String markerLine = readMarkerLine(monitor);
        boolean markersMatch = matchesFirstMarker(monitor) && matchesSecondMarker(monitor);
        if (markersMatch) {
            int newTick = tick + 45;
            counter = newTick % 128;
            if (newTick % 2 != 0) throw null;
        }
        if (!markersMatch || markerLine == null) {
            if (!monitor.isMatched()) {
                CheckResult result = new CheckResult(offset, offset, null);
                int newTick1 = counter + 9;
                tick = newTick1 % 128;
                if (newTick1 % 2 == 0) throw null;
                else return result;
            }
        }
        return new CheckResult(offset, monitor.resolve(offset ^ 20), markerLine);
    }

    private static boolean matchesSecondMarker(Callback monitor) {
        tick = (counter + 23) % 128;
        boolean matchVal;
        try {
            Class<?>[] paramTypes = new Class<?>[]{String.class};
            int lenHint4 = TextUtils.getCapsMode("", 0, 0) + 36;
            char key4 = (char) (View.getDefaultSize(0, 0) + 27542);
            int startIdx4 = 39 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] holder4 = new Object[1];
            decodeString(lenHint4, key4, startIdx4, holder4);
            Object[] ctorArgs = {(String) holder4[0]};
            File fileRef = (File) ReflectionHelper.createObject(File.class, paramTypes, ctorArgs, monitor);
            if (!fileRef.canRead()) return false;
            Reader fileReader = new FileReader(fileRef);
            BufferedReader reader1 = new BufferedReader(fileReader);
            try {
                String line1 = reader1.readLine();
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int lenHint1 = -(packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
                char key1 = (char) (40673 - Color.alpha(0));
                long cpuTime = android.os.Process.getElapsedCpuTime();
                int startIdx1 = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 38;
                Object[] holder1 = new Object[1];
                decodeString(lenHint1, key1, startIdx1, holder1);
                matchVal = line1.equals((String) holder1[0]);
            } finally {
                fileReader.close();
                reader1.close();
            }
        } catch (Exception e) {
            return false;
        }
        int newTick1 = tick + 79;
        counter = newTick1 % 128;
        if (newTick1 % 2 != 0) throw null;
        else return matchVal;
    }

    private static boolean checkParsedFlag(Context ctx, Callback monitor) {
        tick = (counter + 59) % 128;
        int parsedVal;
        try {
            int[] cfgArr = new int[]{};
            Object[] holder = new Object[1];
            decodeWithKey("", cfgArr, false, holder);
            parsedVal = Integer.parseInt(ReflectionHelper.resolveString(ctx, (String) holder[0], monitor));
        } catch (Exception e) {
            return false;
        }
        if (parsedVal == 1) {
            counter = (tick + 13) % 128;
            return true;
        }
        tick = (counter + 77) % 128;
        return false;
    }

    // Compares the installed package signatures against two expected values.
    public static CheckResult inspect(Context ctx, int offset) {
        try {
            int lenHint1 = View.MeasureSpec.getSize(0) + 38;
            char key1 = (char) (5860 - TextUtils.lastIndexOf("", '0'));
            int startIdx1 = 119 - KeyEvent.getDeadChar(0, 0);
            Object[] holder1 = new Object[1];
            decodeString(lenHint1, key1, startIdx1, holder1);
            Object[] expectedValues = (Object[]) Array.newInstance(Class.forName((String) holder1[0]), 2);
            int lenHint2 = TextUtils.lastIndexOf("", '0', 0, 0) + 32;
            long cpuTime = android.os.Process.getElapsedCpuTime();
            char key2 = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 45503);
            int startIdx2 = 157 - Color.alpha(0);
            Object[] holder2 = new Object[1];
            decodeString(lenHint2, key2, startIdx2, holder2);
            String firstValue = (String) holder2[0];
            Object firstExpected;
            try {
                Object[] ctorArgs = {firstValue};
                int lenHint3 = 37 - TextUtils.indexOf("", '0', 0, 0);
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char key3 = (char) (5860 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1));
                int startIdx3 = 119 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] holder3 = new Object[1];
                decodeString(lenHint3, key3, startIdx3, holder3);
                firstExpected = Class.forName((String) holder3[0]).getDeclaredConstructor(String.class).newInstance(ctorArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            expectedValues[0] = firstExpected;
            int lenHint4 = 31 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char key4 = (char) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 1);
            int startIdx4 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 188;
            Object[] holder4 = new Object[1];
            decodeString(lenHint4, key4, startIdx4, holder4);
            String secondValue = (String) holder4[0];
            Object secondExpected;
            try {
                Object[] ctorArgs = {secondValue};
                float maxVolume = AudioTrack.getMaxVolume();
                int lenHint5 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 37;
                char key5 = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 5861);
                int startIdx5 = TextUtils.getCapsMode("", 0, 0) + 119;
                Object[] holder5 = new Object[1];
                decodeString(lenHint5, key5, startIdx5, holder5);
                secondExpected = Class.forName((String) holder5[0]).getDeclaredConstructor(String.class).newInstance(ctorArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            expectedValues[1] = secondExpected;
            Object manager;
            try {
                int lenHint6 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 23;
                long packedChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                char key6 = (char) ((packedChild1 < 0L ? -1 : packedChild1 == 0L ? 0 : 1) + 1);
                int startIdx6 = android.os.Process.myPid() >> 22;
                Object[] holder6 = new Object[1];
                decodeString(lenHint6, key6, startIdx6, holder6);
                Class<?> ctxClass = Class.forName((String) holder6[0]);
                int[] cfgArr = new int[]{};
                Object[] holder = new Object[1];
                decodeWithKey("", cfgArr, true, holder);
                manager = ctxClass.getMethod((String) holder[0]).invoke(ctx);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object packageName;
            try {
                int lenHint7 = 71 - AndroidCharacter.getMirror('0');
                char key7 = (char) ExpandableListView.getPackedPositionGroup(0L);
                int startIdx7 = ViewConfiguration.getWindowTouchSlop() >> 8;
                Object[] holder7 = new Object[1];
                decodeString(lenHint7, key7, startIdx7, holder7);
                Class<?> ctxClass = Class.forName((String) holder7[0]);
                int lenHint8 = 14 - TextUtils.indexOf("", "");
                char key8 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 25293);
                int startIdx8 = MotionEvent.axisFromString("") + 220;
                Object[] holder8 = new Object[1];
                decodeString(lenHint8, key8, startIdx8, holder8);
                packageName = ctxClass.getMethod((String) holder8[0]).invoke(ctx);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object packageInfo;
            try {
                Object[] callArgs = new Object[2];
                callArgs[1] = 64;
                callArgs[0] = packageName;
                int lenHint9 = TextUtils.getCapsMode("", 0, 0) + 33;
                char key9 = (char) KeyEvent.keyCodeFromString("");
                int startIdx9 = 233 - TextUtils.getOffsetAfter("", 0);
                Object[] holder9 = new Object[1];
                decodeString(lenHint9, key9, startIdx9, holder9);
                Class<?> managerClass = Class.forName((String) holder9[0]);
                int lenHint10 = 14 - KeyEvent.normalizeMetaState(0);
                char key10 = (char) (-1 - android.os.Process.getGidForName(""));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int startIdx10 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 265;
                Object[] holder10 = new Object[1];
                decodeString(lenHint10, key10, startIdx10, holder10);
                packageInfo = managerClass.getMethod((String) holder10[0], String.class, int.class).invoke(manager, callArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int lenHint11 = 30 - (ViewConfiguration.getLongPressTimeout() >> 16);
            char key11 = (char) (27543 - TextUtils.indexOf("", "", 0));
            long uptime = SystemClock.uptimeMillis();
            int startIdx11 = 281 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
            Object[] holder11 = new Object[1];
            decodeString(lenHint11, key11, startIdx11, holder11);
            Class<?> infoClass = Class.forName((String) holder11[0]);
            int lenHint12 = 10 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            char key12 = (char) (android.os.Process.getGidForName("") + 53756);
            int startIdx12 = 310 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] holder12 = new Object[1];
            decodeString(lenHint12, key12, startIdx12, holder12);
            for (Object entry : (Object[]) infoClass.getField((String) holder12[0]).get(packageInfo)) {
                long uptime1 = SystemClock.uptimeMillis();
                int lenHint13 = (uptime1 < 0L ? -1 : uptime1 == 0L ? 0 : 1) + 4;
                char key13 = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                int startIdx13 = ExpandableListView.getPackedPositionType(0L) + 320;
                Object[] holder13 = new Object[1];
                decodeString(lenHint13, key13, startIdx13, holder13);
                String factoryType = (String) holder13[0];
                Object factory;
                try {
                    Object[] callArgs = {factoryType};
                    int[] cfgArr = new int[]{};
                    Object[] holder = new Object[1];
                    decodeWithKey("", cfgArr, true, holder);
                    Class<?> factoryClass = Class.forName((String) holder[0]);
                    int lenHint14 = (ViewConfiguration.getScrollBarSize() >> 8) + 11;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char key14 = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int startIdx14 = MotionEvent.axisFromString("") + 326;
                    Object[] holder14 = new Object[1];
                    decodeString(lenHint14, key14, startIdx14, holder14);
                    factory = factoryClass.getMethod((String) holder14[0], String.class).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] encoded;
                try {
                    int lenHint15 = 28 - View.getDefaultSize(0, 0);
                    char key15 = (char) (37649 - View.MeasureSpec.makeMeasureSpec(0, 0));
                    int startIdx15 = Color.red(0) + 336;
                    Object[] holder15 = new Object[1];
                    decodeString(lenHint15, key15, startIdx15, holder15);
                    Class<?> entryClass = Class.forName((String) holder15[0]);
                    int lenHint16 = -16777205 - Color.rgb(0, 0, 0);
                    char key16 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int startIdx16 = 363 - TextUtils.indexOf("", '0');
                    Object[] holder16 = new Object[1];
                    decodeString(lenHint16, key16, startIdx16, holder16);
                    encoded = (byte[]) entryClass.getMethod((String) holder16[0]).invoke(entry);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ByteArrayInputStream stream = new ByteArrayInputStream(encoded);
                Object certificate;
                try {
                    Object[] callArgs = {stream};
                    int[] cfgArr = new int[]{};
                    Object[] holder = new Object[1];
                    decodeWithKey("", cfgArr, true, holder);
                    Class<?> factoryClass = Class.forName((String) holder[0]);
                    int lenHint17 = View.MeasureSpec.makeMeasureSpec(0, 0) + 19;
                    char key17 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int startIdx17 = (ViewConfiguration.getPressedStateDuration() >> 16) + 375;
                    Object[] holder17 = new Object[1];
                    decodeString(lenHint17, key17, startIdx17, holder17);
                    certificate = factoryClass.getMethod((String) holder17[0], InputStream.class).invoke(factory, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                for (Object expected : expectedValues) {
                    Object actual;
                    try {
                        int lenHint18 = 34 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        char key18 = (char) ExpandableListView.getPackedPositionGroup(0L);
                        long cpuTime1 = android.os.Process.getElapsedCpuTime();
                        int startIdx18 = 395 - (cpuTime1 < 0L ? -1 : cpuTime1 == 0L ? 0 : 1);
                        Object[] holder18 = new Object[1];
                        decodeString(lenHint18, key18, startIdx18, holder18);
                        Class<?> certificateClass = Class.forName((String) holder18[0]);
                        int[] cfgArr = new int[]{};
                        Object[] holder = new Object[1];
                        decodeWithKey("", cfgArr, true, holder);
                        actual = certificateClass.getMethod((String) holder[0]).invoke(certificate);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (expected.equals(actual)) {
                        return new CheckResult(offset, offset ^ 1, null);
                    }
                }
            }
        } catch (Throwable e) {
        }
        return new CheckResult(offset, offset, null);
    }

    public static void initTables() {
        textTable = new char[]{};
        xorKey = -5735207359029509859L;
        dataTable = new char[]{};
    }

    private static CheckResult checkPlatform(Context ctx, int offset) {
        Callback monitor = new Callback();
        Set<BigInteger> uniqueFingerprints = FingerprintStore.loadSecretSet(ctx, monitor);
        boolean knownFingerprint = uniqueFingerprints.contains(FingerprintStore.firstKey);
        if (!knownFingerprint) {
            counter = (tick + 9) % 128;
            knownFingerprint = uniqueFingerprints.contains(FingerprintStore.secondKey);
        }
        if (knownFingerprint && Build.VERSION.SDK_INT == 30) {
            return new CheckResult(offset, offset, null);
        }
        if (!checkParsedFlag(ctx, monitor)) {
            counter = (tick + 61) % 128;
            if (!monitor.isMatched()) {
                return new CheckResult(offset, offset, null);
            }
        }
        return new CheckResult(offset, offset ^ 10, null);
    }

    // Decodes a string from the data table: slice, optional key mixing, rotation, reversal and shift.
    private static void decodeWithKey(String key, int[] layout, boolean reverse, Object[] out) {
        try {
            byte[] keyBytes = key != null ? key.getBytes("") : null;
            String result;
            synchronized (KeyedDecoder.lock) {
                int start = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                char[] table = dataTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (keyBytes != null) {
                    char[] mixed = new char[length];
                    char previous = '\0';
                    for (KeyedDecoder.index = 0; KeyedDecoder.index < length; KeyedDecoder.index++) {
                        int i = KeyedDecoder.index;
                        if (keyBytes[i] == 1) {
                            mixed[i] = (char) (chars[i] * 2 + 1 - previous);
                        } else {
                            mixed[i] = (char) (chars[i] * 2 - previous);
                        }
                        previous = mixed[i];
                    }
                    chars = mixed;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] mirrored = new char[length];
                    for (KeyedDecoder.index = 0; KeyedDecoder.index < length; KeyedDecoder.index++) {
                        int i = KeyedDecoder.index;
                        mirrored[i] = chars[length - i - 1];
                    }
                    chars = mirrored;
                }
                if (shift > 0) {
                    for (KeyedDecoder.index = 0; KeyedDecoder.index < length; KeyedDecoder.index++) {
                        chars[KeyedDecoder.index] -= layout[2];
                    }
                }
                result = new String(chars);
            }
            out[0] = result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
