/*
 * Single-argument function that casts its argument to String and returns
 * internalFailureToken.hasPrefix of it.
 */
package app.tango.o;

public final class ValueMapperC implements com.welrorel.protection.functional.lambda$protection$4 {
    @Override
    public final Object apply(Object val) {
        String jwt = (String) val;
        Object prefixed = internalFailureToken.hasPrefix(jwt);
        return prefixed;
    }
}
