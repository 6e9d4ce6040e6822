package app.state3;

import kotlinx.coroutines.flow.StateFlowImpl;

import org.jetbrains.annotations.NotNull;

/**
 * State provider
 */
public interface StateFlowProvider<T> {
	/**
	 * Declared never null; the raw flow type does not tie its values to T.
	 */
	@NotNull StateFlowImpl getStateFlow();
}
