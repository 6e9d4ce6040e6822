package casino;

/**
 * Base type for overlay destinations
 */
public abstract class OverlayDestination {
	public OverlayDestination() {}

	/**
	 * The int argument is ignored, so both constructors behave the same.
	 */
	public OverlayDestination(int i) {}
}
