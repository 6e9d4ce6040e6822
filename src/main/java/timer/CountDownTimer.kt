package timer

import kotlinx.coroutines.flow.SharedFlow

/**
 * A countdown shown on screen: started and stopped by its screen, its text read from
 * [formattedTimeFlow].
 */
interface CountDownTimer {
    val formattedTimeFlow: SharedFlow<String>

    fun startCountDownUntilEndOfDay()

    fun stopCountDown()
}
