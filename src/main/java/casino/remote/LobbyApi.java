/*
 * Kotlin suspend contract for lobby data: categories, the game sections of one category, and the
 * full game list, each delivered as a Result2 array. The Object return follows Kotlin's
 * suspend-function convention, returning either the suspension marker or the result directly.
 */
package casino.remote;

import app.network2.Result2;

import com.velnedex.ballybet.casino.lobby.data.model.CasinoGame;
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection;
import com.velnedex.ballybet.casino.lobby.data.model.Category;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LobbyApi {
    Object getCategories(@NotNull Continuation<? super Result2<Category[]>> continuation);

    Object getGameSections(@NotNull String category, @NotNull Continuation<? super Result2<CasinoGameSection[]>> continuation);

    Object getGames(@NotNull Continuation<? super Result2<CasinoGame[]>> continuation);
}
