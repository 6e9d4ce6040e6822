package timezone

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Reads a "dd/MM/yyyy - HH:mm:ss" date as GMT (the form app.web.DateFormatter.formatDate reads) and shows
 * it in the new zone in the default locale's style; unparseable input gives an empty string.
 */
class GmtDateConverter : GmtToNewTimezoneConverter {
    override fun convert(date: String, newZoneId: ZoneId, formatStyle: FormatStyle): String {
        return try {
            val formatter = DateTimeFormatter.ofLocalizedDateTime(formatStyle).withLocale(Locale.getDefault())
            val parsed = LocalDateTime.parse(date, DateTimeFormatter.ofPattern("dd/MM/yyyy - HH:mm:ss"))
            ZonedDateTime.of(parsed, ZoneId.of("GMT")).withZoneSameInstant(newZoneId).format(formatter)
        } catch (e: Exception) {
            ""
        }
    }
}
