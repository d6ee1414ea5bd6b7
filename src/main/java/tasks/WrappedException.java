package tasks;

/**
 * An exception thrown while scheduling a task's work, carried as the task's error.
 */
public class WrappedException extends RuntimeException {
	/**
	 * The message becomes cause.toString(), as RuntimeException(Throwable) sets it.
	 */
	public WrappedException(Exception cause) {
		super(cause);
	}
}
