/*
 * Passes a no-argument function to the shared BackgroundExecutor instance, which runs it.
 */
package com.dratetia.support.ad.executor

import com.dratetia.support.opt.util.BackgroundExecutor

class TaskExecutor {
    companion object {
        fun execute(task: () -> Unit) {
            BackgroundExecutor.instance.execute { task() }
        }
    }
}
