package media.analytics;

import app.tango.o.ObfuscateCodeHigh;
import app.tango.o.onBind;

import com.welrorel.protection.functional.lambda$protection$4;

import container.StreamExtractor;
import extractor.ContainerExtractor;
import extractor.ExtractorFactory;
import util.ListenerGroup;

public final class ObfuscationMapper implements ListenerGroup.Event, lambda$protection$4, ExtractorFactory {
    @Override
    public Object apply(Object input) {
        return onBind.$$a((ObfuscateCodeHigh) input);
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }

    /**
     * Builds a fresh single-element array on every call, so each caller gets its own
     * StreamExtractor instance rather than a shared one.
     */
    @Override
    public ContainerExtractor[] createExtractors() {
        return new ContainerExtractor[]{new StreamExtractor()};
    }
}
