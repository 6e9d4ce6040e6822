/*
 * Builds a string by mapping each input value through a character table and subtracting a fixed
 * offset, reading the input from its last element to its first so the output comes out reversed.
 * The input comes from a String's chars, an int array or a string's ISO-8859-1 bytes, chosen by
 * static flags that initTables sets when the class loads. The table and the shared index state are
 * read under one lock.
 */
package app.tango.integrity;

import app.tango.internal.DecoderState;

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
	/**
	 * Output position k takes the input element at length - 1 - k. The char and int paths subtract
	 * shift before indexing the table, while the byte path adds it. decodeOffset is then
	 * subtracted, so a table value of 78 with offset 13 yields 65.
	 */
	private static void decodeStrings(int shift, String srcString, int[] codes, String stringData, Object[] objArr) throws UnsupportedEncodingException {
        // ISO-8859-1 maps each char below 256 to one byte. Java bytes are signed, so values above
        // 127 turn negative before shift is added.
        byte[] bytes = (stringData != null) ? stringData.getBytes("ISO-8859-1") : null;
        char[] chars = (srcString != null) ? srcString.toCharArray() : null;
        synchronized (DecoderState.lock) {
            char[] alphabet = table;
            int offset = decodeOffset;
            String str2;
            if (!isReversed) {
                if (useString) {
                    DecoderState.length = chars.length;
                    char[] decoded = new char[DecoderState.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        decoded[DecoderState.index] = (char) (alphabet[chars[(DecoderState.length - 1) - DecoderState.index] - shift] - offset);
                        DecoderState.index++;
                    }
                    str2 = new String(decoded);
                } else {
                    DecoderState.length = codes.length;
                    char[] decoded = new char[DecoderState.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        decoded[DecoderState.index] = (char) (alphabet[codes[(DecoderState.length - 1) - DecoderState.index] - shift] - offset);
                        DecoderState.index++;
                    }
                    str2 = new String(decoded);
                }
            } else {
                // initTables sets isReversed to true, so this byte path is the one taken unless
                // the flags are changed.
                DecoderState.length = bytes.length;
                char[] decoded = new char[DecoderState.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    decoded[DecoderState.index] = (char) (alphabet[bytes[(DecoderState.length - 1) - DecoderState.index] + shift] - offset);
                    DecoderState.index++;
                }
                str2 = new String(decoded);
            }
            objArr[0] = str2;
        }
	}

	/**
	 * Runs from the static initializer, so the table and flags are set before decodeStrings can
	 * run.
	 */
	public static void initTables() {
		table = new char[]{};
		useString = true;
		isReversed = true;
		decodeOffset = 13;
	}

	public TableStringDecoder() {}

}
