package app.onboarding.selection;

import android.content.Context;

import com.velnedex.ballybet.features.onboarding.view.galroza.GalroZaActivity;

/**
 * Injects the owning activity the first time a(Context) is called.
 */
public final class GalroZaAttachListener implements d.b_2 {
    public final GalroZaBaseActivity activity;

    public GalroZaAttachListener(GalroZaBaseActivity galroZaBaseActivity) {
        this.activity = galroZaBaseActivity;
    }

    @Override
    public final void a(Context context) {
        GalroZaBaseActivity galroZaBaseActivity = this.activity;
        // Set before injecting, so later calls skip it even if inject throws. The cast needs a
        // GalroZaActivity.
        if (!galroZaBaseActivity.injected) {
            galroZaBaseActivity.injected = true;
            ((GalroZaInjector) galroZaBaseActivity.i()).inject((GalroZaActivity) galroZaBaseActivity);
        }
    }
}
