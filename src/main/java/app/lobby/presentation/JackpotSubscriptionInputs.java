/*
 * Declares callbacks only, with no logic, so every behaviour comes from the implementer. Several
 * calls come in matching pairs: subscribeJackpot and unsubscribeJackpot, onBingoStreamSubscribe
 * and onBingoStreamStop, and onPause and onResume.
 */
package app.lobby.presentation;

import app.data.model.GameEntity;
import app.offers.event.OfferEventMessage;
import app.promotions.view.PromotionEntity;
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType;

import org.jetbrains.annotations.NotNull;

/**
 * What the lobby's components send to the lobby view model: clicks, jackpot and bingo stream
 * subscriptions, offer events and the last played game bar.
 */
public interface JackpotSubscriptionInputs {
    void onComplianceClick();

    void onMenuClick(int index, @NotNull String categoryId);

    void onBingoStreamStop(@NotNull String bingoStreamId);

    void onBingoStreamSubscribe(@NotNull String bingoStreamId);

    void onBannerClick(@NotNull String href, int position, String bannerName, Boolean isTracked);

    void onPromotionClick(@NotNull PromotionEntity promotion, int position);

    void onGameClick(@NotNull GameEntity game, int position);

    void onOfferClick(@NotNull String offerUrl);

    void subscribeJackpot(@NotNull JackpotType jackpotType, @NotNull String jackpotId);

    void unsubscribeJackpot(@NotNull JackpotType jackpotType, @NotNull String jackpotId);

    void onPause();

    void onResume();

    void onOfferEvent(@NotNull OfferEventMessage message);

    void onDismissLastPlayedGame();

    void lastPlayedGameBarResumeGameOnClick(String gameName, boolean isDemo);

    void onGameLaunched(String gameName);
}
