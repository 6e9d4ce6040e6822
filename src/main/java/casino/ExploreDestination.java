/*
 * Stateless explore destination extending navigation.SectionDestination, exposed as a shared
 * INSTANCE; any two instances compare equal.
 */
package casino;

import org.jetbrains.annotations.NotNull;

/**
 * Explore destination
 */
public final class ExploreDestination extends navigation.SectionDestination {
	@NotNull
	public static final ExploreDestination INSTANCE = new ExploreDestination();

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ExploreDestination)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A fixed value stays consistent with equals, which treats every instance as equal.
		return 1761867439;
	}

	@NotNull
	@Override
	public String toString() {
		return "Explore";
	}
}
