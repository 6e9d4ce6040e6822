/*
 * Stateless My Bets destination extending navigation.SectionDestination, exposed as a shared
 * INSTANCE; any two instances compare equal.
 */
package casino;

import org.jetbrains.annotations.NotNull;

/**
 * Destination for My Bets
 */
public final class MyBetsDestination extends navigation.SectionDestination {
	@NotNull
	public static final MyBetsDestination INSTANCE = new MyBetsDestination();

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof MyBetsDestination)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A fixed value stays consistent with equals, which treats every instance as equal.
		return 8319538;
	}

	@NotNull
	@Override
	public String toString() {
		return "MyBets";
	}
}
