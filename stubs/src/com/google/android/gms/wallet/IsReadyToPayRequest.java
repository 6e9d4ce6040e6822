// Stand-in for Google Pay's IsReadyToPayRequest (play-services-wallet, which no registry here serves): the
// request's JSON, as the app's code builds it.
package com.google.android.gms.wallet;

import com.google.android.gms.common.internal.Preconditions;

public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(Preconditions.checkNotNull(json, "isReadyToPayRequestJson cannot be null!"));
    }

    public String toJson() {
        return json;
    }
}
