/*
 * Suspend contract for category data and the game sections under one category.
 */
package casino.remote;

import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection;
import com.velnedex.ballybet.casino.lobby.data.model.Category;

import app.network2.Result2;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LobbyCategoryApi {
    Object getCategories(@NotNull Continuation<? super Result2<Category[]>> continuation);

    /**
     * Unlike getCategories, this resumes with a bare CasinoGameSection array rather than a Result2
     * wrapper.
     */
    Object getGameSections(@NotNull String category, @NotNull Continuation<? super CasinoGameSection[]> continuation);
}
