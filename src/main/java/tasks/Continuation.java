package tasks;

/**
 * Work that runs once a task has completed, with that task as its input.
 */
public interface Continuation<TTaskResult, TContinuationResult> {
	/**
	 * An exception thrown here completes the continuation's task with that error.
	 */
	TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
