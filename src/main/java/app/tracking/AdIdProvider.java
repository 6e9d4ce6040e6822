/*
 * Single-method source of the Play services advertising-id info object.
 */
package app.tracking;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public interface AdIdProvider {
    AdvertisingIdClient.Info invoke();
}
