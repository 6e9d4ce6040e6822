package app.tango.o;

import com.welrorel.protection.functional.lambda$protection$4;
import com.welrorel.protection.model.Receiver;

public final class ReceiverMapper implements lambda$protection$4 {
    @Override
    public final Object apply(Object o) {
        return ByteEncoder.encodeReceiverOf((Receiver) o);
    }
}
