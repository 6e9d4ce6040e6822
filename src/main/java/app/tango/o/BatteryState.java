package app.tango.o;

/**
 * The battery as BatteryStateReader reads it: its capacity (percent) and whether it reports
 * charging.
 */
public final class BatteryState {
    public final int capacity;
    public final boolean charging;

    public BatteryState(int capacity, boolean charging) {
        this.capacity = capacity;
        this.charging = charging;
    }
}
