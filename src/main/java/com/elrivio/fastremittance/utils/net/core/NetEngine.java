package com.elrivio.fastremittance.utils.net.core;

import com.elrivio.fastremittance.utils.net.Canceller;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests off the main thread and remembers which tasks are still wanted.
 */
public class NetEngine {
    private static final NetEngine INSTANCE = new NetEngine();
    /**
     * An unbounded cached pool, so each concurrent request gets its own thread.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Synchronized because tags are added and cancelled from callers while finishTask runs on the
     * main thread.
     */
    private final Set<Object> liveTags = Collections.synchronizedSet(new HashSet<Object>());

    public static NetEngine getInstance() {
        return INSTANCE;
    }

    public void addTaskTag(Object tag) {
        liveTags.add(tag);
    }

    public void cancelTask(Canceller canceller) {
        liveTags.remove(canceller.getTaskTag());
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * Ends the task; true when it was still wanted.
     */
    public boolean finishTask(Object tag) {
        // Set.remove returns true only for the first call with a live tag, which is what makes
        // delivery happen at most once.
        return liveTags.remove(tag);
    }
}
