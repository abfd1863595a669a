package com.dratetia.support.opt.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates BackgroundExecutor's pool on first use.
 */
final class BackgroundExecutor$ExecutorFactory extends Lambda<ThreadPoolExecutor> implements Function0<ThreadPoolExecutor> {
    public static final BackgroundExecutor$ExecutorFactory INSTANCE = new BackgroundExecutor$ExecutorFactory();

    BackgroundExecutor$ExecutorFactory() {
        super(0);
    }

    @Override
    public final ThreadPoolExecutor invoke() {
        return new ThreadPoolExecutor(4, 4, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }
}
