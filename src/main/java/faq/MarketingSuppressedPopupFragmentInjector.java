package faq;

import com.velnedex.ballybet.casino.lobby.presentation.screens.marketingsupressed.MarketingSuppressedPopupFragment;

/**
 * Injects the marketing suppression popup; called once per fragment, from its base.
 */
public interface MarketingSuppressedPopupFragmentInjector {
    void inject(MarketingSuppressedPopupFragment fragment);
}
