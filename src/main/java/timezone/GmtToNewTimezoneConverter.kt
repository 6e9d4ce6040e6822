package timezone

import java.time.ZoneId
import java.time.format.FormatStyle

/**
 * Shows a date given in GMT in another time zone, in the given localized style.
 */
interface GmtToNewTimezoneConverter {
    fun convert(date: String, newZoneId: ZoneId, formatStyle: FormatStyle): String
}
