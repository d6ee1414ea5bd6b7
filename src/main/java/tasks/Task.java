/*
 * Runs a computation once and hands its outcome, an error or a cancellation to continuations that
 * were queued while it was pending. A TaskCompletionSource's task is finished through
 * trySetResult, trySetError or trySetCancelled; the first call wins, and the rest return false.
 * Each of these runs every queued continuation while it still holds the task's lock. continueWith
 * either queues a continuation or, if the task has already finished, dispatches it straight to the
 * executor. All mutable state is guarded by the single lock object.
 */
package tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class Task<TResult> {
	public static final Executor backgroundExecutor;
	public boolean cancelled;
	public boolean completed;
	public List<Continuation<TResult, Void>> continuations = new ArrayList<>();
	public Exception error;
	public boolean errorObserved;
	public final Object lock = new Object();
	public static Task<?> nullTask;
	public static Task<Boolean> trueTask;
	public static Task<Boolean> falseTask;
	public TResult result;
	public UnobservedErrorNotifier unobservedNotifier;

	static {
		// Shared, pre-completed tasks are built once at class load, so forResult(null) and
		// forResult(true) return the same instances each time.
		BoltsExecutors instance = BoltsExecutors.INSTANCE;
		backgroundExecutor = instance.backgroundExecutor;

		nullTask = new Task<>(null);
		trueTask = new Task<>(Boolean.valueOf(true));
		falseTask = new Task<>(Boolean.valueOf(false));
		// The cancelled task built here is not stored.
		new Task(true);
	}

	public static <TResult> Task<TResult> callAsync(Callable<TResult> callable, Executor executor) {
		TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
		try {
			// If the executor rejects the runnable, the task is still returned, completed with the
			// wrapped exception rather than thrown to the caller.
			executor.execute(new CallableRunnable(taskCompletionSource, callable));
		} catch (Exception e) {
			taskCompletionSource.trySetError(new WrappedException(e));
		}
		return taskCompletionSource.task;
	}

	public static <TResult> Task<TResult> forResult(TResult tresult) {
		if (tresult == null) {
			// Callers must not complete the returned task; it is shared, and its trySet calls
			// return false anyway.
			return (Task<TResult>) nullTask;
		}
		if (tresult instanceof Boolean) {
			return ((Boolean) tresult) ? (Task<TResult>) trueTask : (Task<TResult>) falseTask;
		}
		Task<TResult> task = new Task<>();
		if (task.trySetResult(tresult)) {
			return task;
		}
		throw new IllegalStateException("Cannot set the result of a completed task.");
	}

	public <TContinuationResult> Task<TContinuationResult> continueWith(final Continuation<TResult, TContinuationResult> continuation, final Executor executor, final CancellationToken cancellationToken) {
		boolean z;
		final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
		// The completed check and the queuing happen under the same lock that the trySet methods
		// hold while they run continuations. A continuation is therefore either queued before the
		// continuations are run or is seen as already completed, and it is never lost.
		synchronized (this.lock) {
			z = isCompleted();
			if (!z) {
				// The queued wrapper does not run the continuation itself; it schedules it on the
				// caller's executor when this task finishes.
				this.continuations.add(new Continuation() {
					@Override
					public Object then(Task task) {
						TaskCompletionSource taskCompletionSource2 = taskCompletionSource;
						Continuation continuation2 = continuation;
						Executor executor2 = executor;
						try {
							executor2.execute(new ContinuationRunnable(taskCompletionSource2,continuation2,task));
							return null;
						} catch (Exception e) {
							taskCompletionSource2.trySetError(new WrappedException(e));
							return null;
						}
					}
				});
			}
		}
		if (z) {
			try {
				executor.execute(new ContinuationRunnable(taskCompletionSource,continuation,this));
			} catch (Exception e) {
				taskCompletionSource.trySetError(new WrappedException(e));
			}
		}
		return (Task<TContinuationResult>) taskCompletionSource.task;
	}

	public Exception getError() {
		synchronized (this.lock) {
			if (this.error != null) {
				// Reading the error marks it observed and detaches the unobserved notifier by
				// clearing its task reference.
				this.errorObserved = true;
				UnobservedErrorNotifier unobservedErrorNotifier = this.unobservedNotifier;
				if (unobservedErrorNotifier != null) {
					unobservedErrorNotifier.task = null;
					this.unobservedNotifier = null;
				}
			}
			return this.error;
		}
	}

	public Task() {
	}

	public Task(TResult tresult) {
		// Completes the task at once, so forResult's own trySetResult on a new Task() is the only
		// path that can fail.
		trySetResult(tresult);
	}

	public Task(boolean z) {
		if (z) {
			trySetCancelled();
		} else {
			trySetResult(null);
		}
	}

	public boolean trySetError(Exception exc) {
		synchronized (this.lock) {
			if (this.completed) {
				return false;
			}
			this.completed = true;
			this.error = exc;
			this.errorObserved = false;
			// Wakes any threads waiting on lock before the continuations run.
			this.lock.notifyAll();
			runContinuations();
			return true;
		}
	}

	public boolean trySetResult(TResult tresult) {
		synchronized (this.lock) {
			if (this.completed) {
				return false;
			}
			this.completed = true;
			this.result = tresult;
			this.lock.notifyAll();
			runContinuations();
			return true;
		}
	}

	/**
	 * Does not wait; it returns null while the task is pending, faulted or cancelled.
	 */
	public TResult getResult() {
		TResult tresult;
		synchronized (this.lock) {
			tresult = this.result;
		}
		return tresult;
	}

	public boolean isCancelled() {
		boolean z;
		synchronized (this.lock) {
			z = this.cancelled;
		}
		return z;
	}

	public boolean isCompleted() {
		boolean z;
		synchronized (this.lock) {
			z = this.completed;
		}
		return z;
	}

	public boolean isFaulted() {
		boolean z;
		synchronized (this.lock) {
			// Goes through getError, so asking isFaulted also marks the error as observed.
			z = getError() != null;
		}
		return z;
	}

	public final void runContinuations() {
		synchronized (this.lock) {
			Iterator<Continuation<TResult, Void>> iterator = this.continuations.iterator();
			while (iterator.hasNext()) {
				try {
					iterator.next().then(this);
				} catch (RuntimeException ex) {
					// If a continuation throws, the loop stops there, later continuations do not
					// run, and the list is not cleared.
					throw ex;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			// Nulling the list is safe because completed is already true, so continueWith no
			// longer adds to it.
			this.continuations = null;
		}
	}

	public boolean trySetCancelled() {
		synchronized (this.lock) {
			if (this.completed) {
				return false;
			}
			this.completed = true;
			this.cancelled = true;
			this.lock.notifyAll();
			runContinuations();
			return true;
		}
	}
}
