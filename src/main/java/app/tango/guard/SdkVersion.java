package app.tango.guard;

import android.view.ViewConfiguration;

public class SdkVersion {
    public static final String versionName = "9.3.25";
    private static int stateA=1;private static int stateB;
    public static final String packageKey; private static int[] keys;

    // block-decrypts pairs of words with the key schedule and keeps the first length chars
    private static void decode(int[] ray1, int length, Object[] assign) {
        String text = null;
        synchronized (BlockCipher.lock) {
            char[] one = new char[4];char[] two = new char[ray1.length*2];
            int[] skey = (int[])keys.clone();BlockCipher.blockIndex = 0;
            while(BlockCipher.blockIndex < ray1.length) {
                int i = ray1[BlockCipher.blockIndex];
                one[0] = (char) (i >> 16);one[1] = (char) i;
                i = ray1[BlockCipher.blockIndex+1];
                one[2] = (char) (i >> 16);one[3] = (char) i;
                BlockCipher.halfLeft = (one[0] << 16) + one[1];
                BlockCipher.halfRight = (one[2] << 16) + one[3];
                BlockCipher.reverse(skey);
                int j;
                for(j=0; j<16; j++) {
                    BlockCipher.halfLeft ^= skey[j];
                    BlockCipher.halfRight ^= BlockCipher.feistel(BlockCipher.halfLeft);
                    int swap=BlockCipher.halfLeft;BlockCipher.halfLeft=BlockCipher.halfRight;
                    BlockCipher.halfRight = swap;
                }int swap=BlockCipher.halfLeft;BlockCipher.halfLeft=BlockCipher.halfRight;
                BlockCipher.halfRight=swap;BlockCipher.halfRight ^= skey[16];BlockCipher.halfLeft ^= skey[17];
                one[0]=(char)(BlockCipher.halfLeft>>>16);one[1]=(char)BlockCipher.halfLeft;
                one[2]=(char)(BlockCipher.halfRight>>>16);one[3]=(char)BlockCipher.halfRight;
                BlockCipher.reverse(skey);two[BlockCipher.blockIndex*2] = one[0];
                two[BlockCipher.blockIndex*2+1] = one[1];two[BlockCipher.blockIndex*2+2] = one[2];
                two[BlockCipher.blockIndex*2+3] = one[3];
                BlockCipher.blockIndex+=2;
            }text = new String(two,0,length);
        }assign[0]=text;
    }

    public static void initKeys() {keys=new int[]{};}
    static{
        initKeys();
        int[] keyed = new int[]{};
        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 6;
        Object[] out = new Object[1];
        decode(keyed, length, out);
        packageKey = ((String) out[0]).intern();
        stateB=(stateA+71)%128;
    }
}
