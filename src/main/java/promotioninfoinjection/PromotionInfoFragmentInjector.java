package promotioninfoinjection;

import com.velnedex.ballybet.casino.promotioninfo.presentation.PromotionInfoFragment;

public interface PromotionInfoFragmentInjector {
  /**
   * Fills the fragment's injected members; called with a fully constructed fragment.
   */
  void inject(PromotionInfoFragment fragment);
}
