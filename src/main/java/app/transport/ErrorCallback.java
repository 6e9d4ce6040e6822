package app.transport;

/**
 * Callback that receives an exception.
 */
public interface ErrorCallback {
	/**
	 * Takes Exception, so both checked and unchecked exceptions can be passed.
	 */
	void onError(Exception exception);
}
