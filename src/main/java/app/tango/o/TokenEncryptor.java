/*
 * Wraps a codec that turns a payload into a BuiltObject, and turns that object's string form into
 * an encrypted token. apply calls encodeToken, which encrypts the text through encodeString with
 * 24 random nonce bytes and the class-wide key. It then encodes the bytes with ByteEncoding,
 * prefixes a decoded string and wraps the result in internalFailureToken. The key is read once, in
 * the static initializer, from a KeyProvider under a decoded name.
 */
package app.tango.o;

import support.KeyProvider;

import android.graphics.Color;
import android.media.AudioTrack;

import java.security.SecureRandom;

public final class TokenEncryptor<T> implements com.welrorel.protection.functional.lambda$protection$4 {


    private final com.welrorel.protection.functional.lambda$protection$4<T, BuiltObject> delegate;

    /**
     * One SecureRandom per instance supplies a fresh nonce for each token.
     */
    private final SecureRandom random;

    private static final byte[] key;

    private static int stateIndex = 2 - 1;
    private static int stateCounter;

    public static char keyE;
    public static char keyD;
    public static char keyC;
    public static char keyA;

    static {
        // initConstants must run before decodeText, because decodeText's rounds read the four key
        // chars.
        initConstants();
        KeyProvider provider = new KeyProvider();
        Object[] args = new Object[1];
        decodeText("", 43 - Color.green(0), args);
        key = (byte[]) com.welrorel.protection.functional.addErrorHandler.Protection(provider, ((String) args[0]).intern());
        stateCounter = (stateIndex + 53) % 128;
    }

    private TokenEncryptor(com.welrorel.protection.functional.lambda$protection$4<T, BuiltObject> codec) {
        this.random = new SecureRandom();
        this.delegate = codec;
    }

    private com.welrorel.protection.model.internalFailureToken<T> encodeToken(T payload) {
        StringBuilder prefix = new StringBuilder();

        float maxVolume = AudioTrack.getMaxVolume();
        Object[] params = new Object[1];
        decodeText("", 3 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), params);
        // key here is a local string, not the static byte[] key: the decoded prefix followed by
        // the encoded ciphertext of the delegate's result.
        String key = prefix.append(((String) params[0]).intern())
                .append(ByteEncoding.encode(encodeString(delegate.apply(payload).toString()))).toString();
        com.welrorel.protection.model.internalFailureToken<T> intent = new com.welrorel.protection.model.internalFailureToken<>(key);
        int next = stateIndex + 53;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return intent;
    }

    /**
     * Static factory; the returned object is raw-typed, and its apply casts the input to T
     * unchecked.
     */
    public static <T> com.welrorel.protection.functional.lambda$protection$4<T, com.welrorel.protection.model.internalFailureToken<T>> wrap(com.welrorel.protection.functional.lambda$protection$4<T, BuiltObject> codec) {
        TokenEncryptor intent = new TokenEncryptor(codec);
        stateCounter = (stateIndex + 101) % 128;
        return intent;
    }

    private byte[] encodeString(String s) {
        stateIndex = (stateCounter + 63) % 128;
        // The nonce is 24 random bytes, drawn fresh on every call.
        int random = 24;
        byte[] testByte = new byte[random];
        this.random.nextBytes(testByte);
        byte[] encrypted = encryptWithKey(s.getBytes(TextEncoding.charset), testByte);
        int next = stateCounter + 81;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return encrypted;
    }

    /**
     * Processes the input as char pairs with 16 rounds per pair. Each round subtracts from the
     * right half a mix of the left half, sum and keyD/keyC, then subtracts from the left half a
     * mix of the new right half, sum and keyA/keyE. sum starts at 58224, which is 16 × 0x9E37 mod
     * 65536, and drops by 0x9E37 per round, so its low 16 bits reach 0 after the last round. The
     * input must have even length, and the result is cut to length chars.
     */
    private static void decodeText(String input, int length, Object[] out) {
        String decodedText;
        char[] chars = input != null ? input.toCharArray() : null;
        // BlockDecoderState.index is static and shared, hence the lock.
        synchronized (BlockDecoderState.lock) {
            char[] decoded = new char[chars.length];
            BlockDecoderState.index = 0;
            char[] block = new char[2];
            while (BlockDecoderState.index < chars.length) {
                int idx = BlockDecoderState.index;
                block[0] = chars[idx];
                block[1] = chars[idx + 1];
                int sum = 58224;

                for (int i = 0; i < 16; i++) {
                    char right = block[1];
                    char left = block[0];
                    char updated = (char) (right - ((left + sum) ^ ((left << 4) + keyD) ^ ((left >>> 5) + keyC)));
                    block[1] = updated;
                    int mix = (updated + sum) ^ ((updated << 4) + keyA);
                    block[0] = (char) (left - (((updated >>> 5) + keyE) ^ mix));
                    sum -= 0x9E37;
                }
                decoded[idx] = block[0];
                decoded[idx + 1] = block[1];
                BlockDecoderState.index = idx + 2;
            }
            decodedText = new String(decoded, 0, length);
        }
        out[0] = decodedText;
    }


    /**
     * Sets the four key chars that decodeText mixes into every round.
     */
    public static void initConstants() {
        keyA = (char) 21682;
        keyE = (char) 15706;
        keyD = (char) 18836;
        keyC = (char) 51240;
    }

    /**
     * For a 10-byte plaintext the output is 50 bytes: nonce at 0–23, MAC output starting at 24,
     * and ciphertext at 40–49.
     */
    private static byte[] encryptWithKey(byte[] plainText, byte[] nonce) {
        StreamEncryptor encryptor = new NonceStreamEncryptor();

        encryptor.init(new NonceParameters(new KeyMaterial(key), nonce));

        byte[] generatedKey = new byte[32];
        // The freshly allocated 32-byte buffer is processed in place by the just-initialised
        // encryptor and becomes the MAC key, before any plaintext is processed.
        encryptor.process(generatedKey, generatedKey.length, generatedKey, 0);

        int r = 40;
        int token = nonce.length;
        // Layout: nonce first, then the tag at the nonce's length, then the ciphertext from offset 40.
        byte[] output = new byte[plainText.length + r];

        encryptor.process(plainText, plainText.length, output, r);

        MessageAuthenticator hmac = new MessageAuthenticator();
        hmac.init(new KeyMaterial(generatedKey));
        // The MAC covers only the ciphertext bytes from offset 40; the nonce is copied in
        // afterwards, outside that range.
        hmac.update(output, r, plainText.length);
        hmac.finish(output, nonce.length);

        System.arraycopy(nonce, 0, output, 0, nonce.length);
        stateIndex = (stateCounter + 83) % 128;
        return output;
    }

    @Override
    public final Object apply(Object t) {
        // Interface entry point: it hands the payload to encodeToken and returns the wrapped
        // token.
        stateIndex = (stateCounter + 13) % 128;
        com.welrorel.protection.model.internalFailureToken<T> encoded = encodeToken((T) t);
        stateCounter = (stateIndex + 113) % 128;
        return encoded;
    }
}
