// Stand-in for the AppsFlyer SDK's conversion data listener (the AppsFlyer SDK is not served here).
// No caller in the app implements it; it is only passed as null to AppsFlyerLib.init.
package com.appsflyer;

public interface AppsFlyerConversionListener {
}
