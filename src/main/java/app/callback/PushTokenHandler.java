/*
 * Contract for registering a Kotlin callback that takes a String and returns Unit.
 */
package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface PushTokenHandler {

    void subscribe(@NotNull Function1<? super String, Unit> callback);
}
