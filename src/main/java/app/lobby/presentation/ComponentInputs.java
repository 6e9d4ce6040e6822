package app.lobby.presentation;

import org.jetbrains.annotations.NotNull;

public interface ComponentInputs {
    void trackEvent(@NotNull String name, int size, String berry, Boolean encrypted);

    final class DefaultImpls {
        /**
         * Calls trackEvent, replacing size and encrypted with their defaults when the matching mask bit is set.
         */
        public static void trackEvent$default(ComponentInputs self, String name, int size, String berry, Boolean encrypted, int defaultMask) {
            // Bits follow parameter position: 2 is size (second), 8 is encrypted (fourth). name
            // and berry have no default.
            if ((defaultMask & 2) != 0) size = 0;
            if ((defaultMask & 8) != 0) encrypted = Boolean.FALSE;
            self.trackEvent(name, size, berry, encrypted);
        }
    }
}
