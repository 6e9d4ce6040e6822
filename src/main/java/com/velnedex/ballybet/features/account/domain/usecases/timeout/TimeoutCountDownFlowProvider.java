package com.velnedex.ballybet.features.account.domain.usecases.timeout;

import flows.Flow2;

import countdown.CountDownUseCase;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the timeout countdown as a flow; each call returns a new flow instance.
 */
public final class TimeoutCountDownFlowProvider implements CountDownUseCase {
    @Override // countdown.CountDownUseCase
    @NotNull
    public final Flow2 invoke() {
        return new Flow2<>(new TimeoutCountDownUseCase$invoke$1(2, null));
    }
}
