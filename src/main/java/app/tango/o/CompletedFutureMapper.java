package app.tango.o;

import java.util.concurrent.CompletableFuture;

import com.welrorel.protection.functional.lambda$protection$4;

public final class CompletedFutureMapper implements lambda$protection$4 {
    @Override
    public final Object apply(Object o) {
        return CompletableFuture.completedFuture((AsyncResult) o);
    }
}
