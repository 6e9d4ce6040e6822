/*
 * Contract that accepts a PromotionsFragment for injection through a single method.
 */
package app.promotions;

import com.velnedex.ballybet.casino.promotions.presentation.PromotionsFragment;

public interface PromotionsFragmentInjector {
  void inject(PromotionsFragment fragment);
}
