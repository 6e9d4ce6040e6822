package intents

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import navigation2.Navigator

/**
 * Puts each argument into the intent's extras by its type and adds each flag before starting the
 * activity.
 */
class IntentWrapperImpl : IntentWrapper, Navigator {
    override fun openActivity(
        context: Context,
        activityClass: Class<*>,
        arguments: Map<String, Any?>?,
        flags: List<Int>?,
    ) {
        val intent = Intent(context, activityClass)
        arguments?.let { intent.putExtras(bundleOf(*it.toList().toTypedArray())) }
        flags?.forEach { intent.addFlags(it) }
        context.startActivity(intent)
    }
}
