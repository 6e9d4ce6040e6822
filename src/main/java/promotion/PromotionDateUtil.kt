package promotion

import java.util.Date

/**
 * Date rules that decide whether a promotion is inside its window.
 */
interface PromotionDateUtil {
    fun parseDate(date: String?): Date?

    fun isToday(date: Date?): Boolean
}
