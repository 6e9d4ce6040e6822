package app.date

import app.util.DateFormatter

/**
 * The previous login time, in epoch milliseconds, as the last-login toast shows it: the date and time in the
 * device's locale, e.g. "May 1, 2024 - 1:45 PM". Null when there is no earlier login (a time not after the epoch).
 */
fun DateUtils.formatLastLogin(lastLoginMillis: Long): String? =
    if (lastLoginMillis > 0) DateFormatter.formatDate(false, lastLoginMillis) else null
