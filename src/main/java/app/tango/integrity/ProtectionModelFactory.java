/*
 * Builds an access$100 from a ConfigNode by reading keys whose names are decoded at runtime by
 * decodeText. An optional key, when present, yields a failure token wrapped around its string
 * value, and otherwise a default token is used. A string and an int are then read and passed with
 * the token to the constructor.
 */
package app.tango.integrity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.welrorel.protection.functional.internalFailureToken;
import com.welrorel.protection.model.access$100;
import com.welrorel.protection.model.handleToken;

public final class ProtectionModelFactory {
	private static int indexA;
	private static int indexB = 1;

	public static char cipherKeyA = '\ua73c';
	public static char cipherKeyC = '\u812d';
	public static char cipherKeyD = '\u8f22';
	public static char cipherKeyE = '\u9997';


	// Decodes pairs of chars with 16 rounds of a TEA-like cipher
	private static void decodeText(String raw, int length, Object[] objArr) {
		String result;
		char[] cs = (raw != null) ? raw.toCharArray() : null;
		synchronized (TeaDecodeState.lock) {
			char[] decoded = new char[cs.length];
			TeaDecodeState.position = 0;
			char[] block = new char[2];
			// Decodes two chars per step, so the input length must be even; the length argument
			// then trims the padding from the output.
			while (TeaDecodeState.position < cs.length) {
				int position = TeaDecodeState.position;
				block[0] = cs[position];
				block[1] = cs[position + 1];
				// The running sum starts at 58224 and falls by 40503 each of the 16 rounds, with
				// every value wrapping to 16 bits through the char casts.
				int sum = 58224;
				for (int i = 0; i < 16; i++) {
					block[1] = (char) (block[1] - ((((block[0] << 4) + cipherKeyD) ^ (block[0] + sum)) ^ ((block[0] >>> 5) + cipherKeyC)));
					block[0] = (char) (block[0] - (((block[1] + sum) ^ ((block[1] << 4) + cipherKeyA)) ^ ((block[1] >>> 5) + cipherKeyE)));
					sum -= 40503;
				}
				int target = TeaDecodeState.position;
				decoded[target] = block[0];
				decoded[target + 1] = block[1];
				TeaDecodeState.position = target + 2;
			}
			result = new String(decoded, 0, length);
		}
		objArr[0] = result;
	}

	public static access$100 createModel(ConfigNode shadowingName) {
		indexB = (indexA + 115) % 128;
		String str = "";
		Object[] objArr = new Object[1];
		// TextUtils.indexOf on an empty string returns -1, so the decoded length here is 8 + 8 + 1
		// = 17.
		decodeText("",8 + 8 - TextUtils.indexOf(str, '0'), objArr);

		internalFailureToken failureToken;
		// When the optional key is absent, the token is built without a wrapped value.
		if (shadowingName.has(((String) objArr[0]).intern())) {
			Object[] objArr2 = new Object[1];
			decodeText("", 17 - (ViewConfiguration.getJumpTapTimeout() >> 16), objArr2);
			String full = shadowingName.getString(((String) objArr2[0]).intern());
			failureToken = internalFailureToken.Protection(new handleToken(full));
		} else {
			failureToken = internalFailureToken.Protection();
		}
		Object[] objArr10 = new Object[1];
		decodeText("", 5 - KeyEvent.keyCodeFromString(str), objArr10);
		String groupId = shadowingName.getString(((String) objArr10[0]).intern());
		Object[] objArr11 = new Object[1];
		decodeText("", (ViewConfiguration.getEdgeSlop() >> 16) + 10, objArr11);
		access$100 model = new access$100(groupId, shadowingName.getInt(((String) objArr11[0]).intern()), failureToken);
		indexA = (indexB + 79) % 128;
		if ((indexA % 2 != 0 ? '\b' : ':') != ':') {
			int i = 24 / 0;
		}
		return model;
	}
}
