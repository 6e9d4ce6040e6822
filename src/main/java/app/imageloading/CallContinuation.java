/*
 * Adapts an OkHttp callback to a cancellable coroutine continuation. onResponse resumes with the
 * response and onFailure resumes with the IOException as a failure. invoke takes a Throwable cause
 * and cancels the HTTP call, which is the shape of a continuation cancellation handler.
 */
package app.imageloading;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CallContinuation implements Callback, Function1 {

    @NotNull
    public final Call call;

    @NotNull
    public final CancellableContinuation<Response> continuation;

    public CallContinuation(@NotNull Call call, @NotNull CancellableContinuation continuation) {
        this.call = call;
        this.continuation = continuation;
    }

    @Override
    public final void onResponse(@NotNull Call call, @NotNull Response response) {
        this.continuation.resumeWith(response);
    }

    @Override
    public final void onFailure(@NotNull Call call, @NotNull IOException e) {
        // A failure reported for a call that has already been canceled is dropped, so the
        // continuation is not resumed from this path.
        if (call.isCanceled()) {
            return;
        }
        Result.Companion companion = Result.Companion;
        this.continuation.resumeWith(ResultKt.createFailure(e));
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        // Any error thrown while canceling is swallowed, so invoke always completes and returns
        // Unit.
        try {
            this.call.cancel();
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
    }
}
