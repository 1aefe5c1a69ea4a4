package com.priberio.decode.thread;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One decoding thread; a frame waiting for it gives way to a newer one, so frames do not pile up.
 */
public class ThreadPool {
    private static final ThreadPool INSTANCE = new ThreadPool();
    private final ExecutorService mExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new ArrayBlockingQueue<Runnable>(1), new ThreadPoolExecutor.DiscardOldestPolicy());

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return mExecutor;
    }
}
