package tasks;

/**
 * Runs a continuation on a completed task and completes the source with its result or its error.
 */
public class ContinuationRunnable<TResult, TContinuationResult> implements Runnable {
	public final TaskCompletionSource<TContinuationResult> source;
	public final Continuation<TResult, TContinuationResult> continuation;
	public final Task<TResult> task;

	public ContinuationRunnable(TaskCompletionSource<TContinuationResult> source, Continuation<TResult, TContinuationResult> continuation, Task<TResult> task) {
		this.source = source;
		this.continuation = continuation;
		this.task = task;
	}

	@Override
	public void run() {
		try {
			source.trySetResult(continuation.then(task));
		} catch (Exception e) {
			source.trySetError(e);
		}
	}
}
