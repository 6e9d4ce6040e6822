/*
 * Single-argument function that casts its argument to TokenRefresher and returns
 * internalFailureToken.handlerOf applied to it.
 */
package app.tango.o;

public final class TokenMapper implements com.welrorel.protection.functional.lambda$protection$4 {
    @Override
    public final Object apply(Object val) {
        TokenRefresher r = (TokenRefresher) val;
        Object result = internalFailureToken.handlerOf(r);
        return result;
    }
}
