package com.welrorel.protection.model;

import com.welrorel.protection.functional.Maybe;

import java.util.List;

/**
 * One network interface as the device signals collect it: its display name (when it has one),
 * its addresses as text and its MTU.
 */
public final class NetworkInterfaceInfo {
    public final Maybe<String> displayName;
    public final List<String> addresses;
    public final int mtu;

    public NetworkInterfaceInfo(Maybe<String> displayName, List<String> addresses, int mtu) {
        this.displayName = displayName;
        this.addresses = addresses;
        this.mtu = mtu;
    }
}
