package tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared executors of Task: a growing pool for blocking work and a fixed pool, one thread a
 * core, for computation.
 */
public final class BoltsExecutors {
	public static final BoltsExecutors INSTANCE = new BoltsExecutors();

	public final ExecutorService ioExecutor = Executors.newCachedThreadPool();
	public final Executor backgroundExecutor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

	private BoltsExecutors() {
	}
}
