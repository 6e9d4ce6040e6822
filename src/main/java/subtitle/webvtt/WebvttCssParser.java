/*
 * Static WebVTT CSS tokenizing helpers that read from a ParsableByteArray and use a
 * caller-supplied StringBuilder as scratch space. readNextToken first drops whitespace and
 * comments, then returns either an identifier run or a single other character. The parser is
 * advanced past whatever is returned.
 */
package subtitle.webvtt;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.regex.Pattern;

@Deprecated
public final class WebvttCssParser {
    /**
     * Captures the quoted voice name in group 1; for example, [voice="narrator"] gives narrator.
     */
    public static final Pattern VOICE_NAME_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /**
     * Example: "12.5em" gives groups "12.5" and "em", and ".5px" also matches; "12." and a bare
     * unit do not.
     */
    public static final Pattern FONT_SIZE_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    public final StringBuilder builder = new StringBuilder();
    public final ParsableByteArray parser = new ParsableByteArray();

    /**
     * Collects the longest run of letters, digits and '#', '-', '.', '_' from the current
     * position, then advances the parser by exactly that many bytes; returns "" if the first byte
     * is outside that set.
     */
    public static String readIdentifier(ParsableByteArray parser, StringBuilder builder) {
        boolean done = false;
        builder.setLength(0);
        int position = parser.getPosition();
        int limit = parser.limit();
        while (position < limit && !done) {
            char c = (char) parser.getData()[position];
            if ((c < 'A' || c > 'Z') && ((c < 'a' || c > 'z') && !((c >= '0' && c <= '9') || c == '#' || c == '-' || c == '.' || c == '_'))) {
                done = true;
            } else {
                position++;
                builder.append(c);
            }
        }
        parser.skipBytes(position - parser.getPosition());
        return builder.toString();
    }

    public static String readNextToken(ParsableByteArray parser, StringBuilder builder) {
        skipIgnorable(parser);
        // Null means the input is exhausted once ignorables are dropped, which keeps it distinct
        // from any token.
        if (parser.bytesLeft() == 0) {
            return null;
        }
        String identifier = readIdentifier(parser, builder);
        // Other characters come back one at a time; for example, input "{color" returns "{" and
        // leaves the parser at 'c'.
        return !"".equals(identifier) ? identifier : "" + ((char) parser.readUnsignedByte());
    }

    // Skips whitespace and /* ... */ comments; an unclosed comment runs to the limit.
    public static void skipIgnorable(ParsableByteArray parser) {
        boolean skipping;
        do {
            skipping = true;
            while (parser.bytesLeft() > 0 && skipping) {
                byte[] data = parser.getData();
                int position = parser.getPosition();
                byte b = data[position];
                char c = (char) b;
                if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                    int limit = parser.limit();
                    // The cursor starts just past the two-byte opener; the check below confirms
                    // both opener bytes exist before the second one is read.
                    int cursor = position + 2;
                    if (cursor <= limit && b == 47 && data[position + 1] == 42) {
                        while (true) {
                            int next = cursor + 1;
                            if (next < limit) {
                                if (((char) data[cursor]) == '*' && ((char) data[next]) == '/') {
                                    cursor += 2;
                                    // Pulling the limit back to just after the closing marker
                                    // makes the skip below stop there rather than at the end of
                                    // the buffer.
                                    limit = cursor;
                                    break;
                                }
                                cursor = next;
                            } else {
                                break;
                            }
                        }
                        parser.skipBytes(limit - parser.getPosition());
                    } else {
                        skipping = false;
                    }
                } else {
                    parser.skipBytes(1);
                }
            }
            // Returning here leaves the inner loop to decide when skipping ends: at the first byte
            // that is neither whitespace nor a comment opener, or at the end of input.
            return;
        } while (!skipping);
    }
}
