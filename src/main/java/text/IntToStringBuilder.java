package text;

/**
 * Ends a toString: appends an int and the closing text to the builder and returns the string.
 */
public final class IntToStringBuilder {
    public static String build(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}
