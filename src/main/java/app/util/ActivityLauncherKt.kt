/*
 * Starts an activity of the given class as the root of a fresh task, with an optional bundle
 * extra.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kotlin.reflect.KClass

fun Activity.startActivityWithBundle(bundle: Bundle?, clazz: KClass<out Activity>) {
    startActivity(
        Intent(this, clazz.java).apply {
            // Clearing the task and starting a new one removes every activity already on the back
            // stack.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            // A null bundle adds no extra.
            if (bundle != null) {
                putExtra("BALLY_BUNDLE_EXTRA", bundle)
            }
        }
    )
}
