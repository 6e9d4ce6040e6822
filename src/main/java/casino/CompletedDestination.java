/*
 * Stateless completed destination extending Destination, exposed as a shared INSTANCE; any two
 * instances compare equal.
 */
package casino;

import org.jetbrains.annotations.NotNull;

/**
 * Completed destination
 */
public final class CompletedDestination extends Destination {
	@NotNull
	public static final CompletedDestination INSTANCE = new CompletedDestination();

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CompletedDestination)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A fixed value stays consistent with equals, which treats every instance as equal.
		return -799122585;
	}

	@NotNull
	@Override
	public String toString() {
		return "Completed";
	}
}
