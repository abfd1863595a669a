/*
 * Runs background tasks on one pool of four threads fed by an unbounded queue, shared by every
 * caller of the singleton. The pool is built on the first execute call, not when the class loads.
 */
package com.dratetia.support.opt.util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 后台任务执行操作
 */
public final class BackgroundExecutor {
    public static final BackgroundExecutor instance;

    private static final Lazy<ThreadPoolExecutor> executorHolder;

    static {
        instance = new BackgroundExecutor();
        executorHolder = LazyKt.lazy(ExecutorFactory.INSTANCE);
    }

    private BackgroundExecutor() {
    }

    /**
     * 执行后台任务
     */
    public final void execute(Runnable task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // submit wraps the task in a Future that is not kept, so an exception thrown by a task
        // stays inside that Future and does not reach the thread's uncaught-exception handler.
        getExecutor().submit(task);
    }

    private final ThreadPoolExecutor getExecutor() {
        return executorHolder.getValue();
    }

    /**
     * Creates BackgroundExecutor's pool on first use.
     */
    static final class ExecutorFactory extends Lambda<ThreadPoolExecutor> implements Function0<ThreadPoolExecutor> {
        public static final ExecutorFactory INSTANCE = new ExecutorFactory();

        ExecutorFactory() {
            super(0);
        }

        @Override
        public final ThreadPoolExecutor invoke() {
            // Core and maximum sizes are both 4, so with the unbounded LinkedBlockingQueue the
            // pool never grows past four threads and extra tasks wait in arrival order. The 60 s
            // keep-alive does not affect core threads unless allowCoreThreadTimeOut is set, and it
            // is not set here.
            return new ThreadPoolExecutor(4, 4, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        }
    }
}
