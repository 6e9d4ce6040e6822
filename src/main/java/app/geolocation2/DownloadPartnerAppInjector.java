/*
 * Contract through which the context listener hands a DownloadPartnerAppActivity to the component
 * for injection.
 */
package app.geolocation2;

import com.velnedex.ballybet.features.geolocation.presentation.view.DownloadPartnerAppActivity;

public interface DownloadPartnerAppInjector {
  void injectDownloadPartnerAppActivity(DownloadPartnerAppActivity activity);
}
