package app.launcher

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.velnedex.ballybet.ui.features.launcher.LauncherActivity

// The fragment result listener of the launcher's retry popup; the target is a LauncherActivity.
class LauncherRetryListener(val target: Any) :
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val launcherActivity = target as LauncherActivity
        // A missing key reads as 0 and hits the else branch. Types 1 and 3 behave the same.
        when (bundle.getInt("RETRY_POP_UP_CONFIG_TYPE")) {
            1 -> launcherActivity.viewModel.checkVersion(true)
            2 -> launcherActivity.viewModel.fetchRemoteConfigs()
            3 -> launcherActivity.viewModel.checkVersion(true)
            else -> {}
        }
    }
}
