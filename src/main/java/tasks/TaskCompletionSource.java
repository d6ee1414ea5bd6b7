package tasks;

/**
 * The producer side of a task: completes it with a result or an error.
 */
public class TaskCompletionSource<TResult> {
	/**
	 * Each source owns exactly one task; both setters return that task's result unchanged.
	 */
	public final Task<TResult> task = new Task<>();

	public boolean trySetResult(TResult result) {
		return task.trySetResult(result);
	}

	public boolean trySetError(Exception error) {
		return task.trySetError(error);
	}
}
