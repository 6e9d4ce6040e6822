package launcher;

import com.velnedex.ballybet.ui.features.launcher.LauncherActivity;

/**
 * Injects the dependencies of the given LauncherActivity instance.
 */
public interface LauncherActivityInjector {
    void injectLauncherActivity(LauncherActivity activity);
}
