/*
 * Per-session store of autofill fields kept in insertion order, in a raw LinkedHashMap.
 */
package common;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class AutofillSession {
    @NotNull
    public final LinkedHashMap fields = new LinkedHashMap();
}
