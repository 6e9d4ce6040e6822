package app.sdk3;

import org.jetbrains.annotations.NotNull;

public interface LastPlayedGameRepository {
    boolean isBuffering();

    boolean isEnded();

    boolean isMuted();

    boolean isPlaying();

    boolean isReady();

    app.data.model.LastPlayedGameItemEntity getState();

    /**
     * Takes a non-null entity and reports the outcome as a boolean.
     */
    boolean prepare(@NotNull app.data.model.LastPlayedGameItemEntity lastPlayedGameItemEntity);
}
