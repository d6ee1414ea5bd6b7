package tasks;

/**
 * Holds the faulted task whose error nobody has read yet; reading the error detaches it.
 */
public class UnobservedErrorNotifier {
	/**
	 * Public and non-final so that reading the error can detach it.
	 */
	public Task<?> task;
}
