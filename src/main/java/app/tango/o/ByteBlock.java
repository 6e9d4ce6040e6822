package app.tango.o;

public final class ByteBlock implements ByteSource {

    // opaque branch counters
    private static int branchState;
    private static int branchCounter = 1;

    private byte[] bytes;

    public ByteBlock(byte[] data) {
        this(data, 0, data.length);
    }

    public ByteBlock(byte[] data, int offset, int length) {
        bytes = new byte[length];
        System.arraycopy(data, offset, bytes, 0, length);
    }

    @Override
    public final byte[] getBytes() {
        branchState = (branchCounter + 111) % 128;
        branchCounter = (branchState + 101) % 128;
        return bytes;
    }
}
