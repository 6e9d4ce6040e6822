/*
 * Contract that turns a default slot limit amount into slot limit options.
 */
package app.sdk3;

import app.currency.model.SlotLimitOptions;

public interface CurrencyFormatter {
    SlotLimitOptions getSlotLimitOptions(double defaultSlotLimit);
}
