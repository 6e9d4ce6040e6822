package app.state3;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

/**
 * State provider
 */
public interface StateFlowProvider<T> {
	/**
	 * Declared never null.
	 */
	@NotNull MutableStateFlow<T> getStateFlow();
}
