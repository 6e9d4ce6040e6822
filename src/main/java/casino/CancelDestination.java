/*
 * Stateless cancel destination extending Destination, exposed as a shared INSTANCE; any two
 * instances compare equal.
 */
package casino;

import org.jetbrains.annotations.NotNull;

/**
 * Cancel destination
 */
public final class CancelDestination extends Destination {
	@NotNull
	public static final CancelDestination INSTANCE = new CancelDestination();

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CancelDestination)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A fixed value stays consistent with equals, which treats every instance as equal.
		return -298828066;
	}

	@NotNull
	@Override
	public String toString() {
		return "Cancel";
	}
}
