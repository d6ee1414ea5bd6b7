package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs work on the main thread.
 */
public final class ExecutorHolder {
	public static final Executor executor = new Handler(Looper.getMainLooper())::post;

	private ExecutorHolder() {
	}
}
