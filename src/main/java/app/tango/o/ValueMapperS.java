/*
 * Single-argument function that casts its argument to String and returns ByteEncoder.encodeUtf8Of
 * of it, untyped.
 */
package app.tango.o;

public final class ValueMapperS implements com.welrorel.protection.functional.lambda$protection$4 {
    @Override
    public final Object apply(Object obj) {
        String recoveryStr = (String) obj;
        Object converted = ByteEncoder.encodeUtf8Of(recoveryStr);
        return converted;
    }
}
