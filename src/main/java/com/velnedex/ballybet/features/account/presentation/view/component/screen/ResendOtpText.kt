/*
 * Shows either a "didn't get code" prompt with a tappable resend link, or a bold mm:ss countdown
 * while a resend cooldown runs. Tapping the link sets timerRunning, calls onResendOtpClick and
 * starts a CountDownTimer. Each tick writes remainingTimeInSeconds, which recomposes the countdown
 * text, and onFinish clears timerRunning so the link comes back. The cooldown length is timerValue
 * in seconds, or 40 when it is null, unparsable or not positive. The started timer is stored so it
 * can be cancelled when the composable leaves composition.
 */
package com.velnedex.ballybet.features.account.presentation.view.component.screen

import android.os.CountDownTimer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.velnedex.ballybet.R
import com.velnedex.compose.theme.AppTheme
import java.util.concurrent.TimeUnit
import timber.log.Timber.Forest

@Composable
fun ResendOtpText(timerValue: String?, onResendOtpClick: () -> Unit) {

    val timerRunning = remember { mutableStateOf(false) }
    val remainingTimeInSeconds = remember { mutableStateOf(0) }
    val remainingTime = remember { mutableStateOf("") }
    // Holds the instance that was actually started, because `timer` below is built anew on every
    // composition; the dispose hook cancels through this reference.
    val startedTimer = remember { mutableStateOf<CountDownTimer?>(null) }

    DisposableEffect(Unit) {
        onDispose { startedTimer.value?.cancel() }
    }

    var timerValueLong = 40L

    // Null keeps 40 s, "abc" logs an error and keeps 40 s, and "120" gives a two-minute cooldown.
    timerValue?.let {
        try {
            val parsed = it.toLong()
            timerValueLong =
                if (parsed > 0) parsed else 40L // non-positive values keep the default
        } catch (e: NumberFormatException) {
            Forest.e("Error when parsing OTP Timer value to Long")
        }

    }

    val timer = object : CountDownTimer(
        TimeUnit.SECONDS.toMillis(timerValueLong),
        TimeUnit.SECONDS.toMillis(1)
    ) {
        // Ticks arrive about once a second; toSeconds truncates, so 39,600 ms remaining shows as
        // 39.
        override fun onTick(millisUntilFinished: Long) {
            remainingTimeInSeconds.value = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt()
        }

        // Clearing the flag makes the Row switch back to the resend link on the next
        // recomposition.
        override fun onFinish() {
            timerRunning.value = false
        }
    }

    Row {
        if (!timerRunning.value) {
            Text(
                text = stringResource(R.string.didnt_get_code),
                modifier = Modifier.padding(end = AppTheme.spacingMedium)
            )

            val resendOTPCodeText = stringResource(R.string.resend_otp_code)

            val annotatedString = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = MaterialTheme.colors.onPrimary)) {
                    append(resendOTPCodeText)
                }
            }

            // Any tap on the text counts, since the click offset is ignored; the flag is set
            // before the callback and the timer start.
            ClickableText(text = annotatedString,
                style = MaterialTheme.typography.subtitle2,
                onClick = {
                    timerRunning.value = true
                    onResendOtpClick.invoke()
                    startedTimer.value = timer
                    timer.start()
                })
        } else {
            // Worked example: 125 s gives minutes 2 and seconds 125 - 120 = 5, shown as "02:05".
            val minutes = TimeUnit.SECONDS.toMinutes(remainingTimeInSeconds.value.toLong()).toInt()
            val seconds = (remainingTimeInSeconds.value.toLong() - TimeUnit.MINUTES.toSeconds(
                minutes.toLong())).toInt()

            // Values under 10 get a leading zero so both fields show two digits.
            val minutesText = if (minutes < 10) "0$minutes" else minutes.toString()
            val secondsText = if (seconds < 10) "0$seconds" else seconds.toString()

            remainingTime.value = "$minutesText:$secondsText"

            Text(
                text = stringResource(R.string.resend_otp_code_in, remainingTime.value),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.subtitle2
            )
        }
    }
}
