/*
 * Serves two unrelated interfaces. As a two-argument function it runs a FileProcessor over a File
 * via FileProcessing.process. As a transfer function it applies the sRGB encoding curve to signed
 * values.
 */
package com.welrorel.protection.android;

import app.tango.support.FileProcessing;
import app.tango.support.FileProcessor;

import com.welrorel.protection.functional.ValueBiFunction;

import java.io.File;

public final class SrgbEncoderFunction implements ValueBiFunction, colorspace.TransferFunction {
    @Override
    public Object apply(Object processor, Object file) {
        return FileProcessing.process((FileProcessor) processor, (File) file);
    }

    // Sign-preserving sRGB encoding curve.
    @Override
    public double evaluate(double value) {
        double magnitude;
        if (value < 0.0) {
            magnitude = -value;
        } else {
            magnitude = value;
        }
        double divisor;
        // Below this threshold the curve is linear: dividing by 0.07739938 is multiplying by
        // 12.92, so 0.001 gives 0.01292. Above it, the result is 1.055 * x^(1/2.4) - 0.055, so 1.0
        // gives 1.0.
        if (magnitude >= 0.0031308049535603718) {
            magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095;
            divisor = 0.9478672985781991;
        } else {
            divisor = 0.07739938080495357;
        }
        // Restores the input's sign, so -0.5 maps to the negative of what 0.5 maps to.
        return Math.copySign(magnitude / divisor, value);
    }
}
