package app.tango.o;

/**
 * Something that holds bytes and hands them out (ByteBlock).
 */
public interface ByteSource {
    byte[] getBytes();
}
