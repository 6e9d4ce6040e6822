/*
 * Singleton facade that forwards each call unchanged to the Android ViewStructure or AutofillValue
 * API, so callers use one object for both autofill structure building and value inspection.
 */
package common;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import org.jetbrains.annotations.NotNull;

public final class AutofillFieldHelper {
    @NotNull
    public static final AutofillFieldHelper instance = new AutofillFieldHelper();

    public final AutofillId getAutofillId(@NotNull ViewStructure viewStructure) {
        return viewStructure.getAutofillId();
    }

    @NotNull
    public final CharSequence getTextValue(@NotNull AutofillValue autofillValue) {
        // The platform getTextValue throws IllegalStateException when the value is not text, so
        // check isText first.
        return autofillValue.getTextValue();
    }

    public final boolean isDate(@NotNull AutofillValue autofillValue) {
        return autofillValue.isDate();
    }

    public final boolean isList(@NotNull AutofillValue autofillValue) {
        return autofillValue.isList();
    }

    public final boolean isText(@NotNull AutofillValue autofillValue) {
        return autofillValue.isText();
    }

    public final boolean isToggle(@NotNull AutofillValue autofillValue) {
        return autofillValue.isToggle();
    }

    public final void setAutofillHints(@NotNull ViewStructure viewStructure, @NotNull String[] hints) {
        viewStructure.setAutofillHints(hints);
    }

    /**
     * virtualId names a child inside the host view's virtual hierarchy, paired with the parent's
     * AutofillId.
     */
    public final void setAutofillId(@NotNull ViewStructure viewStructure, @NotNull AutofillId autofillId, int virtualId) {
        viewStructure.setAutofillId(autofillId, virtualId);
    }

    public final void setAutofillType(@NotNull ViewStructure viewStructure, int type) {
        // type takes one of View's AUTOFILL_TYPE_* constants.
        viewStructure.setAutofillType(type);
    }
}
