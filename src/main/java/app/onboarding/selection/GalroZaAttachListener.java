package app.onboarding.selection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velnedex.ballybet.features.onboarding.view.galroza.GalroZaActivity;

/**
 * Injects the owning activity the first time a context becomes available.
 */
public final class GalroZaAttachListener implements OnContextAvailableListener {
    public final GalroZaBaseActivity activity;

    public GalroZaAttachListener(GalroZaBaseActivity galroZaBaseActivity) {
        this.activity = galroZaBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        GalroZaBaseActivity galroZaBaseActivity = this.activity;
        // Set before injecting, so later calls skip it even if inject throws. The cast needs a
        // GalroZaActivity.
        if (!galroZaBaseActivity.injected) {
            galroZaBaseActivity.injected = true;
            ((GalroZaInjector) galroZaBaseActivity.generatedComponent()).inject((GalroZaActivity) galroZaBaseActivity);
        }
    }
}
