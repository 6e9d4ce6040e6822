package app.transport;

/**
 * Transforms a {@code T} into a {@code U}.
 */
public interface Transformer<T, U> {
	/**
	 * Maps one input of type T to one output of type U.
	 */
	U apply(T input);
}
