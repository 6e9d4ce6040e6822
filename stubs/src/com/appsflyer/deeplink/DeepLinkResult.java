// Stand-in for the AppsFlyer SDK, which no registry here serves: only what the app's code calls.
package com.appsflyer.deeplink;

/** The outcome of a deep link lookup: its status, the link found, and the error when there was one. */
public final class DeepLinkResult {
    public enum Status { FOUND, NOT_FOUND, ERROR }

    private final Status status;
    private final DeepLink deepLink;
    private final String error;

    public DeepLinkResult(Status status, DeepLink deepLink, String error) {
        this.status = status;
        this.deepLink = deepLink;
        this.error = error;
    }

    public Status getStatus() {
        return status;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public String getError() {
        return error;
    }
}
