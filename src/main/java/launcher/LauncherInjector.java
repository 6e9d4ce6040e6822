package launcher;

import com.velnedex.ballybet.ui.features.launcher.LauncherActivity;

/**
 * Injects the launcher activity; called at most once per activity, from its base.
 */
public interface LauncherInjector {
    void injectLauncherActivity(LauncherActivity activity);
}
