package app.onboarding.selection;

import android.os.Bundle;

import androidx.lifecycle.V_2;

import cj.a_2;
import cj.g_2;
import fj.b_2;
import h.e_2;

public abstract class GalroZaBaseActivity extends e_2 implements b_2 {
    public g_2 lifecycleHelper;
    public volatile a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public GalroZaBaseActivity() {
        // Hands the injection listener to M during construction, before onCreate runs.
        M(new GalroZaAttachListener(this));
    }

    /**
     * Double-checked locking. The volatile field and the lock mean only one a_2 is created, even
     * across threads.
     */
    public final a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object i() {
        return getComponentManager().i();
    }

    @Override
    public final V_2.b_2 k() {
        return bj.a_2.a(this, super.k());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is set up only when the application implements b_2.
        if (getApplication() instanceof b_2) {
            g_2 helper = getComponentManager().b();
            this.lifecycleHelper = helper;
            // l() is stored only when helper.a() is true. onDestroy clears that field again.
            if (helper.a()) {
                this.lifecycleHelper.a=l();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        g_2 helper = this.lifecycleHelper;
        if (helper != null) {
            helper.a=null;
        }
    }
}
