package app.lobby.presentation;

import app.data.model.LobbyTile;
import app.offers.event.OfferEventMessage;

import org.jetbrains.annotations.NotNull;

/**
 * LobbyEventListener already comes through JackpotView, so listing it again adds nothing.
 */
public interface JackpotSubscriptionInputs extends JackpotView, LobbyEventListener {
    void onTileSelected(@NotNull LobbyTile tile, int position);
    void setFavorite(String gameName, boolean isSetAsFavorite);
    void selectCategory(@NotNull String cName);

    void scrollToSection(@NotNull String sectionTitle);

    void onBackPressed();

    void onResume();

    void openUrl(@NotNull String url);

    void showDialog(@NotNull OfferEventMessage eventMessage);

    /**
     * size comes before key, the reverse of trackEvent's name-then-size order.
     */
    void showMessage(int size, @NotNull String key);

    void openGame(String gameName);
}
