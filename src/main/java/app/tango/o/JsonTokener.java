package app.tango.o;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import support.NullSafeStringBuilder;

public final class JsonTokener {

    private final Reader reader;

    private boolean atEnd;

    private boolean hasPushback;

    private char previous;

    private long lineNumber;

    private long column;

    private long previousColumn;

    private long lineCount;

    private static int counterA;
    private static int counterB = 1;
    public static char[] dataChars = {};
    public static int charOffset = 116;

    public JsonTokener(String string) {
        this(new StringReader(string));
    }

    private JsonTokener(Reader reader) {
        this.reader = reader.markSupported() ? reader : new BufferedReader(reader);
        this.atEnd = false;
        this.hasPushback = false;
        this.previous = '\u0000';
        this.lineNumber = 0;
        this.column = 1;
        this.previousColumn = 0;
        this.lineCount = 1;
    }

    private boolean isAtEnd() {
        if (atEnd) {
            int current = counterA;
            int next = current + 37;
            counterB = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            if (!hasPushback) {
                current += 33;
                counterB = current % 128;
                if (current % 2 == 0) {
                    int unused = 43 / 0;
                }
                return true;
            }
        }
        return false;
    }

    public final void throwUnexpectedEnd() {
        int current = counterB;
        int next = current + 125;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        if (!hasPushback) {
            current += 119;
            counterA = current % 128;
            if (current % 2 != 0 ? lineNumber > 0L : lineNumber > 0L) {
                unread();
                hasPushback = true;
                atEnd = false;
                return;
            }
        }
        float minVolume = AudioTrack.getMinVolume();
        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 40;
        int shift = TextUtils.lastIndexOf("", '0') + 8;
        int offset = 213 - (android.os.Process.myTid() >> 22);
        Object[] result = new Object[1];
        decodeChars(true, length,
                "",
                shift, offset, result);
        String message = ((String) result[0]).intern();
        throw new TokenizerException(message);
    }

    public final Object nextValue() {
        char ch = nextNonWhitespace();
        if (ch != '\"' && ch != '\'') {
            if (ch != '[') {
                if (ch != '{') {
                    StringBuilder literalBuilder = new StringBuilder();
                    for (; ch >= ' '; ch = readChar()) {
                        int next = counterA + 53;
                        counterB = next % 128;
                        if (next % 2 == 0) {
                            Object[] result = new Object[1];
                            decodeString("", false, new int[]{}, result);
                            if (((String) result[0]).intern().indexOf(ch) >= 0) {
                                break;
                            }
                        } else {
                            Object[] result = new Object[1];
                            decodeString("", true, new int[]{}, result);
                            if (((String) result[0]).intern().indexOf(ch) >= 0) {
                                break;
                            }
                        }
                        literalBuilder.append(ch);
                    }
                    if (!atEnd) {
                        int next = counterB + 91;
                        counterA = next % 128;
                        if (next % 2 != 0) {
                            throwUnexpectedEnd();
                            throw null;
                        }
                        throwUnexpectedEnd();
                    }
                    String literal = literalBuilder.toString().trim();
                    if ("".equals(literal)) {
                        Object[] result = new Object[1];
                        decodeString("", false, new int[]{}, result);
                        throw syntaxError(((String) result[0]).intern());
                    }
                    Object value = JsonMap.parseLiteral(literal);
                    int next = counterB + 79;
                    counterA = next % 128;
                    if (next % 2 != 0) {
                        int unused = 25 / 0;
                    }
                    return value;
                }
                throwUnexpectedEnd();
                return new JsonMap(this);
            }
            throwUnexpectedEnd();
            return new JsonList(this);
        }
        return readQuoted(ch);
    }

    public final char nextNonWhitespace() {
        char ch;
        while (true) {
            ch = readChar();
            if (ch == '\0') {
                return ch;
            }
            int current = counterB;
            int next = current + 97;
            counterA = next % 128;
            if (next % 2 != 0 ? ch > 'g' : ch > ' ') {
                break;
            }
            current += 29;
            counterA = current % 128;
        }
        return ch;
    }

