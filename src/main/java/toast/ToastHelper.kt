package toast

import android.content.Context
import android.widget.Toast

/**
 * Shows short messages as toasts.
 */
object ToastHelper {
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
