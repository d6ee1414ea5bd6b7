package tasks;

import java.util.concurrent.Callable;

/**
 * Runs a callable and completes the source with its result or its error.
 */
public class CallableRunnable<TResult> implements Runnable {
	public final TaskCompletionSource<TResult> source;
	public final Callable<TResult> callable;

	public CallableRunnable(TaskCompletionSource<TResult> source, Callable<TResult> callable) {
		this.source = source;
		this.callable = callable;
	}

	@Override
	public void run() {
		// Only Exception is caught; an Error from the callable escapes run and the source is never
		// completed.
		try {
			source.trySetResult(callable.call());
		} catch (Exception e) {
			source.trySetError(e);
		}
	}
}
