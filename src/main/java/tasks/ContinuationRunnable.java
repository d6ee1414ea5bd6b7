package tasks;

/**
 * Runs a continuation on a completed task and completes the source with its result or its error.
 */
public class ContinuationRunnable<TResult, TContinuationResult> extends CallableRunnable<TContinuationResult> {
	public ContinuationRunnable(TaskCompletionSource<TContinuationResult> source, Continuation<TResult, TContinuationResult> continuation, Task<TResult> task) {
		// then runs when this runnable runs, not at construction, so task must be complete by
		// then.
		super(source, () -> continuation.then(task));
	}
}
