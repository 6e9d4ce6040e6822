/*
 * Gives Compose code a Hilt view-model factory by finding the ComponentActivity behind the current
 * composition's context.
 */
package hilt

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

@PublishedApi
@Composable
internal fun createViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    // Owners that have no default factory yield null instead of a Hilt factory.
    if (owner !is HasDefaultViewModelProviderFactory) {
        return null
    }
    var context: Context = LocalContext.current
    val delegateFactory = owner.defaultViewModelProviderFactory
    // Walk up the wrapper chain to the hosting activity.
    while (true) {
        // A context that is not a wrapper ends the chain without an activity, so this throws
        // instead of looping forever.
        if (context !is ContextWrapper) {
            throw IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: $context")
        }
        if (context is ComponentActivity) {
            // The owner's default factory becomes the Hilt factory's delegate.
            return HiltViewModelFactory.createInternal(context, delegateFactory)
        }
        context = context.baseContext
    }
}
