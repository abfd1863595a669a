/*
 * Checks how TDUpateHelper refreshes the device token and how it fetches one when the token is
 * blank. after(ms) advances the main looper and then reads the token, so a changed value means a
 * refresh has run. Each run reads the online interval parameter to schedule the next run; a
 * missing, non-numeric or blank value gives 120 s. In the sandbox case the token comes from the
 * FMAgent stub, which prefixes it with its environment name.
 */
package org.cocos2dx.javascript.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;

import com.dratetia.support.clutils.utils.DebugUtils;

import org.cocos2dx.javascript.CustomApplication;
import org.cocos2dx.javascript.extra.OnlineParamDefine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

// CustomApplication.onCreate has already called startTDTask (no online parameter: every 120 s).
@RunWith(RobolectricTestRunner.class)
public class TDUpateHelperTest {
    private static final TDUpateHelper TD = TDUpateHelper.INSTANCE;

    private static String after(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
        return TD.getTddid();
    }

    private static void interval(String value) {
        OnlineParamDefine.setOnlineParams("td_did_update_interval", value);
    }

    @Test
    public void refreshRepeatsAtTheOnlineInterval() {
        // Each run reads the parameter for the next one: missing, "5", "x" (not a number), blank.
        String t = after(0);
        // The run already due at 120 s reads "5", so the run after it comes 5 s later.
        interval("5");
        assertEquals(t, after(119_999));
        assertNotEquals(t, t = after(1));
        interval("x");
        assertEquals(t, after(4_999));
        assertNotEquals(t, t = after(1));
        // Blank also falls back to 120 s, and the runs keep repeating at that interval.
        interval(" ");
        assertEquals(t, after(119_999));
        assertNotEquals(t, t = after(1));
        assertEquals(t, after(119_999));
        assertNotEquals(t, after(1));
    }

    @Test
    public void blankTokenAsksFMAgentAndDebuggableUsesTheSandbox() throws Exception {
        Field f = TDUpateHelper.class.getDeclaredField("tddid");
        f.setAccessible(true);
        // An empty token makes updateTDDID ask FMAgent for a new one.
        f.set(null, "");
        CustomApplication app = CustomApplication.Companion.getApp();
        // The debuggable flag, once DebugUtils reads it in init, selects the sandbox environment,
        // which gives the "sandbox:" prefix.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        DebugUtils.init(app);
        TD.updateTDDID();
        String t = TD.getTddid();
        assertTrue(t.startsWith("sandbox:"));
        // Running the posted FMAgent callback leaves the token unchanged.
        assertEquals(t, after(0));
    }
}
