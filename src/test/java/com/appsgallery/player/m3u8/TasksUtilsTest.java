/*
 * Checks the tasks library and several Utils helpers: callAsync results and errors, continuations,
 * the shared completed tasks that forResult returns, and fixed-input Utils cases. Background work
 * is awaited by polling, while continuations run on a direct executor wherever the result is
 * needed at once.
 */
package com.appsgallery.player.m3u8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import e.f.b.c.g.a.zt1;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.WrappedException;
import utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class TasksUtilsTest {
    /**
     * Polls up to 500 times at 10 ms, about five seconds in all, then asserts completion, so a
     * task that never finishes fails the test instead of hanging it.
     */
    private static <T> Task<T> await(Task<T> task) throws InterruptedException {
        for (int i = 0; i < 500 && !task.isCompleted(); i++) {
            Thread.sleep(10);
        }
        assertTrue(task.isCompleted());
        return task;
    }

    @Test
    public void callAsyncCompletesWithTheResultOrTheError() throws Exception {
        assertEquals("done", await(Task.callAsync(() -> "done", Task.backgroundExecutor)).getResult());

        IOException failure = new IOException("down");
        Task<String> failed = await(Task.callAsync(() -> {
            throw failure;
        }, Task.backgroundExecutor));
        // assertSame requires the very exception thrown by the callable, not a wrapper around it.
        assertSame(failure, failed.getError());

        // An executor that throws on execute makes callAsync fault at once, with no await needed:
        // the rejection comes back wrapped and is already marked as observed.
        Executor rejecting = command -> {
            throw new RejectedExecutionException("full");
        };
        Task<String> rejected = Task.callAsync(() -> "never", rejecting);
        assertTrue(rejected.isFaulted());
        assertTrue(rejected.getError() instanceof WrappedException);
        assertTrue(rejected.errorObserved);
    }

    @Test
    public void continuationRunsAfterCompletionOrAtOnceWhenAlreadyComplete() throws Exception {
        // Runnable::run executes the continuation on the calling thread, so trySetResult(21)
        // completes later before it returns, and 21 * 2 = 42 is ready.
        Executor direct = Runnable::run;
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        Task<Integer> later = source.task.continueWith(task -> task.getResult() * 2, direct, null);
        assertFalse(later.isCompleted());
        source.trySetResult(21);
        assertEquals(42, (int) later.getResult());

        Task<String> now = Task.forResult("x").continueWith(task -> task.getResult() + "y", direct, null);
        assertEquals("xy", now.getResult());

        CountDownLatch ran = new CountDownLatch(1);
        Task.forResult(1).continueWith(task -> {
            ran.countDown();
            return null;
        }, Task.backgroundExecutor, null);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void forResultSharesTheNullAndBooleanTasks() {
        // null, true and false each map to one shared completed task, while other values get a new
        // task each time; trySetResult on a shared task returns false, so it cannot be changed.
        assertSame(Task.forResult(null), Task.forResult(null));
        assertSame(Task.forResult(true), Task.forResult(Boolean.TRUE));
        assertSame(Task.forResult(false), Task.forResult(false));
        assertFalse(Task.forResult(false).getResult());
        assertNotSame(Task.forResult("a"), Task.forResult("a"));
        assertFalse(Task.forResult(true).trySetResult(false));
    }

    @Test
    public void utilsHelpersFollowTheirRules() {
        assertEquals(11, Utils.scaleAndOffset(7, 3, 2, 1));
        assertEquals("id=5", Utils.concatIntStrInt(16, "id=", 5));
        // A null first argument is expected to yield 6, which is four more than the 2 passed.
        assertEquals(6, Utils.lengthPlus(null, 2));
        RemoteException error = Utils.remoteError("lost", new IllegalStateException());
        assertEquals(null, error.getMessage());

        LinkedHashMap<String, zt1> map = new LinkedHashMap<>();
        zt1 kept = new zt1();
        // After the call the map holds a single entry under "key", and its value is the last
        // argument, not the zt1 built inline.
        Utils.putChecked("a", "b", new zt1(), "value1", map, "key", kept);
        assertEquals(1, map.size());
        assertSame(kept, map.get("key"));
    }
}
