/*
 * Defers collecting data about an installed application. The constructor stores the application
 * info and a file function, and get() later passes both to DeviceDataCollector.fromApplicationInfo
 * and returns whatever that produces.
 */
package com.welrorel.protection.android;

import android.content.pm.ApplicationInfo;

import com.welrorel.protection.functional.ValueFunction;
import com.welrorel.protection.functional.ValueSupplier;

public final class ApplicationInfoTask implements ValueSupplier {
    public final ApplicationInfo applicationInfo;
    public final ValueFunction fileFunction;

    public ApplicationInfoTask(ApplicationInfo applicationInfo, FileTokenFunction fileFunction) {
        this.applicationInfo = applicationInfo;
        this.fileFunction = fileFunction;
    }

    @Override
    public final Object get() {
        // The constructor accepts only a FileTokenFunction and the field is final, so this cast
        // cannot fail.
        FileTokenFunction function = (FileTokenFunction) this.fileFunction;
        return DeviceDataCollector.fromApplicationInfo(applicationInfo, function);
    }
}
