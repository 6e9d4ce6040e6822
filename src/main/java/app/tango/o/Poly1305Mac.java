package app.tango.o;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class Poly1305Mac {
    public static boolean useByteInput = true;
    public static int charShift = 35;
    public static char[] alphabet = {};
    public static boolean useCharInput = true;

    private final KeyCipher cipher = null;

    private final byte[] scratchByte = new byte[1];

    private final byte[] block = new byte[16];
    private int blockPos = 0;

    private int keyR0;
    private int keyR1;
    private int keyLimb2;
    private int keyR3;
    private int keyR4;

    private int mulS1;

    private int mulS2;

    private int mulS3;

    private int mulS4;

    private int pad0;

    private int pad1;

    private int pad2;

    private int pad3;

    private int acc0;

    private int acc1;

    private int acc2;

    private int acc3;

    private int acc4;
    private static int flowState = 1;
    private static int flowCounter = 0;

    private void setKey(byte[] key, byte[] nonce) {
        int keyLength = key.length;
        int padOffset = 0;
        if (keyLength == 32) {
            nonceChecked: {
                if (cipher != null) {
                    int step = flowCounter + 15;
                    int state = step % 128;
                    flowState = state;
                    nonceInvalid: {
                        if (step % 2 == 0) {
                            int trap = 2 / 0;
                            if (nonce == null) {
                                break nonceInvalid;
                            }
                        } else if (nonce == null) {
                            break nonceInvalid;
                        }
                        state += 23;
                        flowCounter = state % 128;
                        if (state % 2 != 0 ? nonce.length == 31 : nonce.length == 16) {
                            break nonceChecked;
                        }
                    }
                    float zeroLength = PointF.length(0.0F, 0.0F);
                    int offset = 127 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
                    Object[] result = new Object[1];
                    decodeString("",
                            null, null, offset, result);
                    String message = ((String) result[0]).intern();
                    throw new IllegalArgumentException(message);
                }
            }
            // Clamps r and splits it into 26-bit limbs.
            int word0 = LittleEndianBytes.readInt(key, 0);
            int word1 = LittleEndianBytes.readInt(key, 4);
            int word2 = LittleEndianBytes.readInt(key, 8);
            int word3 = LittleEndianBytes.readInt(key, 12);
            this.keyR0 = 0x3ffffff & word0;
            int r1 = this.keyR1 = (word0 >>> 26 | word1 << 6) & 0x3ffff03;
            int r2 = this.keyLimb2 = (word1 >>> 20 | word2 << 12) & 0x3ffc0ff;
            int r3 = this.keyR3 = (word2 >>> 14 | word3 << 18) & 0x3f03fff;
            int r4 = this.keyR4 = word3 >>> 8 & 0xfffff;
            this.mulS1 = r1 * 5;
            this.mulS2 = r2 * 5;
            this.mulS3 = r3 * 5;
            this.mulS4 = r4 * 5;
            if (cipher == null) {
                flowState = (flowCounter + 25) % 128;
                padOffset = 16;
            } else {
                byte[] derivedPad = new byte[16];
                new KeyMaterial(key, 16, 16);
                key = derivedPad;
            }
            this.pad0 = LittleEndianBytes.readInt(key, padOffset);
            this.pad1 = LittleEndianBytes.readInt(key, padOffset + 4);
            this.pad2 = LittleEndianBytes.readInt(key, padOffset + 8);
            this.pad3 = LittleEndianBytes.readInt(key, padOffset + 12);
            return;
        }
        int offset = 127 - Drawable.resolveOpacity(0, 0);
        Object[] result = new Object[1];
        decodeString("",
                null, null, offset, result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message);
    }

    public final void init(CryptoParams params) {
        int step = flowState + 93;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (this.cipher == null) {
            setKey(((KeyMaterial) params).getKey(), null);
            resetState();
            flowCounter = (flowState + 29) % 128;
            return;
        }
        int offset = 127 - View.getDefaultSize(0, 0);
        Object[] result = new Object[1];
        decodeString("",
                null, null, offset, result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message);
    }

    // Adds the buffered block to the accumulator and multiplies it by r modulo 2^130 - 5.
    private void processBlock() {
        int pos = this.blockPos;
        if (pos < 16) {
            this.block[pos] = 1;
            int index = pos + 1;
            while (index < 16) {
                int step = flowState + 121;
                flowCounter = step % 128;
                if (step % 2 != 0) {
                    this.block[index] = 1;
                    index += 2;
                    continue;
                }
                this.block[index] = 0;
                index++;
            }
        }
        long word0 = LittleEndianBytes.readInt(this.block, 0);
        long word1 = LittleEndianBytes.readInt(this.block, 4) & 0xffffffffL;
        long word2 = LittleEndianBytes.readInt(this.block, 8) & 0xffffffffL;
        long word3 = 0xffffffffL & LittleEndianBytes.readInt(this.block, 12);
        this.acc0 = (int) (((long) this.acc0) + (word0 & 0x3ffffffL));
        this.acc1 = (int) (((long) this.acc1) + ((word1 << 32 | word0 & 0xffffffffL) >>> 26 & 0x3ffffffL));
        this.acc2 = (int) (((long) this.acc2) + ((word1 | word2 << 32) >>> 20 & 0x3ffffffL));
        this.acc3 = (int) (((long) this.acc3) + ((word3 << 32 | word2) >>> 14 & 0x3ffffffL));
        this.acc4 = (int) (((long) this.acc4) + (word3 >>> 8));
        if (this.blockPos == 16) {
            flowState = (flowCounter + 75) % 128;
            this.acc4 += 16777216;
        }
        long d0 = multiplyUnsigned(this.acc0, this.keyR0) + multiplyUnsigned(this.acc1, this.mulS4) + multiplyUnsigned(this.acc2, this.mulS3) + multiplyUnsigned(this.acc3, this.mulS2) + multiplyUnsigned(this.acc4, this.mulS1);
        long d1 = multiplyUnsigned(this.acc0, this.keyR1) + multiplyUnsigned(this.acc1, this.keyR0) + multiplyUnsigned(this.acc2, this.mulS4) + multiplyUnsigned(this.acc3, this.mulS3) + multiplyUnsigned(this.acc4, this.mulS2);
        long d2 = multiplyUnsigned(this.acc0, this.keyLimb2) + multiplyUnsigned(this.acc1, this.keyR1) + multiplyUnsigned(this.acc2, this.keyR0) + multiplyUnsigned(this.acc3, this.mulS4) + multiplyUnsigned(this.acc4, this.mulS3);
        long d3 = multiplyUnsigned(this.acc0, this.keyR3) + multiplyUnsigned(this.acc1, this.keyLimb2) + multiplyUnsigned(this.acc2, this.keyR1) + multiplyUnsigned(this.acc3, this.keyR0) + multiplyUnsigned(this.acc4, this.mulS4);
        long d4 = multiplyUnsigned(this.acc0, this.keyR4) + multiplyUnsigned(this.acc1, this.keyR3) + multiplyUnsigned(this.acc2, this.keyLimb2) + multiplyUnsigned(this.acc3, this.keyR1) + multiplyUnsigned(this.acc4, this.keyR0);
        long c1 = d1 + (d0 >>> 26);
        long c2 = d2 + (c1 >>> 26);
        this.acc2 = ((int) c2) & 0x3ffffff;
        long c3 = d3 + (c2 >>> 26);
        this.acc3 = ((int) c3) & 0x3ffffff;
        long c4 = d4 + (c3 >>> 26);
        this.acc4 = ((int) c4) & 0x3ffffff;
        int c0 = ((int) (c4 >>> 26)) * 5 + (((int) d0) & 0x3ffffff);
        this.acc1 = (((int) c1) & 0x3ffffff) + (c0 >>> 26);
        this.acc0 = c0 & 0x3ffffff;
        int step = flowState + 61;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public final int finish(byte[] out, int outOff) {
        int counter = flowCounter;
        int step = counter + 55;
        flowState = step % 128;
        if (step % 2 == 0 ? outOff << 36 <= out.length : outOff + 16 <= out.length) {
            if (this.blockPos > 0) {
                counter += 121;
                flowState = counter % 128;
                processBlock();
            }
            // Fully carries the accumulator, then picks h or h - (2^130 - 5) without branching.
            int raw1 = this.acc1;
            int raw0 = this.acc0;
            int carry1 = raw1 + (raw0 >>> 26);
            int carry2 = this.acc2 + (carry1 >>> 26);
            int carry3 = this.acc3 + (carry2 >>> 26);
            int h2 = carry2 & 0x3ffffff;
            int carry4 = this.acc4 + (carry3 >>> 26);
            int h3 = carry3 & 0x3ffffff;
            int carry0 = (carry4 >>> 26) * 5 + (raw0 & 0x3ffffff);
            int h4 = carry4 & 0x3ffffff;
            int h1 = (carry1 & 0x3ffffff) + (carry0 >>> 26);
            int h0 = carry0 & 0x3ffffff;
            int g0 = h0 + 5;
            int g1 = (g0 >>> 26) + h1;
            int g2 = (g1 >>> 26) + h2;
            int g3 = (g2 >>> 26) + h3;
            int g4 = (g3 >>> 26) + h4 - 67108864;
            int useG = (g4 >>> 31) - 1;
            int useH = ~useG;
            int t0 = this.acc0 = h0 & useH | g0 & 0x3ffffff & useG;
            int t1 = h1 & useH | g1 & 0x3ffffff & useG;
            this.acc1 = t1;
            int t2 = h2 & useH | g2 & 0x3ffffff & useG;
            this.acc2 = t2;
            int t3 = 0x3ffffff & g3 & useG | h3 & useH;
            this.acc3 = t3;
            int t4 = this.acc4 = h4 & useH | g4 & useG;
            long sum0 = ((t1 << 26 | t0) & 0xffffffffL) + (this.pad0 & 0xffffffffL);
            long sum1 = ((t1 >>> 6 | t2 << 20) & 0xffffffffL) + (this.pad1 & 0xffffffffL);
            int pad2 = this.pad2;
            long sum3 = ((t3 >>> 18 | t4 << 8) & 0xffffffffL) + (this.pad3 & 0xffffffffL);
            LittleEndianBytes.writeInt((int) sum0, out, outOff);
            long carried1 = sum1 + (sum0 >>> 32);
            LittleEndianBytes.writeInt((int) carried1, out, outOff + 4);
            long sum2 = ((t2 >>> 12 | t3 << 14) & 0xffffffffL) + (pad2 & 0xffffffffL) + (carried1 >>> 32);
            LittleEndianBytes.writeInt((int) sum2, out, outOff + 8);
            LittleEndianBytes.writeInt((int) (sum3 + (sum2 >>> 32)), out, outOff + 12);
            resetState();
            return 16;
        }
        int offset = 127 - Color.blue(0);
        Object[] result = new Object[1];
        decodeString("",
                null, null, offset, result);
        String message = ((String) result[0]).intern();
        throw new OutputSizeException(message);
    }

    private void resetState() {
        int counter = flowCounter;
        this.blockPos = 0;
        this.acc4 = 0;
        this.acc3 = 0;
        this.acc2 = 0;
        this.acc1 = 0;
        this.acc0 = 0;
        flowState = (counter + 101) % 128;
    }

    private static final long multiplyUnsigned(int value, int factor) {
        int state = flowState = (flowCounter + 31) % 128;
        long product = (((long) value) & 0xffffffffL) * factor;
        int step = state + 83;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return product;
    }

    private static void decodeString(String encoded, String encodedChars, int[] codes, int offset, Object[] result) {
        try {
            char[] chars = (char[]) (encodedChars != null ? encodedChars.toCharArray() : encodedChars);
            byte[] bytes = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            Object lock = DecodeState.lock;
            String fromBytes;
            bytesDecoded: {
                String fromChars;
                charsDecoded: {
                    String fromCodes;
                    synchronized (lock) {
                        char[] table = alphabet;
                        int shift = charShift;
                        if (useByteInput) {
                            char[] decoded = new char[DecodeState.length = bytes.length];
                            DecodeState.index = 0;
                            while (DecodeState.index < DecodeState.length) {
                                int position = DecodeState.index;
                                int last = DecodeState.length - 1;
                                int current = DecodeState.index;
                                decoded[position] = (char) (table[bytes[last - current] + offset] - shift);
                                DecodeState.index = current + 1;
                            }
                            fromBytes = new String(decoded);
                            break bytesDecoded;
                        }
                        if (useCharInput) {
                            char[] decoded = new char[DecodeState.length = chars.length];
                            DecodeState.index = 0;
                            while (DecodeState.index < DecodeState.length) {
                                int position = DecodeState.index;
                                int last = DecodeState.length - 1;
                                int current = DecodeState.index;
                                decoded[position] = (char) (table[chars[last - current] - offset] - shift);
                                DecodeState.index = current + 1;
                            }
                            fromChars = new String(decoded);
                            break charsDecoded;
                        }
                        char[] decoded = new char[DecodeState.length = codes.length];
                        DecodeState.index = 0;
                        while (DecodeState.index < DecodeState.length) {
                            int position = DecodeState.index;
                            int last = DecodeState.length - 1;
                            int current = DecodeState.index;
                            decoded[position] = (char) (table[codes[last - current] - offset] - shift);
                            DecodeState.index = current + 1;
                        }
                        fromCodes = new String(decoded);
                    }
                    result[0] = fromCodes;
                    return;
                }
                result[0] = fromChars;
                return;
            }
            result[0] = fromBytes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void update(byte[] in, final int inOff, final int len) {
        flowState = (flowCounter + 71) % 128;
        int processed = 0;
        while (len > processed) {
            if (this.blockPos == 16) {
                flowState = (flowCounter + 75) % 128;
                processBlock();
                this.blockPos = 0;
            }
            final int min = Math.min(len - processed, 16 - this.blockPos);
            System.arraycopy(in, inOff + processed, this.block, this.blockPos, min);
            processed += min;
            this.blockPos += min;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
