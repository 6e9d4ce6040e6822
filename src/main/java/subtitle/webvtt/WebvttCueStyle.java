/*
 * Mutable holder for WebVTT style attributes, using -1, null and empty values as unset markers,
 * plus a helper that scores a selector tag against a required tag.
 */
package subtitle.webvtt;

import java.util.Collections;
import java.util.Set;

@Deprecated
public final class WebvttCueStyle {
    public String align;
    public Set<String> classes;
    public int end;
    public String fontFamily;
    public int lineEnd;
    public int lineStart;
    public int start;
    public int textLength;
    public String id = "";
    public String tag = "";
    public final int priority = -1;
    public boolean isSet = false;
    public boolean italic = false;
    public boolean underline = false;
    public int position;
    public int line;
    public float size;

    public WebvttCueStyle() {
        Set<String> emptyClasses = Collections.emptySet();
        this.classes = emptyClasses;
        this.align = "";
        this.fontFamily = null;
        // -1 marks each of these positions as not set.
        this.start = -1;
        this.end = -1;
        this.lineStart = -1;
        this.lineEnd = -1;
        this.textLength = -1;
    }

    /**
     * Returns offset unchanged if selectorTag is empty or offset is already -1; otherwise it adds
     * styleScore on a tag match and returns -1 on a mismatch. Example: (3, 2, "b", "b") gives 5.
     */
    public static int resolveOffset(int offset, int styleScore, String selectorTag, String requiredTag) {
        return (selectorTag.isEmpty() || offset == -1) ? offset : (selectorTag.equals(requiredTag) ? offset + styleScore : -1);
    }
}
