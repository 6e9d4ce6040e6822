package app.compose3;

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

import org.jetbrains.annotations.NotNull;

public interface HorizontalBiasApplier {
    void applyBias(@NotNull ConstraintLayoutBaseScope.HorizontalAnchor anchor, float f, float f2);

    final class Defaults {
        // Bit 2 of the mask means the caller left f at its default.
        public static void applyBias(HorizontalBiasApplier $handler, ConstraintLayoutBaseScope.HorizontalAnchor horizontalAnchor, float f, int i) {
            if ((i & 2) != 0) {
                f = 0;
            }
            // f2 is always 0 here; f keeps the caller's value only when bit 2 is clear.
            $handler.applyBias(horizontalAnchor, f, 0);
        }
    }

}
