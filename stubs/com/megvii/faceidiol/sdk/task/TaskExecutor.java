// Stand-in for the Megvii ID-card SDK's task executor (not in the tree): a thread pool for background work.
package com.megvii.faceidiol.sdk.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    private final ThreadPoolExecutor pool;

    public TaskExecutor(int coreSize, int maxSize, int keepAliveSeconds, int queueSize) {
        pool = new ThreadPoolExecutor(Math.max(coreSize, 1), Math.max(maxSize, 1), keepAliveSeconds, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(Math.max(queueSize, 1)), new ThreadPoolExecutor.DiscardOldestPolicy());
        pool.allowCoreThreadTimeOut(true);
    }

    public void execute(Runnable task, boolean urgent) {
        pool.execute(task);
    }
}
