/*
 * Function that maps an android.content.pm.Signature to collector data via
 * DeviceDataCollector.fromSignature; other argument types fail the cast.
 */
package com.welrorel.protection.android;

import android.content.pm.Signature;

import com.welrorel.protection.functional.ValueFunction;

public final class SignatureMapper implements ValueFunction {
    @Override
    public final Object apply(Object signature) {
        return DeviceDataCollector.fromSignature((Signature) signature);
    }
}
