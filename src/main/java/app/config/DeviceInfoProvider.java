/*
 * Supplies an AdvancedBotProtectionConfiguration through getDeviceInfo, with no non-null guarantee
 * declared.
 */
package app.config;

import app.config2.AdvancedBotProtectionConfiguration;

public interface DeviceInfoProvider {
    AdvancedBotProtectionConfiguration getDeviceInfo();
}
