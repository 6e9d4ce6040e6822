/*
 * Injection contract that GalroZaAttachListener reaches by casting the activity's generated
 * component.
 */
package app.onboarding.selection;

import com.velnedex.ballybet.features.onboarding.view.galroza.GalroZaActivity;

public interface GalroZaInjector {
    public abstract void inject(GalroZaActivity galroZaActivity);
}
