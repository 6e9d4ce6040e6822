/*
 * Contract exposing two boolean flags, isHidden and isRgLogoEnabled.
 */
package app.sdk3;

public interface FeatureFlagSupplier {
    boolean isHidden();

    boolean isRgLogoEnabled();
}
