// Stand-in for Google Pay's PaymentDataRequest (play-services-wallet, which no registry here serves): the
// request's JSON, as the app's code builds it.
package com.google.android.gms.wallet;

import com.google.android.gms.common.internal.Preconditions;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(Preconditions.checkNotNull(json, "paymentDataRequestJson cannot be null!"));
    }

    public String toJson() {
        return json;
    }
}
