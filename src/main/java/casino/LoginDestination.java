/*
 * Stateless login overlay destination extending OverlayDestination, exposed as a shared INSTANCE;
 * any two instances compare equal.
 */
package casino;

import org.jetbrains.annotations.NotNull;

/**
 * Login destination
 */
public final class LoginDestination extends OverlayDestination {
	@NotNull
	public static final LoginDestination INSTANCE = new LoginDestination();

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof LoginDestination)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A fixed value stays consistent with equals, which treats every instance as equal.
		return 553271941;
	}

	@NotNull
	@Override
	public String toString() {
		return "Login";
	}
}
