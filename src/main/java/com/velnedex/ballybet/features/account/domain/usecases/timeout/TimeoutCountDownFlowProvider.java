/*
 * Supplies the timeout countdown as a cold Flow of Boolean for CountDownUseCase callers.
 */
package com.velnedex.ballybet.features.account.domain.usecases.timeout;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import countdown.CountDownUseCase;

import org.jetbrains.annotations.NotNull;

public final class TimeoutCountDownFlowProvider implements CountDownUseCase {
    @Override // countdown.CountDownUseCase
    @NotNull
    public final Flow invoke() {
        // Each collection of the returned Flow runs TimeoutCountDownKt.countDown anew.
        return FlowKt.<Boolean>flow(TimeoutCountDownKt::countDown);
    }
}
