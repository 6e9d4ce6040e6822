/*
 * Single-argument function that casts its argument to String and returns
 * ByteEncoder.encodeProtected of that string.
 */
package app.tango.o;

public final class ValueMapperG implements com.welrorel.protection.functional.lambda$protection$4 {
    @Override
    public final Object apply(Object value) {
        String strVal = (String) value;
        Object converted = ByteEncoder.encodeProtected(strVal);
        return converted;
    }
}
