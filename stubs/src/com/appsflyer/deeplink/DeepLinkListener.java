// Stand-in for the AppsFlyer SDK, which no registry here serves: only what the app's code calls.
package com.appsflyer.deeplink;

/** Told the outcome of a deep link lookup. */
public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
