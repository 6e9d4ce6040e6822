package app.tango.core;

/**
 * The lookup tables that CipherUtil.tableLookup reads. The first commit ships no tables
 * (like its other blank tables), so none are filled in here.
 */
public final class KeySchedule {
    public static KeySchedule current = new KeySchedule();
    public final int[][] sBoxes = {};
}
