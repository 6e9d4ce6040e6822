/*
 * A ViewModel that only holds a DeepLinkExecutor and adds no behaviour.
 */
package app.deeplink

import androidx.lifecycle.ViewModel
import links.DeepLinkExecutor

class DeepLinkViewModel(
    val deepLinkExecutor: DeepLinkExecutor,
) : ViewModel()
