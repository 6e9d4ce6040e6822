/*
 * Callback contract with two entry points: a dismissal, and delivery of a non-null offer-info
 * event message.
 */
package callback;

import offerinfo.message.OfferInfoEventMessage;

import org.jetbrains.annotations.NotNull;

public interface OfferInfoInputs {
    void onDismiss();

    void onEvent(@NotNull OfferInfoEventMessage offerInfoEventMessage);
}
