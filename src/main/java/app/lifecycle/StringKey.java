/*
 * Singleton key under which a String value is stored in or read from CreationExtras.
 */
package app.lifecycle;

import org.jetbrains.annotations.NotNull;

public final class StringKey implements androidx.lifecycle.viewmodel.CreationExtras.Key<String> {

    @NotNull
    public static final StringKey instance = new StringKey();
}
