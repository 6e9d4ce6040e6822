/*
 * Stateless in-progress overlay destination extending OverlayDestination, exposed as a shared
 * INSTANCE; any two instances compare equal.
 */
package casino;

import org.jetbrains.annotations.NotNull;

/**
 * Destination for geocomply in progress popup
 */
public final class GeoComplyInProgressDestination extends OverlayDestination {
	@NotNull
	public static final GeoComplyInProgressDestination INSTANCE = new GeoComplyInProgressDestination();

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof GeoComplyInProgressDestination)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A fixed value matches equals for all instances.
		return -176974479;
	}

	@NotNull
	@Override
	public String toString() {
		// The returned text adds a Popup suffix that the class name lacks.
		return "GeoComplyInProgressPopup";
	}
}
