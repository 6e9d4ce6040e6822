// Stand-in for the AppsFlyer SDK's AppsFlyerLib (the AppsFlyer SDK is not served here). There is
// no attribution service to register with, so the device has no AppsFlyer id, and start and deep link
// subscription reach no service.
package com.appsflyer;

import android.content.Context;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.appsflyer.deeplink.DeepLinkListener;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /** Null: no AppsFlyer id was ever assigned. */
    public String getAppsFlyerUID(Context context) {
        return null;
    }

    public void setDebugLog(boolean debug) {
    }

    /** Keeps nothing: there is no service to initialise. */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        return this;
    }

    /** With no service, the launch is never sent, so the listener hears nothing. */
    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
    }

    /** With no service, no deep link is ever looked up. */
    public void subscribeForDeepLink(DeepLinkListener listener) {
    }

    /** Keeps nothing: there is no service to send it with. */
    public void setCustomerUserId(String id) {
    }

    /** With no service, the event is sent nowhere. */
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }
}
