package app.tango.o;

import java.util.function.Function;

public final class HandleTokenMapper implements Function {
    @Override
    public final Object apply(Object o) {
        return ((TokenHolder) o).getValue();
    }
}
