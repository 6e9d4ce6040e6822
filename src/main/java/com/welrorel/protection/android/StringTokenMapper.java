/*
 * Function that passes a String to DeviceDataCollector.fromString and returns its result; other
 * argument types fail the cast.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.ValueFunction;

public final class StringTokenMapper implements ValueFunction {
    @Override
    public final Object apply(Object value) {
        return DeviceDataCollector.fromString((String) value);
    }
}
