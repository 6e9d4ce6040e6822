/*
 * Turns GMT timestamps into localized text for a chosen time zone, and supplies a value as a
 * ValueSupplier.
 */
package app.web

import com.google.android.gms.internal.measurement.C4_2
import com.google.android.gms.internal.measurement.F4_2
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

class DateFormatter : ValueSupplier {

    /**
     * Reads date as 'dd/MM/yyyy - HH:mm:ss' in GMT, shifts it to newZoneId and formats it in the
     * default locale's style, so 10:00:00 GMT becomes 11:00:00 for a zone at UTC+1. Any parse or
     * format error gives an empty string.
     */
    fun formatDate(date: String, newZoneId: ZoneId, formatStyle: FormatStyle): String {
        val locale = Locale.getDefault()
        return try {
            val formatter: DateTimeFormatter? =
                DateTimeFormatter.ofLocalizedDateTime(formatStyle).withLocale(locale)
            val targetZone = ZoneId.of("GMT")
            val parsedLocalDatTime = LocalDateTime.parse(
                date, DateTimeFormatter
                    .ofPattern("dd/MM/yyyy - HH:mm:ss")
            )
            val zonedDateTime = ZonedDateTime.of(parsedLocalDatTime, targetZone)
                .withZoneSameInstant(newZoneId)
            zonedDateTime.format(formatter)
        } catch (e: Exception) {
            ""
        }
    }

    override fun supply(): Any? = (C4_2.b.get() as F4_2).b()
}
