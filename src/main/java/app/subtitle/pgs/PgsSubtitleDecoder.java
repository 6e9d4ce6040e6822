/*
 * Turns one sample of PGS bitmap subtitle data into a list of bitmap cues. decode first inflates
 * zlib-compressed input through maybeInflateInput and clears the shared PgsDecoderState. It then
 * walks segments, each a type byte plus a 16-bit length: palette (0x14), RLE bitmap (0x15) and
 * size/offset (0x16) segments fill the state, and an end segment (0x80) turns a complete state
 * into a Cue and clears the state again. The buffers and state are instance fields reused across
 * calls, so concurrent decode calls on one instance would share them.
 */
package app.subtitle.pgs;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Cue;
import app.subtitle.TimedSubtitle;

/**
 * Decodes PGS subtitle streams.
 */
@Deprecated
public final class PgsSubtitleDecoder extends SimpleSubtitleDecoder {

    /**
     * Wraps the caller's bytes, or the inflated copy, and decode reads it sequentially.
     */
    public final ParsableByteArray inputBuffer = new ParsableByteArray();
    /**
     * Destination for zlib inflation; on success its array becomes inputBuffer's backing data for
     * the rest of that decode call.
     */
    public final ParsableByteArray inflatedBuffer = new ParsableByteArray();
    public final PgsDecoderState pgsState = new PgsDecoderState();

    /**
     * Accumulates one display set between end segments; each field stays zero or false until its
     * segment is parsed, and the 0x80 case checks all of them.
     */
    public static final class PgsDecoderState {

        public int videoWidth;
        public int videoHeight;
        public int offsetX;
        public int offsetY;
        public int bitmapWidth;
        public int bitmapHeight;
        /**
         * Holds the RLE bitmap bytes: it is reset to the declared RLE length and filled across one
         * or more 0x15 segments, so position == limit marks the bitmap as complete.
         */
        public final ParsableByteArray buffer = new ParsableByteArray();
        /**
         * ARGB colours indexed by palette id 0..255; ids not set by the palette segment stay 0,
         * which is fully transparent.
         */
        public final int[] palette = new int[256];
        public boolean paletteLoaded;
    }

    /**
     * Created lazily on the first compressed input and reused after that.
     */
    public Inflater inflater;