    private String readQuoted(char quote) {
        StringBuilder builder = new StringBuilder();
        while (true) {
            char ch = readChar();
            if (ch == '\0' || ch == '\n' || ch == '\r') {
                break;
            }
            if (ch != '\\') {
                if (ch == quote) {
                    return builder.toString();
                }
                builder.append(ch);
                continue;
            }
            char escaped = readChar();
            switch (escaped) {
                case '\"':
                case '\'':
                case '/':
                case '\\':
                    builder.append(escaped);
                    counterA = (counterB + 1) % 128;
                    break;
                case 'b':
                    builder.append('\b');
                    break;
                case 'f':
                    builder.append('\f');
                    break;
                case 'n':
                    builder.append('\n');
                    break;
                case 'r':
                    builder.append('\r');
                    break;
                case 't':
                    builder.append('\t');
                    counterB = (counterA + 69) % 128;
                    break;
                case 'u':
                    try {
                        builder.append((char) Integer.parseInt(readHex(), 16));
                    } catch (NumberFormatException e) {
                        Object[] result = new Object[1];
                        decodeString("", false, new int[]{}, result);
                        throw syntaxError(((String) result[0]).intern(), e);
                    }
                    break;
                default:
                    Object[] result = new Object[1];
                    decodeString("", false, new int[]{}, result);
                    throw syntaxError(((String) result[0]).intern());
            }
        }
        float pointLength = PointF.length(0.0F, 0.0F);
        int length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 19;
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int shift = 7 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
        int offset = (ViewConfiguration.getTapTimeout() >> 16) + 219;
        Object[] result = new Object[1];
        decodeChars(true, length, "",
                shift, offset, result);
        throw syntaxError(((String) result[0]).intern());
    }

    public final TokenizerException syntaxError(String message) {
        TokenizerException command = new TokenizerException(NullSafeStringBuilder.of(message).append((Object) this).toString());
        counterA = (counterB + 75) % 128;
        return command;
    }

    private TokenizerException syntaxError(String message, Throwable causedBy) {
        TokenizerException exception = new TokenizerException(NullSafeStringBuilder.of(message).append((Object) this).toString(), causedBy);
        counterB = (counterA + 39) % 128;
        return exception;
    }

    private char readChar() {
        int c;
        if (!hasPushback) {
            try {
                c = reader.read();
            } catch (IOException exception) {
                throw new TokenizerException(exception);
            }
        } else {
            counterB = (counterA + 17) % 128;
            this.hasPushback = false;
            c = previous;
        }
        if (c <= 0) {
            counterA = (counterB + 45) % 128;
            this.atEnd = true;
            return (char) 0;
        } else {
            this.updatePosition(c);
            char ch = previous = (char) c;
            counterA = (counterB + 53) % 128;
            return ch;
        }
    }

    private void updatePosition(int symbol) {
        if (symbol > 0) {
            int current = counterB;
            int next = (current + 7) % 128;
            counterA = next;
            lineNumber += 1L;
            if (symbol == 13) {
                current += 101;
                counterA = current % 128;
                if (current % 2 != 0) {
                    lineCount &= 1L;
                    previousColumn = column;
                    column = 1L;
                    return;
                }
                lineCount += 1L;
                previousColumn = column;
                column = 0L;
                return;
            }
            if (symbol == 10) {
                if (previous != '\r') {
                    next += 29;
                    counterB = next % 128;
                    lineCount = next % 2 == 0 ? lineCount : lineCount + 1L;
                    previousColumn = column;
                }
                column = 0L;
                return;
            }
            column += 1L;
        }
    }

    private void unread() {
        int current = counterA;
        int next = current + 13;
        int nextB = next % 128;
        counterB = nextB;
        // Line breaks restore the previous line's column; other characters step the column back
        restoreLine: {
            if (next % 2 == 0) {
                lineNumber |= 1L;
                if (previous == '\u0018') {
                    break restoreLine;
                }
            } else {
                lineNumber -= 1L;
                if (previous == '\r') {
                    break restoreLine;
                }
            }
            if (previous != '\n') {
                long currentColumn = column;
                if (currentColumn > 0L) {
                    column = currentColumn - 1L;
                    nextB += 113;
                    counterA = nextB % 128;
                }
                return;
            }
        }
        lineCount -= 1L;
        column = previousColumn;
        current += 49;
        counterB = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
    }

    private String readHex() {
        char[] hex = new char[4];
        counterB = (counterA + 31) % 128;
        for (int i = 0; i < 4; i++) {
            hex[i] = readChar();
            if (isAtEnd()) {
                int next = counterB + 53;
                counterA = next % 128;
                if (next % 2 != 0) {
                    float fraction = TypedValue.complexToFraction(1, 0.0F, 1.0F);
                    int length = 53 / (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                    int shift = 16777228 % Color.rgb(0, 1, 0);
                    int offset = 17047 >> TextUtils.lastIndexOf("", 'k');
                    Object[] result = new Object[1];
                    decodeChars(false, length,
                            "",
                            shift, offset, result);
                    throw syntaxError(((String) result[0]).intern());
                }
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int length = 22 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                int shift = Color.rgb(0, 0, 0) + 16777228;
                int offset = TextUtils.lastIndexOf("", '0') + 218;
                Object[] result = new Object[1];
                decodeChars(false, length,
                        "",
                        shift, offset, result);
                throw syntaxError(((String) result[0]).intern());
            }
        }
        String hexString = new String(hex);
        int next = counterB + 87;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return hexString;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        Object[] first = new Object[1];
        decodeString("", true, new int[]{}, first);
        builder.append(((String) first[0]).intern()).append(lineNumber);
        Object[] second = new Object[1];
        decodeString("", true, new int[]{}, second);
        builder.append(((String) second[0]).intern()).append(column);
        Object[] third = new Object[1];
        decodeString("", false, new int[]{}, third);
        builder.append(((String) third[0]).intern()).append(lineCount);
        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
        int shift = 1 - ExpandableListView.getPackedPositionGroup(0L);
        int offset = 209 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] last = new Object[1];
        decodeChars(true, length, "", shift, offset, last);
        String text = builder.append(((String) last[0]).intern()).toString();
        counterA = (counterB + 121) % 128;
        return text;
    }

