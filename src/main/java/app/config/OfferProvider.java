/*
 * Supplies a non-null ManageMyDetailsConfiguration through getOffers, inherited by
 * ConfigRepository.
 */
package app.config;

import app.config2.ManageMyDetailsConfiguration;

import org.jetbrains.annotations.NotNull;

public interface OfferProvider {
    @NotNull
    ManageMyDetailsConfiguration getOffers();
}
