/*
 * Injection contract that takes an OfferInfoFragment to inject dependencies into.
 */
package app.offers2;

import com.velnedex.ballybet.casino.offersinfo.presentation.OfferInfoFragment;

public interface OfferInfoFragmentInjector {
    void inject(OfferInfoFragment fragment);
}