    // Decodes a string by offsetting its characters, rotating them and optionally reversing them.
    private static void decodeChars(boolean isDecode, int copyCount, String charString, int nSize, int copyThresh, Object[] store0) {
            char[] chars;
            if (charString != null) {
                chars = charString.toCharArray();
            } else {
                chars = (char[]) (Object) charString;
            }
            String decodedText;
            synchronized (CharDecodeState.lock) {
                char[] decoded = new char[copyCount];
                CharDecodeState.index = 0;
                while (CharDecodeState.index < copyCount) {
                    CharDecodeState.current = chars[CharDecodeState.index];
                    decoded[CharDecodeState.index] = (char) (CharDecodeState.current + copyThresh);
                    decoded[CharDecodeState.index] = (char) (decoded[CharDecodeState.index] - charOffset);
                    CharDecodeState.index++;
                }
                if (nSize > 0) {
                    CharDecodeState.rotation = nSize;
                    char[] rotated = new char[copyCount];
                    System.arraycopy(decoded, 0, rotated, 0, copyCount);
                    System.arraycopy(rotated, 0, decoded, copyCount - CharDecodeState.rotation, CharDecodeState.rotation);
                    System.arraycopy(rotated, CharDecodeState.rotation, decoded, 0, copyCount - CharDecodeState.rotation);
                }
                if (isDecode) {
                    char[] reversed = new char[copyCount];
                    CharDecodeState.index = 0;
                    while (CharDecodeState.index < copyCount) {
                        reversed[CharDecodeState.index] = decoded[copyCount - CharDecodeState.index - 1];
                        CharDecodeState.index++;
                    }
                    decoded = reversed;
                }
                decodedText = new String(decoded);
            }
            store0[0] = decodedText;
    }

    // Decodes a slice of dataChars, mixing in the bits given by charString's bytes, then rotates, reverses and shifts it.
    private static void decodeString(String charString, boolean isDecode, int[] numArray, Object[] store0) {
        try {
            byte[] b;
            String s = charString;
            if (s != null)
                b = s.getBytes("");
            else
                b = (byte[]) (Object) s;
            String decodedText;
            synchronized (StringDecodeState.lock) {
                int start = numArray[0];
                int count = numArray[1];
                int subtract = numArray[2];
                int rotation = numArray[3];
                char[] source = dataChars;
                char[] chars = new char[count];
                System.arraycopy(source, start, chars, 0, count);
                char[] result = chars;
                if (b != null) {
                    result = new char[count];
                    StringDecodeState.index = 0;
                    char c = 0;
                    while (StringDecodeState.index < count) {
                        if (b[StringDecodeState.index] == 1) {
                            result[StringDecodeState.index] = (char) ((chars[StringDecodeState.index] << 1) + 1 - c);
                        }
                        else {
                            result[StringDecodeState.index] = (char) ((chars[StringDecodeState.index] << 1) - c);
                        }
                        c = result[StringDecodeState.index];
                        StringDecodeState.index++;
                    }
                }
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(result, 0, copy, 0, count);
                    System.arraycopy(copy, 0, result, count - rotation, rotation);
                    System.arraycopy(copy, rotation, result, 0, count - rotation);
                }
                if (isDecode) {
                    char[] reversed = new char[count];
                    StringDecodeState.index = 0;
                    while (StringDecodeState.index < count) {
                        reversed[StringDecodeState.index] = result[(count - StringDecodeState.index) - 1];
                        StringDecodeState.index++;
                    }
                    result = reversed;
                }
                if (subtract > 0) {
                    StringDecodeState.index = 0;
                    while (StringDecodeState.index < count) {
                        result[StringDecodeState.index] = (char) (result[StringDecodeState.index] - numArray[2]);
                        StringDecodeState.index++;
                    }
                }
                decodedText = new String(result);
            }

            store0[0] = decodedText;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
