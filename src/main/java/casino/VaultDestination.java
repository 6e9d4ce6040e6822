/*
 * Stateless vault destination extending navigation.SectionDestination, exposed as a shared
 * INSTANCE; any two instances compare equal.
 */
package casino;

import org.jetbrains.annotations.NotNull;

/**
 * Destination for Vault
 */
public final class VaultDestination extends navigation.SectionDestination {
	@NotNull
	public static final VaultDestination INSTANCE = new VaultDestination();

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof VaultDestination)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A fixed value stays consistent with equals, which treats every instance as equal.
		return 562103630;
	}

	@NotNull
	@Override
	public String toString() {
		return "Vault";
	}
}
