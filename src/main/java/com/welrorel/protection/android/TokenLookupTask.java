/*
 * Defers a lookup. The constructor stores a collection context and a CommandOutputSupplier, and
 * get() hands both to DeviceDataCollector.fromCommand and returns its result.
 */
package com.welrorel.protection.android;

import app.tango.support.CollectionContext;

import com.welrorel.protection.functional.ValueSupplier;

public final class TokenLookupTask implements ValueSupplier {
    public final CollectionContext context;
    public final ValueSupplier commandSupplier;

    public TokenLookupTask(CollectionContext context, CommandOutputSupplier commandSupplier) {
        this.context = context;
        this.commandSupplier = commandSupplier;
    }

    @Override
    public final Object get() {
        // The constructor accepts only a CommandOutputSupplier and the field is final, so this
        // cast cannot fail.
        CommandOutputSupplier supplier = (CommandOutputSupplier) this.commandSupplier;
        return DeviceDataCollector.fromCommand(context, supplier);
    }
}
