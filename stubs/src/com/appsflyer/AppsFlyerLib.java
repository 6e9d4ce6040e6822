// Stand-in for the AppsFlyer SDK's AppsFlyerLib (the AppsFlyer SDK is not served here). There is
// no attribution service to register with, so the device has no AppsFlyer id.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    /** Null: no AppsFlyer id was ever assigned. */
    public String getAppsFlyerUID(Context context) {
        return null;
    }
}
