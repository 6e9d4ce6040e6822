package app.tango.integrity;

import java.io.UnsupportedEncodingException;

class TableStringDecoder {
	private static int indexB = 1;
	private static int indexA;

	private static char[] table;
	private static boolean useString;
	private static boolean isReversed;
	private static int decodeOffset;


	static {
		initTables();
		System.loadLibrary("");
		indexA = (indexB + 15) % 128;
	}

	public static boolean isSubclassErrorHandlingOn;
	private static void decodeStrings(int shift, String srcString, int[] codes, String stringData, Object[] objArr) throws UnsupportedEncodingException {
        byte[] bytes = (stringData != null) ? stringData.getBytes("ISO-8859-1") : null;
        char[] chars = (srcString != null) ? srcString.toCharArray() : null;
        synchronized (TableDecodeState.lock) {
            char[] alphabet = table;
            int offset = decodeOffset;
            String str2;
            if (!isReversed) {
                if (useString) {
                    TableDecodeState.length = chars.length;
                    char[] decoded = new char[TableDecodeState.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        decoded[TableDecodeState.index] = (char) (alphabet[chars[(TableDecodeState.length - 1) - TableDecodeState.index] - shift] - offset);
                        TableDecodeState.index++;
                    }
                    str2 = new String(decoded);
                } else {
                    TableDecodeState.length = codes.length;
                    char[] decoded = new char[TableDecodeState.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        decoded[TableDecodeState.index] = (char) (alphabet[codes[(TableDecodeState.length - 1) - TableDecodeState.index] - shift] - offset);
                        TableDecodeState.index++;
                    }
                    str2 = new String(decoded);
                }
            } else {
                TableDecodeState.length = bytes.length;
                char[] decoded = new char[TableDecodeState.length];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    decoded[TableDecodeState.index] = (char) (alphabet[bytes[(TableDecodeState.length - 1) - TableDecodeState.index] + shift] - offset);
                    TableDecodeState.index++;
                }
                str2 = new String(decoded);
            }
            objArr[0] = str2;
        }
	}

	public static void initTables() {
		table = new char[]{};
		useString = true;
		isReversed = true;
		decodeOffset = 13;
	}

	public TableStringDecoder() {}

}
