/*
 * Builds a list of NetworkInterfaceInfo, one per interface the system reports, in enumeration
 * order. Each entry holds the display name, which may be absent, the string form of every address,
 * and the MTU. A NullPointerException from the interface lookup yields an empty list. Checked
 * exceptions such as SocketException, which getNetworkInterfaces and getMTU may throw, escape
 * unchecked through rethrow.
 */
package com.welrorel.protection.android;

import app.tango.o.ModularSubtractor;

import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.model.NetworkInterfaceInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;

final class NetworkInterfaceCollector {
    // Opaque control-flow counters.
    private static int shadowCounter;
    private static int counter = 1;

    public static Collection<NetworkInterfaceInfo> collect() {
        try {
            ArrayList<NetworkInterfaceInfo> list = new ArrayList<>();
            Enumeration<NetworkInterface> networkInterfaces;
            try {
                networkInterfaces = NetworkInterface.getNetworkInterfaces();
            } catch (NullPointerException e) {
                return list;
            }
            int initial = counter;
            int sum = (initial ^ 0x52) + ((initial & 0x52) << 1);
            shadowCounter = (~sum + (sum << 1)) % 128;
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                // The display name may be null, so it is wrapped rather than stored directly. A
                // missing name stays visible as an empty value instead of a null field.
                Maybe displayName = Maybe.ofNullable(networkInterface.getDisplayName());
                ArrayList<String> addresses = new ArrayList<>();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                int shadow = shadowCounter;
                int overlap = shadow & 0x31;
                counter = ModularSubtractor.subtractMod(overlap, ~(shadow ^ 0x31 | overlap), 1, 128);
                while (inetAddresses.hasMoreElements()) {
                    int step = counter + 89;
                    shadowCounter = step % 128;
                    if (step % 2 != 0) {
                        addresses.add(String.valueOf(inetAddresses.nextElement()));
                        throw null;
                    }
                    addresses.add(String.valueOf(inetAddresses.nextElement()));
                    int current = counter;
                    int common = current & 0x35;
                    shadowCounter = (common + (current ^ 0x35 | common)) % 128;
                }
                // getMTU can throw SocketException. That is a checked exception, and it leaves
                // through the outer catch and rethrow.
                int mtu = networkInterface.getMTU();
                list.add(new NetworkInterfaceInfo(displayName, addresses, mtu));
                int latest = shadowCounter;
                counter = ModularSubtractor.subtractMod(latest & ~0x13 | ~latest & 0x13, ~((latest & 0x13) << 1), 1, 128);
            }
            int last = shadowCounter;
            counter = ModularSubtractor.subtractMod((last ^ 0x11 | last & 0x11) << 1, ~-(~last & 0x11 | last & ~0x11), 1, 128);
            return list;
        } catch (Throwable thrown) {
            // Every failure, checked or not, is rethrown as it is, without wrapping.
            throw rethrow(thrown);
        }
    }

    public NetworkInterfaceCollector() {}

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
