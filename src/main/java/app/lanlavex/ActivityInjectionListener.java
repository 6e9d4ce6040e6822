/*
 * Injects the popup activity's dependencies the first time the activity's context becomes
 * available, using the injector from its generated component.
 */
package app.lanlavex;

import android.content.Context;

import com.velnedex.ballybet.libraries.session_reminder.presentation.DalnoRioPopupActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectionListener implements OnContextAvailableListener {

    public final DalnoRioBaseActivity activity;

    public ActivityInjectionListener(DalnoRioBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        DalnoRioBaseActivity dalnoRioBaseActivity = this.activity;
        // The injected flag makes repeated context-available events inject only once. It is set
        // before injecting, so a failed injection is not retried.
        if (dalnoRioBaseActivity.injected) {
            return;
        }
        dalnoRioBaseActivity.injected = true;
        PopupInjector popupInjector = (PopupInjector) dalnoRioBaseActivity.generatedComponent();
        // This cast throws ClassCastException unless the activity is a
        // DalnoRioPopupActivity.
        DalnoRioPopupActivity dalnoRioPopupActivity = (DalnoRioPopupActivity) dalnoRioBaseActivity;
        popupInjector.injectPopup(dalnoRioPopupActivity);
    }
}
