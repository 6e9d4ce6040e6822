/*
 * Decodes an MP4-embedded WebVTT sample into a WebvttSubtitle by walking its top-level boxes in
 * one reused ParsableByteArray. Each child box of a vttc box is read as a UTF-8 string: one child
 * type gives cue settings through UnsupportedWebSourceRegistrar, and the payl type gives the cue
 * text. A Cue is then built from whichever of the two were present. Other top-level boxes are
 * skipped, and a bad header or size throws SubtitleDecoderException.
 */
package subtitle.webvtt;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import com.google.common.base.Charsets;

import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Collections;

@Deprecated
public final class Mp4WebvttDecoder extends SimpleSubtitleDecoder {
    private static final int TYPE_payl = 1885436268;
    private static final int TYPE_vttc = 1987343459;
    /**
     * Reset over the new input at the start of each decode, so no state from an earlier call
     * carries over.
     */
    public final ParsableByteArray parsableByteArray = new ParsableByteArray();

    @Override
    public final Subtitle decode(int length, byte[] data, boolean reset) throws SubtitleDecoderException {
        this.parsableByteArray.reset(length, data);
        ArrayList arrayList = new ArrayList();
        while (this.parsableByteArray.bytesLeft() > 0) {
            if (this.parsableByteArray.bytesLeft() < 8) {
                throw new SubtitleDecoderException("Incomplete Mp4Webvtt Top Level box header found.");
            }
            int boxSize = this.parsableByteArray.readInt();
            int boxType = this.parsableByteArray.readInt();
            // A box size includes its own 8-byte header, so sizes below 8 are rejected, and the
            // payload (size minus 8) must fit in the bytes left.
            if (boxSize < 8 || boxSize - 8 > this.parsableByteArray.bytesLeft()) {
                throw new SubtitleDecoderException("Invalid Mp4Webvtt Top Level box size found.");
            }
            if (boxType == TYPE_vttc) {
                // Example: a vttc box of size 20 leaves remaining 12; a child of size 12 has
                // payload 4, so remaining becomes 12 - 8 - 4 = 0 and the loop ends.
                int remaining = boxSize - 8;
                CharSequence cueText = null;
                Cue.Builder cueBuilder = null;
                while (remaining > 0) {
                    if (remaining < 8) {
                        throw new SubtitleDecoderException("Incomplete vtt cue box header found.");
                    }
                    int childSize = this.parsableByteArray.readInt();
                    int childType = this.parsableByteArray.readInt();
                    if (childSize < 8 || childSize > remaining) {
                        throw new SubtitleDecoderException("Invalid vtt cue box size found.");
                    }
                    int payloadSize = childSize - 8;
                    int afterHeader = remaining - 8;
                    // Reads the payload directly from the backing array; the String constructor
                    // does not move the reader, so the skip that follows is what advances past it.
                    String str = new String(this.parsableByteArray.data, this.parsableByteArray.position, payloadSize, Charsets.UTF_8);
                    this.parsableByteArray.skipBytes(payloadSize);
                    remaining = afterHeader - payloadSize;
                    if (childType == 1937011815) {
                        UnsupportedWebSourceRegistrar.CueInfoBuilder settingsBuilder = new UnsupportedWebSourceRegistrar.CueInfoBuilder();
                        UnsupportedWebSourceRegistrar.parseCueSettings(str, settingsBuilder);
                        cueBuilder = settingsBuilder.toCueBuilder();
                    } else if (childType == TYPE_payl) {
                        cueText = UnsupportedWebSourceRegistrar.parseCueText(null, str.trim(), Collections.emptyList());
                    }
                }
                // A vttc box that has no payl child still produces a cue, with empty text.
                if (cueText == null) {
                    cueText = "";
                }
                Cue cue;
                // The settings-derived builder keeps its parsed layout; without one, a default
                // builder carrying only the text is used.
                if (cueBuilder != null) {
                    cueBuilder.text = cueText;
                    cue = cueBuilder.build();
                } else {
                    UnsupportedWebSourceRegistrar.CueInfoBuilder infoBuilder = new UnsupportedWebSourceRegistrar.CueInfoBuilder();
                    infoBuilder.text = cueText;
                    cue = infoBuilder.toCueBuilder().build();
                }
                arrayList.add(cue);
            } else {
                // Unrecognised top-level boxes are skipped whole, using the size validated above.
                this.parsableByteArray.skipBytes(boxSize - 8);
            }
        }
        return new WebvttSubtitle(arrayList);
    }
}
