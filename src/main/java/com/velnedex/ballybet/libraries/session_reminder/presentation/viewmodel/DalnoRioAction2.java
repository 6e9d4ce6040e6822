/*
 * Defines seven action values as final nested subclasses of an abstract base, each carrying no
 * data and exposing one shared INSTANCE. equals matches on type alone, so code can compare actions
 * by equality without caring which instance it holds. Each hashCode is a constant, so the objects
 * work as keys in hash-based collections, and toString returns the class name. The base class
 * declares no members of its own, so code receiving a DalnoRioAction2 must tell cases apart by
 * type or equality.
 */
package com.velnedex.ballybet.libraries.session_reminder.presentation.viewmodel;

import org.jetbrains.annotations.NotNull;

public abstract class DalnoRioAction2 {

    /**
     * The constructor is implicit and not private, so callers could create more instances, but
     * equals makes any of them equal to INSTANCE.
     */
    public static final class DismissAfterContinuePlaying extends DalnoRioAction2 {
        @NotNull
        public static final DismissAfterContinuePlaying INSTANCE = new DismissAfterContinuePlaying();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Returns false for null, since instanceof is false for null, and for every other
            // action type.
            if (!(obj instanceof DismissAfterContinuePlaying)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed value keeps the hashCode contract because every instance of this class
            // equals every other.
            return 923972624;
        }

        @Override
        @NotNull
        public final String toString() {
            // The string is the simple class name, since there are no fields to show.
            return "DismissAfterContinuePlaying";
        }
    }

    /**
     * Same singleton-and-type-equality pattern as DismissAfterContinuePlaying, with its own
     * constant hash.
     */
    public static final class DismissAfterLogOut extends DalnoRioAction2 {
        @NotNull
        public static final DismissAfterLogOut INSTANCE = new DismissAfterLogOut();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DismissAfterLogOut)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1934900417;
        }

        @Override
        @NotNull
        public final String toString() {
            return "DismissAfterLogOut";
        }
    }

    /**
     * Follows the same pattern: shared INSTANCE, equality by type, constant hash.
     */
    public static final class DismissAfterTransactionHistory extends DalnoRioAction2 {
        @NotNull
        public static final DismissAfterTransactionHistory INSTANCE = new DismissAfterTransactionHistory();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DismissAfterTransactionHistory)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -46552915;
        }

        @Override
        @NotNull
        public final String toString() {
            return "DismissAfterTransactionHistory";
        }
    }

    /**
     * Same pattern again; equals ignores identity beyond the type check.
     */
    public static final class DismissAfterViewGamingHistory extends DalnoRioAction2 {
        @NotNull
        public static final DismissAfterViewGamingHistory INSTANCE = new DismissAfterViewGamingHistory();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DismissAfterViewGamingHistory)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 423781129;
        }

        @Override
        @NotNull
        public final String toString() {
            return "DismissAfterViewGamingHistory";
        }
    }

    /**
     * Same pattern; its hash constant only has to stay fixed, not unique.
     */
    public static final class DismissAfterViewHelpAndSupport extends DalnoRioAction2 {
        @NotNull
        public static final DismissAfterViewHelpAndSupport INSTANCE = new DismissAfterViewHelpAndSupport();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DismissAfterViewHelpAndSupport)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1501375755;
        }

        @Override
        @NotNull
        public final String toString() {
            return "DismissAfterViewHelpAndSupport";
        }
    }

    /**
     * Same pattern; toString returns the full class name unchanged.
     */
    public static final class DismissAfterViewResponsibleGamblingTools extends DalnoRioAction2 {
        @NotNull
        public static final DismissAfterViewResponsibleGamblingTools INSTANCE = new DismissAfterViewResponsibleGamblingTools();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DismissAfterViewResponsibleGamblingTools)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 100811004;
        }

        @Override
        @NotNull
        public final String toString() {
            return "DismissAfterViewResponsibleGamblingTools";
        }
    }

    /**
     * Same pattern as the other actions, with no fields and type-only equality.
     */
    public static final class DismissAfterViewSessionLimits extends DalnoRioAction2 {
        @NotNull
        public static final DismissAfterViewSessionLimits INSTANCE = new DismissAfterViewSessionLimits();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DismissAfterViewSessionLimits)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1882927090;
        }

        @Override
        @NotNull
        public final String toString() {
            return "DismissAfterViewSessionLimits";
        }
    }
}
