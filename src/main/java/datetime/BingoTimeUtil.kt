package datetime

import java.util.Locale

/**
 * Formats the time shown on a bingo game's tile: the time left until [time], or [otherTime] as a
 * duration once [time] has passed.
 */
interface BingoTimeUtil {
    fun formatCountdown(time: Long, otherTime: Long, locale: Locale): String
}
