/*
 * Binds a View to an AutofillSession and resolves the platform AutofillManager at construction,
 * failing fast when the service is absent.
 */
package common;

import android.view.View;
import android.view.autofill.AutofillManager;

import org.jetbrains.annotations.NotNull;

public final class AutofillHolder implements AutofillTarget {
    @NotNull
    public final View view;
    @NotNull
    public final AutofillSession session;
    @NotNull
    public final AutofillManager autofillManager;

    public AutofillHolder(@NotNull View instance, @NotNull AutofillSession session) {
        this.view = instance;
        this.session = session;
        // The lookup goes through the view's context, so that context must expose the autofill
        // service or construction throws below.
        Object systemService = this.view.getContext().getSystemService(AutofillManager.class);
        if (systemService == null) {
            throw new IllegalStateException("Autofill service could not be located.".toString());
        }
        this.autofillManager = (AutofillManager) systemService;
        this.view.setImportantForAutofill(1);
    }
}
