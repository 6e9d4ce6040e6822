/*
 * Stateless deposit destination extending OverlayDestination, which declares no superclass, so it
 * is not a Destination.
 */
package casino;

import org.jetbrains.annotations.NotNull;

/**
 * Deposit destination
 */
public final class DepositDestination extends OverlayDestination {
	@NotNull
	public static final DepositDestination INSTANCE = new DepositDestination();

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof DepositDestination)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A fixed value matches equals, which treats every instance as equal.
		return 330502842;
	}

	@NotNull
	@Override
	public String toString() {
		return "Deposit";
	}
}
