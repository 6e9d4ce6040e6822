/*
 * Captures the current call stack as an array of StackFrame records. get calls captureFrames,
 * which reads the stack trace of a fresh Exception. Each element's class, file and method names
 * are copied with nulls replaced by "", along with its line number. The frames therefore start at
 * captureFrames and get themselves. Instances come only from create, because the constructor is
 * private.
 */
package com.welrorel.protection.android;

import app.tango.support.AddModulo;
import app.tango.support.Defaults;
import app.tango.support.SubtractModulo;

import com.welrorel.protection.functional.ValueSupplier;
import com.welrorel.protection.model.StackFrame;

import java.util.ArrayList;

public final class StackTraceSupplier implements ValueSupplier<StackFrame[]> {
    // Opaque control-flow counters.
    private static int shadowCounter;
    private static int counter = 1;

    private static StackFrame[] captureFrames() {
        ArrayList list = new ArrayList<>();
        // A null trace becomes an empty array, which produces zero frames.
        StackTraceElement[] elements = Defaults.orDefault(new Exception().getStackTrace(),
                new StackTraceElement[0]);
        int length = elements.length;
        int current = counter;
        int both = current & 0x23;
        int either = (current | 0x23) & ~both;
        int doubled = -(-(both << 1));
        shadowCounter = (((either | doubled) << 1) - (either ^ doubled)) % 128;
        int index = 0;
        while (index < length) {
            StackTraceElement element = elements[index];
            // getFileName returns null when the source file is unknown, hence the "" default.
            // getLineNumber is negative when unavailable, -2 for native methods, and is kept as
            // is.
            list.add(new StackFrame(Defaults.orDefault(element.getClassName(), ""),
                    Defaults.orDefault(element.getFileName(), ""),
                    Defaults.orDefault(element.getMethodName(), ""), element.getLineNumber()));
            // Advances index by one.
            int step = (index & 0x36 | ~index & ~0x36) + ((index & ~0x36) << 1);
            // Together with the line before, this computes step = index - 0x37 and then step +
            // 0x38; for index 0 that is -55 + 56 = 1.
            int overlap = step & 0x38;
            index = (overlap << 1) + ((step | 0x38) & ~overlap);
            int shadow = shadowCounter;
            int shifted = (shadow | 0x3d) << 1;
            int negated = -(~shadow & 0x3d | shadow & ~0x3d);
            counter = ((shifted & negated) + (negated | shifted)) % 128;
        }
        // Passing a zero-length array makes toArray allocate a StackFrame array of exactly the
        // list's size.
        StackFrame[] frames = (StackFrame[]) list.toArray(new StackFrame[0]);
        int last = counter;
        int lastOverlap = last & 3;
        shadowCounter = SubtractModulo.apply((last ^ 3 | lastOverlap) << 1, ~-((last | 3) & ~lastOverlap), 1, 128);
        return frames;
    }

    private StackTraceSupplier() {}

    public static StackTraceSupplier create() {
        StackTraceSupplier supplier = new StackTraceSupplier();
        int shadow = shadowCounter;
        int sum = (shadow ^ 0x35) + ((shadow & 0x35) << 1);
        counter = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return supplier;
    }

    @Override
    public final StackFrame[] get() {
        int current = counter;
        shadowCounter = AddModulo.apply(current ^ 0x58, (current & 0x58) << 1, 1, 128);
        // Frames are captured anew on every call, and nothing is cached between calls.
        StackFrame[] frames = captureFrames();
        int shadow = shadowCounter;
        int both = shadow & 0x49;
        int either = (shadow | 0x49) & ~both;
        int doubled = -(-(both << 1));
        counter = (((either | doubled) << 1) - (either ^ doubled)) % 128;
        return frames;
    }
}
