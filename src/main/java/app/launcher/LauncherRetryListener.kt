package app.launcher

import android.os.Bundle
import app.events.EventNotifier
import app.fragment.callback.FragmentResultListener
import app.media.PlayerEventData
import com.velnedex.ballybet.ui.features.launcher.LauncherActivity
import com.google.android.exoplayer2.w_2

// Shared by two callbacks: as a fragment result listener the target is a LauncherActivity,
// as a player listener event the target is the event data handed to the listener.
class LauncherRetryListener(val target: Any) :
    FragmentResultListener,
    EventNotifier.Event<w_2.c_2> {
    override fun invoke(listener: w_2.c_2) {
        // The cast throws ClassCastException if this instance was built for the fragment result
        // path.
        listener.w(target as PlayerEventData)
    }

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
