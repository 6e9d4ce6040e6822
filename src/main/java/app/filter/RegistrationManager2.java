/*
 * Declares two suspending Kotlin calls, seen from Java as methods that take a Continuation and
 * return Object: matches yields a Boolean for a ValidatedFieldState, and filterAll takes a raw
 * ArrayList. It also declares a plain normalize that maps a String to a String.
 */
package app.filter;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import validation2.ValidatedFieldState;

public interface RegistrationManager2 {
    Object matches(@NotNull ValidatedFieldState validatedFieldState, @NotNull Continuation<? super Boolean> continuation);

    Object filterAll(@NotNull ArrayList arrayList, @NotNull Continuation continuation);

    @NotNull
    String normalize(@NotNull String str);
}
