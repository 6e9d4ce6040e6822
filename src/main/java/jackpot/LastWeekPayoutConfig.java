package jackpot;

import org.jetbrains.annotations.NotNull;

/**
 * Gson-mapped pair of flags read from JSON keys of the same names. An absent key leaves its flag
 * false. equals, hashCode and toString use both flags.
 */
public final class LastWeekPayoutConfig {

    @com.google.gson.annotations.SerializedName("showLastWeekPayoutCount")
    private boolean showLastWeekPayoutCount;
    @com.google.gson.annotations.SerializedName("showLastWeekPayoutTotal")
    private boolean showLastWeekPayoutTotal;

    public final boolean getShowLastWeekPayoutCount() {
        return showLastWeekPayoutCount;
    }

    public final boolean getShowLastWeekPayoutTotal() {
        return showLastWeekPayoutTotal;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LastWeekPayoutConfig)) {
            return false;
        }
        boolean ownCount = showLastWeekPayoutCount;
        LastWeekPayoutConfig lastWeekPayoutConfig = (LastWeekPayoutConfig) object;
        // Compares the count flag first and returns early on a mismatch.
        if (ownCount != lastWeekPayoutConfig.showLastWeekPayoutCount) {
            return false;
        }
        return showLastWeekPayoutTotal == lastWeekPayoutConfig.showLastWeekPayoutTotal;
    }

    public final int hashCode() {
        // For example, count true and total false give 1237 + 1231 * 31 = 39398.
        return Boolean.hashCode(showLastWeekPayoutTotal) + Boolean.hashCode(showLastWeekPayoutCount) * 31;
    }

    @NotNull
    public final String toString() {
        // Both flags are shown in declaration order inside the class name's parentheses.
        return "LastWeekPayoutConfig(showLastWeekPayoutCount=" + showLastWeekPayoutCount + ", showLastWeekPayoutTotal=" + showLastWeekPayoutTotal + ")";
    }
}
