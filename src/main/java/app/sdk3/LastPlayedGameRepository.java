package app.sdk3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The stored last played game, and the flags of the sports prompts shown with it.
 */
public interface LastPlayedGameRepository {
    /**
     * Takes a non-null entity and reports whether it was stored.
     */
    boolean saveLastPlayedGame(@NotNull app.data.model.LastPlayedGameItemEntity lastPlayedGameItemEntity);

    @Nullable
    app.data.model.LastPlayedGameItemEntity getLastPlayedGame();

    boolean hasLastPlayedGame();

    /** Forgets the stored last played game. */
    void clear();

    boolean markBelneRioShown();

    boolean markSportsShown();

    boolean isSportsShown();

    boolean isBelneRioShown();
}
