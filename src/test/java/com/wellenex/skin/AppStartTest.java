/*
 * Boots the application under Robolectric and checks three things: the app is the object the ad
 * config holds, the launcher activity starts without finishing, and start-up work completes. The
 * wait moves the main looper clock 500 ms per check so delayed start-up tasks can run, until the
 * ad event reporter logs Startup.
 */
package com.wellenex.skin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dratetia.support.ad.sdk.AdConfig;
import com.wellenex.skin.activity.RouteActivity;

import org.cocos2dx.javascript.CustomApplication;
import org.cocos2dx.javascript.utils.TDUpateHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void bootsTheAppAndItsLauncher() {
        CustomApplication app = CustomApplication.Companion.getApp();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertSame(app, AdConfig.getInstance().getApplication());
        assertFalse(Robolectric.buildActivity(RouteActivity.class).setup().get().isFinishing());
        // The start-up calls ran: the device token came back, and the first launch reports Startup.
        AppTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ShadowLog.getLogsForTag("AdEventReporter").stream().anyMatch(l -> l.msg.contains("Startup"));
        });
        // The device id fetched at start-up begins with "production:".
        assertTrue(TDUpateHelper.INSTANCE.getTddid().startsWith("production:"));
    }
}
