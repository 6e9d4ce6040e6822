// Stand-in for the AppsFlyer SDK, which no registry here serves: only what the app's code calls.
package com.appsflyer.deeplink;

/** A deep link as resolved by the attribution service. */
public final class DeepLink {
    private final String deepLinkValue;
    private final String campaign;
    private final boolean deferred;

    public DeepLink(String deepLinkValue, String campaign, boolean deferred) {
        this.deepLinkValue = deepLinkValue;
        this.campaign = campaign;
        this.deferred = deferred;
    }

    public String getDeepLinkValue() {
        return deepLinkValue;
    }

    public String getCampaign() {
        return campaign;
    }

    public boolean isDeferred() {
        return deferred;
    }
}
