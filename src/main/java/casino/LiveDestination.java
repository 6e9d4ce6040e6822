/*
 * Stateless live destination extending navigation.SectionDestination, exposed as a shared
 * INSTANCE; any two instances compare equal.
 */
package casino;

import org.jetbrains.annotations.NotNull;

/**
 * Live destination
 */
public final class LiveDestination extends navigation.SectionDestination {
	@NotNull
	public static final LiveDestination INSTANCE = new LiveDestination();

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof LiveDestination)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A fixed value stays consistent with equals, which treats every instance as equal.
		return -1506178480;
	}

	@NotNull
	@Override
	public String toString() {
		return "Live";
	}
}
