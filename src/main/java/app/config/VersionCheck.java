/*
 * Abstracts the SDK-level query; AndroidVersionCheck answers it from Build.VERSION.SDK_INT.
 */
package app.config;

public interface VersionCheck {
    boolean isSdkAtLeastT();
}
