// Stand-in for the AppsFlyer SDK, which no registry here serves: only what the app's code calls.
package com.appsflyer.attribution;

/** Told whether a request to AppsFlyer was sent. */
public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorDesc);
}
