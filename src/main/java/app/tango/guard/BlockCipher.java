package app.tango.guard;

public final class BlockCipher {

    public static final Object lock = new Object();
    public static int blockIndex; // position in the input words
    public static int halfLeft; // left half of the current block
    public static int halfRight; // right half of the current block

    public static void reverse(int[] k) {
        int i, t;
        for(i=0; i<(k.length/2); i++) {t=k[i];k[i]=k[k.length-i-1];k[k.length-i-1]=t;}
    }

    // round function over four substitution tables
    public static int feistel(int val) {
        int[][] S = CipherTables.instance.boxes;
        return (S[0][(val>>>24)&0xff]+S[1][(val>>>16)&0xff]^S[2][(val>>>8)&0xff])+S[3][val&0xff];
    }
}
