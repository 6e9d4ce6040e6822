/*
 * Escapes a string for use inside a double-quoted XML/HTML attribute: it drops CR and LF and
 * replaces &, ", ' and < with entities.
 */
package mobile.registration;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;

public final class HtmlEscaper {

    public static String escapeHtml(String str) {
        StringBuilder sb = new StringBuilder();
        StringCharacterIterator it = new StringCharacterIterator(str);
        // For an empty string the iterator starts at DONE, so the result is ""; a null string
        // fails in the iterator's constructor.
        for (char ch = it.current(); ch != CharacterIterator.DONE; ch = it.next()) {
            String substitute = "";
            // Line breaks are dropped rather than encoded, so "a\nb" becomes "ab".
            if (ch == '\r' || ch == '\n') {
                // skip
            } else if (ch == '&') {
                substitute = "&amp;";
            } else if (ch == '"') {
                substitute = "&quot;";
            } else if (ch == '\'') {
                substitute = "&#39;";
            } else if (ch == '<') {
                substitute = "&lt;";
            } else {
                // Everything else, including '>', is copied unchanged.
                substitute = String.valueOf(ch);
            }
            sb.append(substitute);
        }
        return sb.toString();
    }

}
