package app.tango.o;

import com.welrorel.protection.functional.lambda$protection$4;
import com.welrorel.protection.model.lambda$protection$0;

public final class ResultMapper implements lambda$protection$4 {
    @Override
    public final Object apply(Object o) {
        return ByteEncoder.encodeValueOf((lambda$protection$0) o);
    }
}
