/*
 * Implements VersionCheck by comparing the device SDK level with Tiramisu (API 33).
 */
package app.config;

import android.os.Build;

public final class AndroidVersionCheck implements VersionCheck {
    @Override
    public boolean isSdkAtLeastT() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
