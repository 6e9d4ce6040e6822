/*
 * One suspending call that fetches offers and completes its Continuation with an OffersEntityList.
 */
package app.dalnorio.timer;

import app.offers.OffersEntityList;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface OffersUseCase {

    Object getOffers(@NotNull Continuation<? super OffersEntityList> continuation);
}
