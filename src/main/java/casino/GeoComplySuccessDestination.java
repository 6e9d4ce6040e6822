/*
 * Stateless success overlay destination extending OverlayDestination, exposed as a shared
 * INSTANCE; any two instances compare equal.
 */
package casino;

import org.jetbrains.annotations.NotNull;

/**
 * Destination for geocomply success
 */
public final class GeoComplySuccessDestination extends OverlayDestination {
	@NotNull
	public static final GeoComplySuccessDestination INSTANCE = new GeoComplySuccessDestination();

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof GeoComplySuccessDestination)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A fixed value stays consistent with equals, which treats every instance as equal.
		return -818846950;
	}

	@NotNull
	@Override
	public String toString() {
		return "GeoComplySuccess";
	}
}
