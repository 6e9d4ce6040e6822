/*
 * Kotlin suspend contract: fetchGameUrl takes a balance request and game id and resumes its
 * continuation with a Result2 of JackpotConfiguration.
 */
package casino.remote;

import app.network2.Result2;

import jackpot.BalanceRequest;
import jackpot.JackpotConfiguration;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface GameLaunchRepository {

    Object fetchGameUrl(@NotNull BalanceRequest balanceRequest, @NotNull String gameId, @NotNull Continuation<? super Result2<JackpotConfiguration>> continuation);
}
