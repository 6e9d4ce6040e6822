/*
 * Contract answering five independent boolean questions about the in-game bar.
 */
package app.sdk3;

public interface InGameBarConfigProvider {
    boolean isNavigationHidden();

    boolean isComplianceLogoEnabled();

    boolean shouldShowCommunityButton();

    boolean isMarketingSuppressed();

    boolean isGameHistoryEnabled();
}
