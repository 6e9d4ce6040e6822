package app.tango.o;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the encoding of length bytes of data, from offset, to out; returns the number of bytes
 * written.
 */
public interface Encoder {
    int encode(byte[] data, int offset, int length, OutputStream out) throws IOException;
}
