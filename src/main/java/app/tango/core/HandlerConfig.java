/*
 * Holds a token pair, a list of sample buffers and a handler map, all fixed at construction, and
 * returns them through getters that each also advance the two shared static counters modulo 128.
 */
package app.tango.core;

import java.util.List;

public final class HandlerConfig {
    // Rolling counters; some of their values lead to a deliberate exception.
    private static int stateA = 1;
    private static int stateB = 0;

    private final TokenPair protectionHandler;
    private final List<SampleBuffer> buffers;
    private final HandlerMap handlerMap;

    public HandlerConfig(List<SampleBuffer> buffers, TokenPair protectHandler, HandlerMap handlerMap) {
        this.buffers = buffers;
        this.protectionHandler = protectHandler;
        this.handlerMap = handlerMap;
    }

    public final TokenPair getProtectionHandler() {
        int mode = stateB;
        // Since ~x equals -x - 1, this reduces to mode + 23; from the initial stateB of 0 it gives
        // 23, which is odd.
        int nextState = -2 - ~((mode & 24) + (mode | 24));
        stateA = nextState % 128;
        TokenPair handler = protectionHandler;
        if (nextState % 2 == 0) {
            int trap = 89 / 0;
        }
        return handler;
    }

    public final HandlerMap getHandlerMap() {
        int mode = stateA;
        int low = mode & 11;
        int high = mode ^ 11 | low;
        // This sum equals (mode & 11) + (mode | 11), which is mode + 11; with stateA at its
        // initial 1 it yields 12.
        int nextState = (low ^ high) + ((low & high) << 1);
        stateB = nextState % 128;
        int parity = nextState % 2;
        HandlerMap handler = handlerMap;
        if (parity != 0) {
            int trap = 48 / 0;
        }
        stateB = ((mode ^ 3) + ((mode & 3) << 1)) % 128;
        return handler;
    }

    public final List<SampleBuffer> getBuffers() {
        int mode = stateB;
        // (mode & 71) + (mode | 71) equals mode + 71, so a stateB of 0 gives 71.
        int nextState = (mode & 71) + (mode | 71);
        stateA = nextState % 128;
        if (nextState % 2 == 0) {
            throw null;
        }
        List<SampleBuffer> list = buffers;
        stateA = ((mode ^ 47) + ((mode & 47) << 1)) % 128;
        return list;
    }
}
