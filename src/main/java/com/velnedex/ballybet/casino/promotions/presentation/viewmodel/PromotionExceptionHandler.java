package com.velnedex.ballybet.casino.promotions.presentation.viewmodel;

import app.offers.OffersEntityList;

import androidx.lifecycle.T_2;

import com.velnedex.ballybet.casino.offers.domain.exception.OfferException;

import logging.Logger;

import app.lifecycle.ClosableCoroutineScope;

import handlers.CoroutineErrorHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.b_2;

import org.jetbrains.annotations.NotNull;

/**
 * Coroutine error handler for PromotionViewModel; every throwable is logged, and offer failures
 * trigger a fresh promotions initialisation.
 */
public final class PromotionExceptionHandler extends AbstractCoroutineContextElement implements CoroutineErrorHandler {
    public final PromotionViewModel promotionViewModel;

    public PromotionExceptionHandler(PromotionViewModel viewModel) {
        super(CoroutineErrorHandler.Key.INSTANCE);
        promotionViewModel = viewModel;
    }

    @Override
    public final void handleException(@NotNull Throwable throwable, @NotNull CoroutineContext context) {
        Logger.forest.error(throwable);

        // Other exception types are only logged.
        if (throwable instanceof OfferException) {
            // Offer failures re-initialise the promotions with a new list
            OffersEntityList list = new OffersEntityList(0);
            ClosableCoroutineScope scope = T_2.a(promotionViewModel);
            PromotionViewModel$initialisePromotions$1 block =
                new PromotionViewModel$initialisePromotions$1(promotionViewModel, list, null);
            // Relaunches initialisation in the view model's scope with its launchContext, passing
            // an OffersEntityList built with 0.
            b_2.b(scope, promotionViewModel.launchContext, null, block, 2);
        }
    }
}
