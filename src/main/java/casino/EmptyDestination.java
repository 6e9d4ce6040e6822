/*
 * Empty Destination subclass with no state and identity-based equality.
 */
package casino;

public final class EmptyDestination extends Destination {}
