/*
 * Lobby data contract as in LobbyApi, except that getGames is narrowed by a category, a filter
 * string and an enabled flag.
 */
package casino.remote;

import app.network2.Result2;

import com.velnedex.ballybet.casino.lobby.data.model.CasinoGame;
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection;
import com.velnedex.ballybet.casino.lobby.data.model.Category;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LobbyApiWithFilter {
    Object getCategories(@NotNull Continuation<? super Result2<Category[]>> continuation);

    Object getGameSections(@NotNull String category, @NotNull Continuation<? super Result2<CasinoGameSection[]>> continuation);

    Object getGames(@NotNull String category, String filter, boolean enabled, @NotNull Continuation<? super Result2<CasinoGame[]>> continuation);
}
