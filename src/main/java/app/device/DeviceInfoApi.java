/*
 * Exposes screen width, screen density and a non-null device type to callers.
 */
package app.device;

import com.velnedex.ballybet.casino.contracts.deviceinfo.DeviceType;

import org.jetbrains.annotations.NotNull;

public interface DeviceInfoApi {
    int getScreenWidth();
    float getScreenDensity();
    @NotNull DeviceType getDeviceType();
}
