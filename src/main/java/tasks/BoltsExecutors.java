package tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The shared executor of Task: a fixed pool, one thread a core, for computation.
 */
public final class BoltsExecutors {
	public static final BoltsExecutors INSTANCE = new BoltsExecutors();

	/**
	 * Sized once from the core count when the class loads; the pool's threads are not daemon
	 * threads.
	 */
	public final Executor backgroundExecutor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

	private BoltsExecutors() {
	}
}
