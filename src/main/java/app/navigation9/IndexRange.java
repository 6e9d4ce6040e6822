package app.navigation9;

/**
 * Index holder whose start and end are fixed at -1, while current and pending start at -1 and can
 * change.
 */
public final class IndexRange {
    public final int startIndex = -1;

    public final int endIndex = -1;

    public int currentIndex = -1;

    public int pendingIndex = -1;
}
