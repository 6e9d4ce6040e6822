// Stand-in for Google Pay's PaymentData (play-services-wallet, which no registry here serves): the
// paid result as JSON. The stand-in client never produces one.
package com.google.android.gms.wallet;

public final class PaymentData {
    private String json;

    public String toJson() {
        return json;
    }
}
