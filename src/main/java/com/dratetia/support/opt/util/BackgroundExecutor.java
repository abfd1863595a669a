package com.dratetia.support.opt.util;

import OooO.o00000.OooOOO;
import OooO.o000OOo.OooO0Oo.o000;
import OooO.o000OOo.OooO0Oo.o0000Ooo;
import OooO.o000OOo.OooO0Oo.o000O0O0;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * 后台任务执行操作
 */
public final class BackgroundExecutor {
    public static final BackgroundExecutor instance;
    static final OooOOO[] properties;

    private static final OooO.OooO_2 executorHolder;

    static {
        BackgroundExecutor backgroundExecutor = new BackgroundExecutor();
        instance = backgroundExecutor;
        o000 executorProperty = new o000(o000O0O0.OooO0O0(backgroundExecutor.getClass()), "executor", "getExecutor()Ljava/util/concurrent/ThreadPoolExecutor;");
        o000O0O0.OooO0oO(executorProperty);
        properties = new OooOOO[]{executorProperty};
        executorHolder = OooO.OooOO0O_2.OooO0O0(BackgroundExecutor$ExecutorFactory.INSTANCE);
    }

    private BackgroundExecutor() {
    }

    /**
     * 执行后台任务
     */
    public final void execute(Runnable task) {
        o0000Ooo.OooO0o(task, "task");
        getExecutor().submit(task);
    }

    private final ThreadPoolExecutor getExecutor() {
        OooO.OooO_2 holder = BackgroundExecutor.executorHolder;
        OooOOO property = BackgroundExecutor.properties[0];
        return (ThreadPoolExecutor) holder.getValue();
    }
}
