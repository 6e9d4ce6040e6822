package app.results;

import org.jetbrains.annotations.NotNull;

import promotion.events.PromotionEventMessage;

/**
 * Contract for receiving promotion event results and for canceling.
 */
public interface PromotionContract {
    void cancel();

    void onResultReceived(@NotNull PromotionEventMessage promotionEventMessage);
}
