/*
 * Injection contract to which BaseApplication.onCreate casts the generated component before
 * calling it once.
 */
package app.di;

import com.velnedex.ballybet.application.MainApplication;

// Injection interface
public interface MainAppInjector {
    void inject(MainApplication app);
}
