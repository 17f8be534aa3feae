/*
 * Runs submitted tasks on one shared executor with five core threads and a queue of ten. Once the
 * queue is full it adds threads up to fifty, and beyond that the executor rejects tasks with
 * RejectedExecutionException.
 */
package com.renbetor.apps.xlibrary.misc;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 多线程
 */
public class ThreadPoolUtils
{
    private static int CORE_POOL_SIZE = 5;// 核心池的大小
    private static int MAX_POOL_SIZE = 50;// 线程池最大线程数
    /**
     * The executor below reads this value in seconds.
     */
    private static int KEEP_ALIVE_TIME = 10 * 1000;// 线程池中超过corePoolSize数目的空闲线程最大存活时间；可以allowCoreThreadTimeOut(true)使得核心线程有效时间
    private static BlockingQueue<Runnable> mWorkQueue = new ArrayBlockingQueue<Runnable>(10);// 任务队列
    private static ThreadFactory mThreadFactory = new ThreadFactory()
    {
        private final AtomicInteger integer = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r)
        {
            // Threads are numbered from 0 in creation order.
            return new Thread(r, "myThreadPool thread:" + integer.getAndIncrement());
        }
    };

    private static ThreadPoolExecutor mThreadPool = new ThreadPoolExecutor(
        CORE_POOL_SIZE,
        MAX_POOL_SIZE,
        KEEP_ALIVE_TIME,
        TimeUnit.SECONDS,
        mWorkQueue, mThreadFactory);

    public static void execute(Runnable runnable)
    {
        mThreadPool.execute(runnable);
    }
}
