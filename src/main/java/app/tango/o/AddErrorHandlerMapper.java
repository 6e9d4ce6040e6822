package app.tango.o;

import com.welrorel.protection.functional.lambda$protection$4;
import com.welrorel.protection.model.addErrorHandler;

public final class AddErrorHandlerMapper implements lambda$protection$4 {
    @Override
    public final Object apply(Object o) {
        return ByteEncoder.encodeHandlerOf((addErrorHandler) o);
    }
}
