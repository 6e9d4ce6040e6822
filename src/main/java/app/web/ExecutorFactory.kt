/*
 * Builds fixed thread pools sized to the CPU count, and supplies an Int as a ValueSupplier.
 */
package app.web

import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.t4_2
import threads.DefaultThreadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min

class ExecutorFactory : ValueSupplier {

    override fun supply(): Any? = (q4_2.b.get() as t4_2).F().toInt()

    companion object {
        @JvmStatic
        fun newThreadPool(autoDelete: Boolean): ExecutorService {
            // The pool size is the core count minus one, clamped to 2..4, so 8 cores give 4, 4
            // cores give 3 and 2 cores give 2.
            return Executors.newFixedThreadPool(
                max(
                    2,
                    min(Runtime.getRuntime().availableProcessors() - 1, 4)
                ),
                DefaultThreadFactory(autoDelete)
            )
        }
    }
}
