/*
 * Collects float arrays with nanosecond timestamps and works out how many samples arrived per
 * second. addSample stores the time of the first sample added since creation or since clear()
 * emptied the list, and the time of the latest sample. getSampleRate divides the number of
 * intervals by the span between those two times, which toSeconds holds as float seconds.
 */
package app.tango.o;

import java.util.ArrayList;
import java.util.List;

/**
 * Buffer of timestamped samples.
 *
 * Keeps the time of the first and the last sample and reports the rate at which samples were added.
 */
public final class SampleBuffer {
    /**
     * Fixed at construction and returned by getCapacity.
     */
    private final int capacity;

    /**
     * Replaced rather than emptied by clear(), so a list obtained earlier from getSamples keeps
     * its old contents.
     */
    private List<float[]> samples;

    /**
     * Set only by the add that finds the list empty; clear() leaves both times unchanged until the
     * next add.
     */
    private float firstTime;
    private float lastTime;
    // Counters that only steer the control flow.
    private static int flowState = 0;
    private static int flowToken = 1;

    public SampleBuffer(int n) {
        this.capacity = n;
        this.samples = new ArrayList<float[]>();
    }

    public final int getCapacity() {
        flowToken = ((flowState + 33) % 128);
        int n = this.capacity;
        int next = (flowToken & 69) + (flowToken | 69);
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 93 / 0;
        }
        return n;
    }

    public final List<float[]> getSamples() {
        int n = flowToken;
        // Returns the live list, so callers that add or remove entries change the count
        // getSampleRate uses.
        List<float[]> list = this.samples;
        flowState = (((n & 13) + (n | 13)) % 128);
        return list;
    }

    public final void clear() {
        this.samples = new ArrayList<float[]>();
        int n = flowState;
        int next = (n & 103) + (n | 103);
        flowToken = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public final float getFirstTime() {
        int n = flowState;
        flowToken = ModularSubtractor.subtractMod(n ^ 119, ~((n & 119) << 1), 1, 128);
        float f = this.firstTime;
        flowState = (((flowToken & 19) + (flowToken | 19)) % 128);
        return f;
    }

    public final float getSampleRate() {
        flowToken = (((flowState ^ 49) + ((flowState & 49) << 1)) % 128);
        // Rate is intervals over seconds: 11 samples from 1.0 s to 3.0 s give 10 / 2.0 = 5.0; an
        // empty buffer or a zero span returns 0 instead of dividing by zero.
        float f = this.lastTime - this.firstTime;
        if (this.samples.size() != 0) {
            flowToken = (((flowState | 85) << 1) - (flowState ^ 85)) % 128;
            if (f != 0.0) {
                float rate = (float) (this.samples.size() - 1) / f;
                flowToken = ((flowState + 87) % 128);
                return rate;
            }
        }
        flowState = (((flowToken & 23) + (flowToken | 23)) % 128);
        return 0.0f;
    }

    /**
     * l is a nanosecond timestamp; the array is stored by reference.
     */
    public final void addSample(long l, float[] float_) {
        flowState = (((flowToken ^ 67) + ((flowToken & 67) << 1)) % 128);
        if (this.samples.isEmpty()) {
            flowToken = ((flowState + 21) % 128);
            this.firstTime = SampleBuffer.toSeconds(l);
            flowState = (((flowToken | 51) * 2 - (flowToken ^ 51)) % 128);
        }
        this.samples.add(float_);
        this.lastTime = SampleBuffer.toSeconds(l);
        int n = flowState;
        flowToken = ModularSubtractor.subtractMod(n & 21, ~(n | 21), 1, 128);
    }

    // Converts nanoseconds to seconds.
    private static float toSeconds(long l) {
        // The cast to float keeps 24 bits of precision, so large counts are rounded before the
        // division; 1,500,000,000 ns becomes 1.5 s.
        flowState = ((flowToken + 37) % 128);
        return (float) l / 1.0E9f;
    }
}
