/*
 * Links a decoder output buffer back to its SimpleDecoder, so that OutputBuffer.release can put
 * the buffer back into that decoder's free pool.
 */
package app.media.exoplayer;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;

public final class OutputReleaseCallback implements DecoderOutputBuffer.Owner {
    public final SimpleDecoder decoder;

    public OutputReleaseCallback(SimpleDecoder simpleDecoder) {
        this.decoder = simpleDecoder;
    }
}
