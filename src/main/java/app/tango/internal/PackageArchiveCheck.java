package app.tango.internal;

import android.content.Context;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;

/**
 * Opens a file named by the context, reads records from its trailing part and compares
 * their CRC32 values and sizes against fixed expectations.
 */
public class PackageArchiveCheck {
    private static int flowCounter;
    private static int flowState = 1;
    private static char[] charTable = {};
    private static boolean decodeChars = true;
    private static boolean decodeBytes = true;
    private static int charOffset = 38;
    private static char tableWidth = '\u0005';
    private static char[] pairTable = {};

    public static int resolveFlags(Context context) {
        int next = flowCounter + 121;
        flowState = next % 128;
        return resolveStatus(context, next % 2 == 0 ? 1 : 0);
    }

    public static CheckResult inspect(Context context, int mode) {
        Class byteArrayType = byte[].class;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int classNameLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 23;
        byte classNameKey = (byte) (102 - TextUtils.indexOf("", "", 0, 0));
        Object[] classNameOut = new Object[1];
        decodePairs(classNameLength, classNameKey,
                "",
                classNameOut);
        String fileClassName = (String) classNameOut[0];
        Throwable failure;
        checking: {
            RandomAccessFile file;
            try {
                String path;
                try {
                    int contextClassOffset = 127 - View.resolveSize(0, 0);
                    Object[] contextClassOut = new Object[1];
                    decodeString(contextClassOffset, null, null,
                            "",
                            contextClassOut);
                    Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                    int pathMethodLength = 17 - TextUtils.lastIndexOf("", '0', 0);
                    byte pathMethodKey = (byte) (View.MeasureSpec.getMode(0) + 96);
                    Object[] pathMethodOut = new Object[1];
                    decodePairs(pathMethodLength, pathMethodKey,
                            "",
                            pathMethodOut);
                    path = (String) contextClass.getMethod((String) pathMethodOut[0], null).invoke(context, null);
                } catch (Throwable invokeError) {
                    Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                int accessModeOffset = View.getDefaultSize(0, 0) + 127;
                Object[] accessModeOut = new Object[1];
                decodeString(accessModeOffset, null, null, "", accessModeOut);
                String accessMode = (String) accessModeOut[0];
                file = new RandomAccessFile(path, accessMode);
            } catch (Throwable openError) {
                failure = openError;
                break checking;
            }
            Throwable readFailure;
            reading: {
                long trailerPosition;
                try {
                    Class<?> fileClass = Class.forName(fileClassName);
                    int lengthMethodOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127;
                    Object[] lengthMethodOut = new Object[1];
                    decodeString(lengthMethodOffset, null, null, "", lengthMethodOut);
                    // The trailer record is the last 22 bytes of the file.
                    trailerPosition = ((Long) fileClass.getMethod((String) lengthMethodOut[0], null).invoke(file, null)).longValue() - 22L;
                } catch (Throwable invokeError) {
                    try {
                        Throwable cause = invokeError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invokeError;
                    } catch (Throwable rethrown) {
                        readFailure = rethrown;
                        break reading;
                    }
                }
                Class longType;
                try {
                    Object[] seekArgs = {trailerPosition};
                    Class<?> fileClass = Class.forName(fileClassName);
                    int seekMethodLength = 4 - (android.os.Process.myTid() >> 22);
                    byte seekMethodKey = (byte) (115 - (android.os.Process.myTid() >> 22));
                    Object[] seekMethodOut = new Object[1];
                    decodePairs(seekMethodLength, seekMethodKey, "", seekMethodOut);
                    String seekMethodName = (String) seekMethodOut[0];
                    Class[] parameterTypes = new Class[1];
                    longType = parameterTypes[0] = long.class;
                    fileClass.getMethod(seekMethodName, parameterTypes).invoke(file, seekArgs);
                } catch (Throwable invokeError) {
                    try {
                        Throwable cause = invokeError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invokeError;
                    } catch (Throwable rethrown) {
                        readFailure = rethrown;
                        break reading;
                    }
                }
                CheckResult headerResult;
                headerMismatch: {
                    CheckResult recordResult;
                    recordMismatch: {
                        CheckResult firstEntryResult;
                        firstEntryMismatch: {
                            CheckResult undersizeResult;
                            undersized: {
                                CheckResult negativeResult;
                                negativeSize: {
                                    CheckResult oversizeResult;
                                    oversized: {
                                        CheckResult passResult;
                                        try {
                                            CRC32 crc = new CRC32();
                                            byte[] header = new byte[8];
                                            try {
                                                Object[] readArgs = {header};
                                                Class<?> fileClass = Class.forName(fileClassName);
                                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                int readMethodOffset = (complexToFraction > 0.0F ? 1
                                                        : complexToFraction == 0.0F ? 0 : -1) + 127;
                                                Object[] readMethodOut = new Object[1];
                                                decodeString(readMethodOffset, null, null,
                                                        "", readMethodOut);
                                                fileClass.getMethod((String) readMethodOut[0], byteArrayType).invoke(file, readArgs);
                                            } catch (Throwable invokeError) {
                                                Throwable cause = invokeError.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw invokeError;
                                            }
                                            crc.update(header);
                                            if (crc.getValue() != 2844092735L) {
                                                headerResult = new CheckResult(mode, mode ^ 1);
                                                break headerMismatch;
                                            }
                                            short entryCountRaw;
                                            try {
                                                Class<?> fileClass = Class.forName(fileClassName);
                                                int readShortOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 127;
                                                Object[] readShortOut = new Object[1];
                                                decodeString(readShortOffset, null, null,
                                                        "", readShortOut);
                                                entryCountRaw = ((Short) fileClass.getMethod((String) readShortOut[0], null)
                                                        .invoke(file, null)).shortValue();
                                            } catch (Throwable invokeError) {
                                                Throwable cause = invokeError.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw invokeError;
                                            }
                                            short entryCount = Short.reverseBytes(entryCountRaw);
                                            int remaining;
                                            try {
                                                Object[] skipArgs = {6};
                                                Class<?> fileClass = Class.forName(fileClassName);
                                                int skipMethodOffset = 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                                remaining = entryCount;
                                                Object[] skipMethodOut = new Object[1];
                                                decodeString(skipMethodOffset, null, null,
                                                        "", skipMethodOut);
                                                Integer skipped = (Integer) fileClass.getMethod((String) skipMethodOut[0], int.class)
                                                        .invoke(file, skipArgs);
                                            } catch (Throwable invokeError) {
                                                Throwable cause = invokeError.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw invokeError;
                                            }
                                            int directoryOffsetRaw;
                                            try {
                                                Class<?> fileClass = Class.forName(fileClassName);
                                                int readIntOffset = (ViewConfiguration.getTapTimeout() >> 16) + 127;
                                                Object[] readIntOut = new Object[1];
                                                decodeString(readIntOffset, null, null, "", readIntOut);
                                                directoryOffsetRaw = ((Integer) fileClass.getMethod((String) readIntOut[0], null)
                                                        .invoke(file, null)).intValue();
                                            } catch (Throwable invokeError) {
                                                Throwable cause = invokeError.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw invokeError;
                                            }
                                            long directoryOffset = Integer.reverseBytes(directoryOffsetRaw);
                                            int referenceSize;
                                            try {
                                                Object[] seekArgs = {directoryOffset};
                                                Class<?> fileClass = Class.forName(fileClassName);
                                                int seekMethodLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 4;
                                                byte seekMethodKey = (byte) (115 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                                Object[] seekMethodOut = new Object[1];
                                                decodePairs(seekMethodLength, seekMethodKey, "", seekMethodOut);
                                                fileClass.getMethod((String) seekMethodOut[0], longType).invoke(file, seekArgs);
                                                referenceSize = -1;
                                            } catch (Throwable invokeError) {
                                                Throwable cause = invokeError.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw invokeError;
                                            }
                                            while (true) {
                                                int nextRemaining = remaining - 1;
                                                if (remaining <= 0) {
                                                    passResult = new CheckResult(mode, mode);
                                                    break;
                                                }
                                                try {
                                                    Object[] readArgs = {header};
                                                    Class<?> fileClass = Class.forName(fileClassName);
                                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                    int readMethodOffset = (packedPositionForGroup < 0L ? -1
                                                            : packedPositionForGroup == 0L ? 0 : 1) + 127;
                                                    Object[] readMethodOut = new Object[1];
                                                    decodeString(readMethodOffset, null, null,
                                                            "",
                                                            readMethodOut);
                                                    fileClass.getMethod((String) readMethodOut[0], byteArrayType).invoke(file, readArgs);
                                                } catch (Throwable invokeError) {
                                                    Throwable cause = invokeError.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw invokeError;
                                                }
                                                crc.reset();
                                                crc.update(header);
                                                if (crc.getValue() != 1388741895L) {
                                                    recordResult = new CheckResult(mode, mode ^ 2);
                                                    break recordMismatch;
                                                }
                                                Class intType;
                                                try {
                                                    Object[] skipArgs = {20};
                                                    Class<?> fileClass = Class.forName(fileClassName);
                                                    int skipMethodOffset = 175 - AndroidCharacter.getMirror('0');
                                                    Object[] skipMethodOut = new Object[1];
                                                    decodeString(skipMethodOffset, null, null,
                                                            "",
                                                            skipMethodOut);
                                                    String skipMethodName = (String) skipMethodOut[0];
                                                    Class[] parameterTypes = new Class[1];
                                                    intType = parameterTypes[0] = int.class;
                                                    Integer skipped = (Integer) fileClass.getMethod(skipMethodName, parameterTypes).invoke(file, skipArgs);
                                                } catch (Throwable invokeError) {
                                                    Throwable cause = invokeError.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw invokeError;
                                                }
                                                short nameLengthRaw;
                                                try {
                                                    Class<?> fileClass = Class.forName(fileClassName);
                                                    int readShortOffset = 127 - TextUtils.indexOf("", "", 0);
                                                    remaining = nextRemaining;
                                                    Object[] readShortOut = new Object[1];
                                                    decodeString(readShortOffset, null, null,
                                                            "",
                                                            readShortOut);
                                                    nameLengthRaw = ((Short) fileClass.getMethod((String) readShortOut[0], null)
                                                            .invoke(file, null)).shortValue();
                                                } catch (Throwable invokeError) {
                                                    Throwable cause = invokeError.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw invokeError;
                                                }
                                                byte[] name = new byte[Short.reverseBytes(nameLengthRaw)];
                                                try {
                                                    Object[] skipArgs = {12};
                                                    Class<?> fileClass = Class.forName(fileClassName);
                                                    int skipMethodOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
                                                    Object[] skipMethodOut = new Object[1];
                                                    decodeString(skipMethodOffset, null, null,
                                                            "",
                                                            skipMethodOut);
                                                    Integer skipped = (Integer) fileClass.getMethod((String) skipMethodOut[0], intType)
                                                            .invoke(file, skipArgs);
                                                } catch (Throwable invokeError) {
                                                    Throwable cause = invokeError.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw invokeError;
                                                }
                                                int sizeRaw;
                                                try {
                                                    Class<?> fileClass = Class.forName(fileClassName);
                                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                                    int readIntOffset = 128 - (scrollFriction > 0.0F ? 1
                                                            : scrollFriction == 0.0F ? 0 : -1);
                                                    Object[] readIntOut = new Object[1];
                                                    decodeString(readIntOffset, null, null, "",
                                                            readIntOut);
                                                    sizeRaw = ((Integer) fileClass.getMethod((String) readIntOut[0], null)
                                                            .invoke(file, null)).intValue();
                                                } catch (Throwable invokeError) {
                                                    Throwable cause = invokeError.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw invokeError;
                                                }
                                                int size = Integer.reverseBytes(sizeRaw);
                                                try {
                                                    Object[] readArgs = {name};
                                                    Class<?> fileClass = Class.forName(fileClassName);
                                                    int readMethodOffset = TextUtils.indexOf("", "") + 127;
                                                    Object[] readMethodOut = new Object[1];
                                                    decodeString(readMethodOffset, null, null,
                                                            "",
                                                            readMethodOut);
                                                    fileClass.getMethod((String) readMethodOut[0], byteArrayType).invoke(file, readArgs);
                                                } catch (Throwable invokeError) {
                                                    Throwable cause = invokeError.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw invokeError;
                                                }
                                                crc.update(name);
                                                long value = crc.getValue();
                                                if (referenceSize < 0L) {
                                                    // The first record must match exactly and sets the reference size.
                                                    if (value != 3286905046L) {
                                                        firstEntryResult = new CheckResult(mode, mode ^ 3);
                                                        break firstEntryMismatch;
                                                    }
                                                    referenceSize = size;
                                                } else if (value != 2305745111L && value != 4254087999L
                                                        && value != 3845907709L) {
                                                    if (size < 0) {
                                                        negativeResult = new CheckResult(mode, mode ^ 6);
                                                        break negativeSize;
                                                    }
                                                    if (size > referenceSize) {
                                                        oversizeResult = new CheckResult(mode, mode ^ 7);
                                                        break oversized;
                                                    }
                                                } else if (size < referenceSize) {
                                                    undersizeResult = new CheckResult(mode, mode ^ 5);
                                                    break undersized;
                                                }
                                            }
                                        } catch (Throwable readError) {
                                            readFailure = readError;
                                            break reading;
                                        }
                                        try {
                                            try {
                                                file.close();
                                            } catch (IOException ignored) {}
                                            return passResult;
                                        } catch (Throwable closeError) {
                                            failure = closeError;
                                            break checking;
                                        }
                                    }
                                    try {
                                        try {
                                            file.close();
                                        } catch (IOException ignored) {}
                                        return oversizeResult;
                                    } catch (Throwable closeError) {
                                        failure = closeError;
                                        break checking;
                                    }
                                }
                                try {
                                    try {
                                        file.close();
                                    } catch (IOException ignored) {}
                                    return negativeResult;
                                } catch (Throwable closeError) {
                                    failure = closeError;
                                    break checking;
                                }
                            }
                            try {
                                try {
                                    file.close();
                                } catch (IOException ignored) {}
                                return undersizeResult;
                            } catch (Throwable closeError) {
                                failure = closeError;
                                break checking;
                            }
                        }
                        try {
                            try {
                                file.close();
                            } catch (IOException ignored) {}
                            return firstEntryResult;
                        } catch (Throwable closeError) {
                            failure = closeError;
                            break checking;
                        }
                    }
                    try {
                        try {
                            file.close();
                        } catch (IOException ignored) {}
                        return recordResult;
                    } catch (Throwable closeError) {
                        failure = closeError;
                        break checking;
                    }
                }
                try {
                    try {
                        file.close();
                    } catch (IOException ignored) {}
                    return headerResult;
                } catch (Throwable closeError) {
                    failure = closeError;
                    break checking;
                }
            }
            try {
                try {
                    file.close();
                } catch (IOException ignored) {}
                throw readFailure;
            } catch (Throwable closeError) {
                failure = closeError;
            }
        }
        StackTraceElement[] stackTrace = failure.getStackTrace();
        int lineNumber = stackTrace != null && stackTrace.length > 0 ? failure.getStackTrace()[0].getLineNumber() : 0;
        return new CheckResult(mode, mode ^ lineNumber + 8);
    }

    // Decodes the input in reverse order through a character lookup table.
    private static void decodeString(int offset, int[] codes, String chars, String bytes, Object[] out) {
        try {
            byte[] byteCodes = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            char[] charCodes = (char[]) (chars != null ? chars.toCharArray() : chars);
            Object lock = StringDecodeState.lock;
            String fromCodes;
            codesDecoded: {
                String fromChars;
                charsDecoded: {
                    String fromBytes;
                    synchronized (lock) {
                        char[] table = charTable;
                        int shift = charOffset;
                        if (!decodeBytes) {
                            if (decodeChars) {
                                char[] decoded = new char[StringDecodeState.length = charCodes.length];
                                StringDecodeState.index = 0;
                                while (StringDecodeState.index < StringDecodeState.length) {
                                    int target = StringDecodeState.index;
                                    int last = StringDecodeState.length - 1;
                                    int current = StringDecodeState.index;
                                    decoded[target] = (char) (table[charCodes[last - current] - offset] - shift);
                                    StringDecodeState.index = current + 1;
                                }
                                fromChars = new String(decoded);
                                break charsDecoded;
                            }
                            char[] decoded = new char[StringDecodeState.length = codes.length];
                            StringDecodeState.index = 0;
                            while (StringDecodeState.index < StringDecodeState.length) {
                                int target = StringDecodeState.index;
                                int last = StringDecodeState.length - 1;
                                int current = StringDecodeState.index;
                                decoded[target] = (char) (table[codes[last - current] - offset] - shift);
                                StringDecodeState.index = current + 1;
                            }
                            fromCodes = new String(decoded);
                            break codesDecoded;
                        }
                        char[] decoded = new char[StringDecodeState.length = byteCodes.length];
                        StringDecodeState.index = 0;
                        while (StringDecodeState.index < StringDecodeState.length) {
                            int target = StringDecodeState.index;
                            int last = StringDecodeState.length - 1;
                            int current = StringDecodeState.index;
                            decoded[target] = (char) (table[byteCodes[last - current] + offset] - shift);
                            StringDecodeState.index = current + 1;
                        }
                        fromBytes = new String(decoded);
                    }
                    out[0] = fromBytes;
                    return;
                }
                out[0] = fromChars;
                return;
            }
            out[0] = fromCodes;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes character pairs through a square lookup table, then applies a fixed XOR mask.
    private static void decodePairs(int length, byte key, String input, Object[] out) {
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        String decodedText;
        synchronized (PairDecodeState.lock) {
            char[] table = pairTable;
            char width = PackageArchiveCheck.tableWidth;
            char[] decoded = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (chars[pairedLength] - key);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                PairDecodeState.position = 0;
                while (true) {
                    int position = PairDecodeState.position;
                    if (position >= pairedLength) {
                        break;
                    }
                    PairDecodeState.first = chars[position];
                    PairDecodeState.second = chars[PairDecodeState.position + 1];
                    if (PairDecodeState.first == PairDecodeState.second) {
                        decoded[PairDecodeState.position] = (char) (PairDecodeState.first - key);
                        decoded[PairDecodeState.position + 1] = (char) (PairDecodeState.second - key);
                    } else {
                        PairDecodeState.firstRow = PairDecodeState.first / width;
                        PairDecodeState.firstColumn = PairDecodeState.first % width;
                        PairDecodeState.secondRow = PairDecodeState.second / width;
                        PairDecodeState.secondColumn = PairDecodeState.second % width;
                        if (PairDecodeState.firstColumn == PairDecodeState.secondColumn) {
                            PairDecodeState.firstRow = IndexMath.wrap(PairDecodeState.firstRow, width, 1, width);
                            PairDecodeState.secondRow = IndexMath.wrap(PairDecodeState.secondRow, width, 1, width);
                            int firstIndex = PairDecodeState.firstRow * width + PairDecodeState.firstColumn;
                            int secondIndex = PairDecodeState.secondRow * width + PairDecodeState.secondColumn;
                            int target = PairDecodeState.position;
                            decoded[target] = table[firstIndex];
                            decoded[target + 1] = table[secondIndex];
                        } else if (PairDecodeState.firstRow == PairDecodeState.secondRow) {
                            PairDecodeState.firstColumn = IndexMath.wrap(PairDecodeState.firstColumn, width, 1, width);
                            PairDecodeState.secondColumn = IndexMath.wrap(PairDecodeState.secondColumn, width, 1, width);
                            int firstIndex = PairDecodeState.firstRow * width + PairDecodeState.firstColumn;
                            int secondIndex = PairDecodeState.secondRow * width + PairDecodeState.secondColumn;
                            int target = PairDecodeState.position;
                            decoded[target] = table[firstIndex];
                            decoded[target + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairDecodeState.firstRow * width + PairDecodeState.secondColumn;
                            int secondIndex = PairDecodeState.secondRow * width + PairDecodeState.firstColumn;
                            int target = PairDecodeState.position;
                            decoded[target] = table[firstIndex];
                            decoded[target + 1] = table[secondIndex];
                        }
                    }
                    PairDecodeState.position += 2;
                }
            }
            for (int index = 0; index < length; index++) {
                decoded[index] ^= 0x359a;
            }
            decodedText = new String(decoded);
        }
        out[0] = decodedText;
    }

    public static int resolveStatus(Context context, int mode) {
        int next = flowState + 59;
        flowCounter = next % 128;
        int status;
        if (next % 2 != 0) {
            status = inspect(context, mode).getCode();
            int unreachable = 94 / 0;
        } else {
            status = inspect(context, mode).getCode();
        }
        flowCounter = (flowState + 111) % 128;
        return status;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
