package app.tango.o;

import com.welrorel.protection.functional.lambda$protection$4;

public final class StringLookupMapper implements lambda$protection$4 {
    @Override
    public final Object apply(Object o) {
        return ByteEncoder.encodeLookupOf((String) o);
    }
}
