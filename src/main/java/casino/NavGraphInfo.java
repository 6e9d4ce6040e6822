/*
 * Immutable pair of a graph id and a start destination id. Two instances are equal only when both
 * ints match, and the hash combines them as 31 times graphId plus startDestination.
 */
package casino;

import org.jetbrains.annotations.NotNull;

/**
 * Local navigation info
 */
public final class NavGraphInfo {
	public final int graphId;
	public final int startDestination;

	public NavGraphInfo(int graphId, int startDestination) {
		this.graphId = graphId;
		this.startDestination = startDestination;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof NavGraphInfo))
			return false;
		NavGraphInfo that = (NavGraphInfo) obj;
		if (this.graphId != that.graphId) return false;
		return this.startDestination == that.startDestination;
	}

	@Override
	public int hashCode() {
		int result = Integer.hashCode(this.graphId);
		result = result * 31;
		// Integer.hashCode returns the int itself, so graphId 2 and startDestination 5 give 2 * 31
		// + 5 = 67.
		return result + Integer.hashCode(this.startDestination);
	}

	@NotNull
	@Override
	public String toString() {
		// The printed label reads NavGraphInfoLocal rather than the class name.
		return "NavGraphInfoLocal(id=" + graphId + ", startDestination=" + startDestination + ")";
	}
}
