/*
 * Checks whether a game session is open, and supplies an Int as a ValueSupplier.
 */
package app.web

import app.append.GameSessionData
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.t4_2
import java.util.Locale

class OpenStatusChecker : ValueSupplier {

    override fun supply(): Any? = (q4_2.b.get() as t4_2).D().toInt()

    companion object {
        @JvmStatic
        fun isOpenStatus(session: GameSessionData?): Boolean {
            return session?.status?.uppercase(Locale.getDefault()) == "OPEN"
        }
    }
}
