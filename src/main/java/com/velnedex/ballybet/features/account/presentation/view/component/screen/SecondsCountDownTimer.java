/*
 * Counts down once per second from millisInFuture, writing whole seconds left into seconds and
 * setting isRunning to false when done.
 */
package com.velnedex.ballybet.features.account.presentation.view.component.screen;

import androidx.compose.runtime.MutableState;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

public final class SecondsCountDownTimer extends CountDownTimer {
    public final MutableState<Boolean> $isRunning;
    public final MutableState<Integer> $seconds;

    public SecondsCountDownTimer(MutableState<Integer> seconds, MutableState<Boolean> isRunning, long millisInFuture) {
        // 1000L is the tick interval in milliseconds.
        super(millisInFuture, 1000L);
        this.$seconds = seconds;
        this.$isRunning = isRunning;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.$isRunning.setValue(Boolean.FALSE);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // toSeconds truncates, so 2999 ms left shows as 2 and anything under 1000 ms as 0.
        this.$seconds.setValue(Integer.valueOf((int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
    }
}