    @Override
    public TimedSubtitle decode(
            final int numBytes, final byte[] buffer, final boolean reset) {
        // Position becomes 0 and limit becomes numBytes, so array bytes past numBytes are ignored.
        inputBuffer.setData(numBytes, buffer);

        // Must run before parsing so that the segment loop sees decompressed bytes.
        maybeInflateInput(inputBuffer);
        // State is cleared on every call, so a display set split across two decode calls is lost.
        pgsState.videoWidth = 0;
        pgsState.videoHeight = 0;
        pgsState.offsetX = 0;
        pgsState.offsetY = 0;
        pgsState.bitmapWidth = 0;
        pgsState.bitmapHeight = 0;
        final ParsableByteArray pgsBuffer = pgsState.buffer;
        pgsBuffer.reset(0);
        pgsState.paletteLoaded = false;

        final List<Cue> cues = new ArrayList<>();

        // Three bytes form a segment header (1 type byte and 2 length bytes); with fewer left, no
        // further segment can start.
        while ((inputBuffer.bytesLeft()) >= 3) {
            // Despite its name, bytesBefore holds the buffer limit, meaning the end of readable
            // data.
            final int bytesBefore = inputBuffer.limit;
            final int type = inputBuffer.readUnsignedByte();
            final int segmentLength = inputBuffer.readUnsignedShort();

            // Example: a header at position 10 with length 19 leaves position 13 after the header
            // is read, so the segment ends at 32.
            final int segmentEndPosition = inputBuffer.position + segmentLength;

            Cue cue = null;
            // A truncated final segment moves the position to the limit, which makes bytesLeft 0
            // and ends the loop.
            if (segmentEndPosition > bytesBefore) {

                inputBuffer.setPosition(bytesBefore);
            } else {
                switch (type) {
                    case 0x14:
                        // A 2-byte header is followed by 5-byte entries, so valid lengths leave
                        // remainder 2; for example 12 = 2 + 2*5, and 12/5 gives 2 entries.
                        if (segmentLength % 5 == 2) {
                            inputBuffer.skipBytes(2);

                            final int[] palette = pgsState.palette;

                            final int entryCount = segmentLength / 5;
                            // Clearing first makes ids missing from this segment transparent
                            // instead of keeping older colours.
                            Arrays.fill(palette, 0);
                            for (int i = 0; i < entryCount; i++) {
                                final int index = inputBuffer.readUnsignedByte();
                                final int colorY = inputBuffer.readUnsignedByte();
                                final int colorCr = inputBuffer.readUnsignedByte();
                                final int colorCb = inputBuffer.readUnsignedByte();
                                final int alpha = inputBuffer.readUnsignedByte();

                                // Full-range BT.601 YCbCr-to-RGB conversion with centred chroma;
                                // for example Y=128 with Cr=Cb=128 gives r=g=b=128.
                                final double y = colorY;
                                final double cr = colorCr - 128;
                                final double cb = colorCb - 128;
                                final int r = (int) (y + (cr * 1.4020d));
                                final int g = (int) (y - (cb * 0.34414d) - (cr * 0.71414d));
                                final int b = (int) (y + (cb * 1.772d));
                                // Alpha goes in the top byte and RGB below it, the ARGB_8888 int
                                // layout; the clamp stops a value such as r=300 from spilling into
                                // the alpha byte.
                                palette[index] = (alpha << 24) | (Util.constrainValue(r, 0, 255) << 16)
                                        | (Util.constrainValue(g, 0, 255) << 8) | Util.constrainValue(b, 0, 255);
                            }
                            pgsState.paletteLoaded = true;
                        }
                        break;
                    case 0x15:
                        // Skips 3 bytes and then reads a flag byte; bit 0x80 means a 24-bit data
                        // length plus bitmap width and height come before the RLE bytes.
                        if (segmentLength >= 4) {
                            inputBuffer.skipBytes(3);
                            final boolean hasAdditionalRle = (inputBuffer.readUnsignedByte() & 0x80) != 0;
                            int dataLength = segmentLength - 4;
                            if (hasAdditionalRle) {
                                // That extra header is 7 bytes (3 length + 2 width + 2 height); a
                                // shorter payload is ignored.
                                if (dataLength < 7) {
                                    break;
                                }
                                final int rleLength = inputBuffer.readUnsignedInt24();
                                if (rleLength < 4) {
                                    break;
                                }
                                pgsState.bitmapWidth = inputBuffer.readUnsignedShort();
                                pgsState.bitmapHeight = inputBuffer.readUnsignedShort();
                                // The 24-bit length includes the 4 width and height bytes, so
                                // rleLength 1004 means 1000 RLE bytes; resetting here also drops
                                // any partial bitmap.
                                pgsBuffer.reset(rleLength - 4);
                                // Removes the 4 flag-area bytes and the 7 extra-header bytes.
                                dataLength = segmentLength - 11;
                            }
                            final int bufferPos = pgsBuffer.position;
                            final int bufferLimit = pgsBuffer.limit;
                            // Without an earlier flagged segment the buffer limit is 0, so other
                            // 0x15 segments are ignored; copying stops at the room left, and later
                            // segments continue from the saved position.
                            if (bufferPos < bufferLimit && dataLength > 0) {

                                final int bytesToRead = Math.min(dataLength, bufferLimit - bufferPos);
                                inputBuffer.readBytes(bufferPos, pgsBuffer.data, bytesToRead);
                                pgsBuffer.setPosition((bufferPos + bytesToRead));
                            }
                        }
                        break;
                    case 0x16:
                        // Needs 2+2 bytes of video size, 11 skipped bytes and 2+2 bytes of offset,
                        // 19 in total.
                        if (segmentLength >= 19) {
                            pgsState.videoWidth = inputBuffer.readUnsignedShort();
                            pgsState.videoHeight = inputBuffer.readUnsignedShort();

                            inputBuffer.skipBytes(11);
                            pgsState.offsetX = inputBuffer.readUnsignedShort();
                            pgsState.offsetY = inputBuffer.readUnsignedShort();
                        }
                        break;
                    case 0x80:
                        // Builds a cue only when the sizes and palette are present and the RLE
                        // buffer is filled exactly to its declared length.
                        if (pgsState.videoWidth != 0
                                && pgsState.videoHeight != 0
                                && pgsState.bitmapWidth != 0
                                && pgsState.bitmapHeight != 0
                                && pgsBuffer.limit != 0
                                && pgsBuffer.position == pgsBuffer.limit
                                && pgsState.paletteLoaded) {

                            // Rewinds so that RLE decoding starts at the first byte.
                            pgsBuffer.setPosition(0);
                            final int bitmapSize = pgsState.bitmapWidth * pgsState.bitmapHeight;
                            final int[] bitmapData = new int[bitmapSize];
                            int pixelIndex = 0;
                            // A non-zero byte is one pixel of that palette id. A 0 byte is
                            // followed by a flag byte: a second 0 writes nothing, 0x40 selects a
                            // 14-bit run length using the next byte, and 0x80 means a palette id
                            // byte follows. For example 00 C1 05 07 gives (1<<8)|5 = 261 pixels of
                            // palette[7].
                            while (pixelIndex < bitmapSize) {
                                int d = pgsBuffer.readUnsignedByte();
                                if (d != 0) {

                                    bitmapData[pixelIndex++] = pgsState.palette[d];
                                } else {
                                    d = pgsBuffer.readUnsignedByte();
                                    if (d != 0) {
                                        final int paletteIndex;
                                        final int length;
                                        if ((d & 0x40) == 0) {
                                            length = d & 0x3F;
                                        } else {
                                            length = (d & 0x3F) << 8 | pgsBuffer.readUnsignedByte();
                                        }
                                        if ((d & 0x80) == 0) {
                                            // paletteIndex actually holds a colour: 0
                                            // (transparent) or the ARGB value looked up from the
                                            // palette.
                                            paletteIndex = 0;
                                        } else {
                                            paletteIndex = pgsState.palette[pgsBuffer.readUnsignedByte()];
                                        }
                                        // The fill is capped at bitmapSize, but pixelIndex still
                                        // advances by the full length, which ends the loop on an
                                        // overrun.
                                        Arrays.fill(bitmapData, pixelIndex, Math.min(pixelIndex + length, bitmapSize), paletteIndex);
                                        pixelIndex += length;
                                    }
                                }
                            }

                            // Pixels are row-major, width pixels per row, in the same order the
                            // RLE stream filled bitmapData.
                            final Bitmap bitmap =
                                    Bitmap.createBitmap(bitmapData, pgsState.bitmapWidth, pgsState.bitmapHeight, Bitmap.Config.ARGB_8888);

                            final Cue.Builder builder = new Cue.Builder();
                            builder.bitmap = bitmap;
                            // Position and size are fractions of the video size; for example
                            // offsetX 480 in a 1920-wide video gives 0.25. Line type 0 makes line
                            // a fraction, and anchors of 0 align the bitmap's start edges to that
                            // point.
                            builder.position = ((float) pgsState.offsetX) / pgsState.videoWidth;
                            builder.positionAnchor = 0;
                            builder.line = ((float) pgsState.offsetY) / pgsState.videoHeight;
                            builder.lineType = 0;
                            builder.lineAnchor = 0;
                            builder.size = ((float) pgsState.bitmapWidth) / pgsState.videoWidth;
                            builder.bitmapHeight = ((float) pgsState.bitmapHeight) / pgsState.videoHeight;
                            cue = builder.build();
                        }

                        // Cleared whether or not a cue was built, so each end segment starts a
                        // fresh display set.
                        pgsState.videoWidth = 0;
                        pgsState.videoHeight = 0;
                        pgsState.offsetX = 0;
                        pgsState.offsetY = 0;
                        pgsState.bitmapWidth = 0;
                        pgsState.bitmapHeight = 0;
                        pgsBuffer.reset(0);
                        pgsState.paletteLoaded = false;
                        break;
                    default:
                        break;
                }


                // Jumps to the declared segment end, so unknown types, skipped fields and rejected
                // payloads are all passed over.
                inputBuffer.setPosition(segmentEndPosition);
            }
            // Only the 0x80 case can set cue, so each end segment adds at most one cue.
            if (cue != null) {
                cues.add(cue);
            }
        }

        // All cues from this sample are returned together and can no longer be modified.
        return new SubtitleCueList(Collections.unmodifiableList(cues));
    }

    private void maybeInflateInput(final ParsableByteArray buffer) {
        // 120 (0x78) is the usual first byte of a zlib stream header; any other first byte is
        // parsed as raw PGS.
        if ((buffer.bytesLeft() <= 0) || ((buffer.data[buffer.position] & 0xFF) != 120)) {

            return;
        }

        if (inflater == null) {
            inflater = new Inflater();
        }

        // If inflation does not succeed, the buffer is left as it was and parsed uncompressed.
        if (Util.maybeInflate(buffer, inflatedBuffer, inflater)) {
            buffer.setData((inflatedBuffer.limit), inflatedBuffer.data);
        }
    }
}
