package header

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Activity-scoped holder of the account settings header; each screen sets its own header here.
 */
class AboutViewModel : ViewModel() {
    val headerState = MutableStateFlow<AccountHeaderState?>(null)

    fun setProperties(item: AccountHeaderState) {
        headerState.value = item
    }
}
