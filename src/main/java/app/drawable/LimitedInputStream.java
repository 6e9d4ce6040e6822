/*
 * Wraps an input stream and forwards every read, skip and close call unchanged. Meanwhile
 * available() reports a large fixed count until any read overload sees end of stream, and reports
 * zero after that.
 */
package app.drawable;

import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

public final class LimitedInputStream extends InputStream {
    // Reported by available() until the wrapped stream reaches its end.
    public int remaining = 1073741824;

    @NotNull
    public final InputStream wrapped;

    public LimitedInputStream(@NotNull InputStream wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final int available() {
        return this.remaining;
    }

    @Override
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override
    public final int read() throws IOException {
        int read = this.wrapped.read();
        // Each of the three read overloads repeats this check, so end of stream is noticed
        // whichever one the caller uses.
        if (read == -1) {
            remaining=0;
        }
        return read;
    }

    @Override
    public final int read(@NotNull byte[] buffer) throws IOException {
        int read = this.wrapped.read(buffer);
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }

    @Override
    public final int read(@NotNull byte[] buffer, int offset, int length) throws IOException {
        int read = this.wrapped.read(buffer, offset, length);
        if (read == -1) {
            remaining=0;
        }
        return read;
    }

    @Override
    public final long skip(long count) throws IOException {
        // Skip leaves remaining alone, so skipping to the end keeps available() nonzero until a
        // later read returns -1.
        return this.wrapped.skip(count);
    }
}
