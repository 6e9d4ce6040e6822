/*
 * Stateless home destination extending navigation.SectionDestination, exposed as a shared
 * INSTANCE; any two instances compare equal.
 */
package casino;

import org.jetbrains.annotations.NotNull;

/**
 * Home destination
 */
public final class HomeDestination extends navigation.SectionDestination {
	@NotNull
	public static final HomeDestination INSTANCE = new HomeDestination();

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof HomeDestination)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A fixed value stays consistent with equals, which treats every instance as equal.
		return -1506292157;
	}

	@NotNull
	@Override
	public String toString() {
		return "Home";
	}
}
