/*
 * Keeps at most one repeating task per tag in a static map, all run on one main-looper handler.
 * timerInterval cancels any task under the same tag before starting its own, and cancelByTag drops
 * both the map entry and its queued post. Tags are HashMap keys, so equal tags share one slot.
 */
package com.fenvabex.fm.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Repeating timers on the main looper, one per tag.
 */
public class AdTimerUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Map<Object, Runnable> TASKS = new HashMap<>();

    public interface AdNext {
        void onTick(long number);
    }

    /**
     * Ticks at once, then every seconds, until cancelled.
     */
    public static void timerInterval(final Object tag, final int seconds, final AdNext next) {
        cancelByTag(tag);
        Runnable task = new Runnable() {
            private long number;

            @Override
            public void run() {
                // Posted before onTick, so a cancelByTag called from inside onTick still removes
                // this queued run.
                HANDLER.postDelayed(this, seconds * 1000L);
                next.onTick(number++);
            }
        };
        TASKS.put(tag, task);
        task.run();
    }

    public static boolean intervalTaskRunning(Object tag) {
        return TASKS.containsKey(tag);
    }

    public static void cancelByTag(Object tag) {
        Runnable task = TASKS.remove(tag);
        if (task != null) {
            HANDLER.removeCallbacks(task);
        }
    }
}
