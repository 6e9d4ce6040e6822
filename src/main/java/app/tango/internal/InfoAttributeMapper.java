/*
 * Builds an AttributeMap describing a lambda$protection$3 value. buildMenu adds two entries from
 * its fields, then passes callbacks to the Protection methods of its ErrorHandler, $$a and
 * Protection fields. The callbacks putToken, putHandler and putTokenData each add one entry to the
 * same builder. Every key is text produced by decodeString from the shared static table and
 * offset, then interned. Decoding runs under TableDecodeState.lock because the loop keeps its
 * position and length in that class's shared static fields.
 */
package app.tango.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class InfoAttributeMapper {

    private static int stateIndex;

    private static int lastIndex;
    /**
     * These public mutable statics are read by every decodeString call: the first true flag picks
     * the source, and changing charTable or offset changes every key produced afterwards.
     */
    public  static boolean      useByteSource = true;
    public  static int          offset        = 48 + 52;
    public  static char[]       charTable     = {};
    public  static boolean      useCharSource = true;
    static {
        stateIndex = 0;
        lastIndex  = 1;
    }

    public static AttributeMap buildMenu(com.welrorel.protection.model.lambda$protection$3 serviceLoggerInfo) {
        stateIndex = (lastIndex + 57) % 128;
        final AttributeMapBuilder menuBuilder  = AttributeMapBuilder.builder();
        final int             ping         = TextUtils.indexOf("", '0') + 128;
        Object[] objArr = new Object[1];
        decodeString("", null, null, ping, objArr);
        final AttributeMapBuilder partialBuilder = menuBuilder.put(((String) objArr[0]).intern(), serviceLoggerInfo.BuildConfig.$$a);
        final int            ping2          = 127 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] objArr2 = new Object[1];
        decodeString("", null, null, ping2, objArr2);
        // The level is converted through LevelConverter, and only its value field is stored.
        final AttributeMapBuilder menuBuilder1        = partialBuilder.put(((String) objArr2[0]).intern(), LevelConverter.convert(serviceLoggerInfo.$$b).value);
        // The lambdas capture menuBuilder1, so it must stay effectively final; only entries the
        // callbacks add before the build call below end up in the returned map.
        serviceLoggerInfo.ErrorHandler.Protection(token -> putToken(menuBuilder1, token));
        serviceLoggerInfo.$$a.Protection(handler -> putHandler(menuBuilder1, handler));
        serviceLoggerInfo.Protection.Protection(data -> putTokenData(menuBuilder1, data));
        final AttributeMap protectionLoggerInfo = menuBuilder1.build();
        int i = stateIndex + 123;
        lastIndex = i % 128;
        if (i % 2 == 0) {
            int i2 = 84 / 0;
        }
        return protectionLoggerInfo;
    }

    private static void putToken(AttributeMapBuilder menu, com.welrorel.protection.model.getToken token) {
        lastIndex = (stateIndex + 95) % 128;
        final int keyCode = 127 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] objArr = new Object[1];
        decodeString("", null, null, keyCode, objArr);
        menu.put(((String) objArr[0]).intern(), token.$$a);
        int i = stateIndex + 101;
        lastIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private static void putTokenData(AttributeMapBuilder menu, TokenData data) {
        stateIndex = (lastIndex + 3) % 128;
        final int keyCodes = ImageFormat.getBitsPerPixel(0) + 128;
        Object[] objArr = new Object[1];
        decodeString("", null, null, keyCodes, objArr);
        // Stores the value field of the StringDecryptor conversion of data, not data itself.
        menu.put(((String) objArr[0]).intern(), StringDecryptor.convert(data).value);
        int i = lastIndex + 5;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private static void putHandler(AttributeMapBuilder menu, HandlerData handler) {
        lastIndex = (stateIndex + 93) % 128;
        final         int  costMultiply = -16777089 - Color.rgb(0, 0, 0);
        Object[] objArr = new Object[1];
        decodeString("", null, null, costMultiply, objArr);
        // As in putTokenData, the handler is converted first and only the value field of the
        // ErrorTokenFactory result is stored.
        menu.put(((String) objArr[0]).intern(), ErrorTokenFactory.convert(handler).value);
        stateIndex = (lastIndex + 87) % 128;
    }

    // Decodes an obfuscated string from one of the three sources and stores it in objArr[0].
    private static void decodeString(String str, String str2, int[] iArr, int i, Object[] objArr) {
        try {
            char[] charArray2 = str2 == null ? null : str2.toCharArray();
            byte[] bytes = str == null ? null : str.getBytes("");

            // Every decode is serialized on this lock because position and length live in shared
            // statics; two threads decoding at once would otherwise overwrite each other's loop
            // state.
            synchronized (TableDecodeState.lock) {
                // Copies the statics into locals once, so one call uses a single table and offset
                // even if they are reassigned meanwhile.
                char[] charArray3 = charTable;
                int  i3       = offset;
                if (useByteSource) {
                    TableDecodeState.length = bytes.length;
                    char[] cArr2 = new char[TableDecodeState.length];
                    TableDecodeState.position = 0;
                    while (TableDecodeState.position < TableDecodeState.length) {
                        int index = TableDecodeState.position;
                        int last = TableDecodeState.length - 1;
                        int current = TableDecodeState.position;
                        // Output position p reads source index length-1-p, so the text comes out
                        // reversed; for example, byte 5 with i 10 and offset 100 gives
                        // charTable[15] minus 100.
                        cArr2[index] = (char) (charArray3[bytes[last - current] + i] - i3);
                        TableDecodeState.position = current + 1;
                    }
                    objArr[0] = new String(cArr2);
                } else if (useCharSource) {
                    TableDecodeState.length = charArray2.length;
                    char[] cArr3 = new char[TableDecodeState.length];
                    TableDecodeState.position = 0;
                    while (TableDecodeState.position < TableDecodeState.length) {
                        int index2 = TableDecodeState.position;
                        int last2 = TableDecodeState.length - 1;
                        int current2 = TableDecodeState.position;
                        // Unlike the byte path, i is subtracted from the source code before
                        // indexing the table.
                        cArr3[index2] = (char) (charArray3[charArray2[last2 - current2] - i] - i3);
                        TableDecodeState.position = current2 + 1;
                    }
                    objArr[0] = new String(cArr3);
                } else {
                    TableDecodeState.length = iArr.length;
                    char[] cArr4 = new char[TableDecodeState.length];
                    TableDecodeState.position = 0;
                    while (TableDecodeState.position < TableDecodeState.length) {
                        int index3 = TableDecodeState.position;
                        int last3 = TableDecodeState.length - 1;
                        int current3 = TableDecodeState.position;
                        cArr4[index3] = (char) (charArray3[iArr[last3 - current3] - i] - i3);
                        TableDecodeState.position = current3 + 1;
                    }
                    objArr[0] = new String(cArr4);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves this method as the same Throwable rather than a
            // wrapped one.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is to an erased type variable, so nothing is checked at run time and the
        // original exception propagates; the RuntimeException return type only lets callers write
        // throw before the call.
        throw (T) thrown;
    }
}
