/*
 * Api options with no state: every instance equals every other, and all share one hash derived
 * only from the class object.
 */
package app.auth.identity;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;

public final class CredentialsApiSettings implements Api.ApiOptions {

    public CredentialsApiSettings() {}

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CredentialsApiSettings;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{CredentialsApiSettings.class});
    }
}
