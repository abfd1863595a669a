/*
 * Plain JUnit checks with no Robolectric. BackgroundExecutor must run a task on a thread other
 * than the caller's. HexDesCipher.decrypt must refuse hex input of odd length with an
 * IllegalArgumentException and a fixed message.
 */
package com.wellenex.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dratetia.support.opt.util.BackgroundExecutor;
import com.dratetia.support.opt.util.HexDesCipher;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BackgroundTasksTest {

    @Test
    public void backgroundExecutorRunsTheTaskOffTheCallingThread() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        // A one-element array holds the task's thread; the latch makes that write visible before
        // the test reads it.
        Thread[] runner = {null};
        BackgroundExecutor.instance.execute(() -> {
            runner[0] = Thread.currentThread();
            ran.countDown();
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertTrue(runner[0] != Thread.currentThread());
    }

    @Test
    public void hexDesCipherRejectsOddLengthHex() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> HexDesCipher.instance.decrypt("abc"));
        // Three hex digits cannot form whole bytes, so decrypt rejects the input and the exact
        // message is checked.
        assertEquals("长度不是偶数", e.getMessage());
    }
}
