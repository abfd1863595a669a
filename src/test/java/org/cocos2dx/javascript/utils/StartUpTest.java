/*
 * Checks the startup report made through StartUpUtils, driven by the OpenInstall stub's install
 * data and the Robolectric main looper's clock. Reports are counted in ShadowLog by the stubs' log
 * tags: AdEventReporter logs "report Startup" and AdStatistic logs "setFromUid <uid>".
 * forgetInstallData runs before and after every test, so one test's install data never answers
 * another test's waiting adapter.
 */
package org.cocos2dx.javascript.utils;

import static android.os.Looper.getMainLooper;
import static com.wellenex.skin.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;

import com.fm.openinstall.OpenInstall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

// CustomApplication.onCreate has already called StartUpUtils.startUp() (a first launch).
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    /**
     * Counts the logged messages under the tag that contain the text; "Startup" matches the stub's
     * "report Startup" line.
     */
    private static long count(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }

    /**
     * Advances the paused main looper by ms and runs every task that falls due in that window,
     * such as posted install answers and delayed time-outs.
     */
    private static void idleFor(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Before
    @After
    public void forgetInstallData() {
        // Null clears the stored data and drops adapters still waiting from an earlier start.
        OpenInstall.setInstallData(null);
    }

    @Test
    public void firstLaunchReportsOnceWithTheInstallData() throws Exception {
        // A fresh process: no earlier test's time-out in this JVM.
        Field f = StartUpUtils.class.getDeclaredField("isShouldStartUp");
        f.setAccessible(true);
        // A null receiver works because the flag is static.
        f.set(null, true);
        // Handing the data answers the adapter that has been waiting since onCreate, through a
        // post to the main looper.
        OpenInstall.setInstallData("{\"from_uid\":\"u7\"}");
        await(() -> count("AdEventReporter", "Startup") > 0);
        // Lets the 2-second time-out pass, so the next assertion shows it adds no second report.
        idleFor(5000);
        assertEquals(1, count("AdEventReporter", "Startup"));
        assertEquals(1, count("AdStatistic", "setFromUid u7"));
    }

    @Test
    public void firstLaunchWithoutAnswerReportsAfterTwoSecondsAndTheNextLaunchAtOnce() {
        long now = SystemClock.uptimeMillis();
        // Waits until the main looper's next task is due exactly 2000 ms from now, which is the
        // time-out that startUp scheduled.
        await(() -> shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis() == now + 2000);
        idleFor(1999);
        assertEquals(0, count("AdEventReporter", "Startup"));
        // The last millisecond reaches the deadline and produces the single report.
        idleFor(1);
        assertEquals(1, count("AdEventReporter", "Startup"));
        // A late answer reports nothing more.
        OpenInstall.setInstallData("{\"from_uid\":\"late\"}");
        idleFor(5000);
        assertEquals(1, count("AdEventReporter", "Startup"));
        assertEquals(0, count("AdStatistic", "late"));
        // The first launch cleared the flag: a later launch reports without waiting.
        StartUpUtils.INSTANCE.startUp();
        await(() -> count("AdEventReporter", "Startup") == 2);
    }
}
