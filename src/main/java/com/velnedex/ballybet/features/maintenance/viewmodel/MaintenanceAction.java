/*
 * Declares the actions a maintenance view model can receive; Restart is a stateless singleton with
 * value-style equality.
 */
package com.velnedex.ballybet.features.maintenance.viewmodel;

import org.jetbrains.annotations.NotNull;

public interface MaintenanceAction {

    public final class Restart implements MaintenanceAction {

        @NotNull
        public static final Restart instance = new Restart();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Restart)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Constant, since every Restart compares equal, so all instances must share one hash
            // code.
            return -1275364779;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Restart";
        }
    }
}
