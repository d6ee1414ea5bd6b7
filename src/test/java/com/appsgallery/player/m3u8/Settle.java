package com.appsgallery.player.m3u8;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Lets the app's AsyncTask work and what it posts to the main thread finish, and runs database work
 * off the main thread, as Room requires.
 */
public final class Settle {
    private Settle() {
    }

    public static void all() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int quiet = 0;
        // Stops after three quiet rounds in a row or 500 rounds (about 5 s); a single idle check
        // can fall between one task ending and the next being posted.
        for (int i = 0; i < 500 && quiet < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // Runs whatever the last round posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T> T offMain(Callable<T> work) throws Exception {
        // get() blocks until the work is done and rethrows its failure wrapped in
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }
}
