/*
 * Single callback that reports which game entity was clicked and at which position.
 */
package app.lobby.presentation;

import app.data.model.GameEntity;

import org.jetbrains.annotations.NotNull;

public interface LobbyEventListener {

    void onItemClicked(@NotNull GameEntity entity, int position);

}
