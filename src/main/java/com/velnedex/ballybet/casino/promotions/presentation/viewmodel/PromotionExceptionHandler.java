/*
 * A coroutine exception handler for the promotions view model: it logs every uncaught failure, and
 * on an OfferException it restarts promotion loading with an empty offers list.
 */
package com.velnedex.ballybet.casino.promotions.presentation.viewmodel;

import app.offers.OffersEntityList;

import com.velnedex.ballybet.casino.offers.domain.exception.OfferException;

import logging.Logger;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

/**
 * Installed as a context element, it is consulted for exceptions that coroutines in that context
 * leave uncaught.
 */
public final class PromotionExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final PromotionViewModel promotionViewModel;

    public PromotionExceptionHandler(PromotionViewModel viewModel) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery
        // find this element as the handler.
        super(CoroutineExceptionHandler.Key);
        promotionViewModel = viewModel;
    }

    @Override
    public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable throwable) {
        // Logging comes first, so every failure is recorded whether or not it is an
        // OfferException.
        Logger.Forest.INSTANCE.error(throwable);

        // Any other throwable is only logged, and the view model's state is left unchanged.
        if (throwable instanceof OfferException) {
            // Offer failures re-initialise the promotions with a new list
            OffersEntityList list = new OffersEntityList(kotlin.collections.CollectionsKt.emptyList());
            // Relaunches initialisation in the view model's scope with its launchContext, passing
            // an empty OffersEntityList.
            promotionViewModel.initialisePromotions(list);
        }
    }
}
