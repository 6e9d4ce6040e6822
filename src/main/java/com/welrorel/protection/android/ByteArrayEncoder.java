/*
 * Exposes ByteEncoding.encode as an object-to-object function, and adds a static linear rescaling
 * helper.
 */
package com.welrorel.protection.android;

import app.tango.support.ByteEncoding;

import com.welrorel.protection.functional.ValueFunction;

public final class ByteArrayEncoder implements ValueFunction {
    /**
     * Moves origin to zero, scales, then adds offset; e.g. rescale(5, 2, 3, 1) gives (5 - 2) * 3 +
     * 1 = 10.
     */
    public static float rescale(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    @Override
    public Object apply(Object bytes) {
        return ByteEncoding.encode((byte[]) bytes);
    }
}
