/*
 * Tests the top popup activity: server content, default texts kept when the server has no entries
 * for the package, a tap that opens the launcher and finishes, and dismissal by the back key or by
 * timeout after an animation. The popup stores LAST_SHOW_TIME in the app_settings preferences.
 * takeLastShow reads and clears it so each check sees only new writes. Time moves by idling the
 * main looper, whose clock Robolectric controls.
 */
package com.wellenex.skin.scene;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.wellenex.skin.AppContext;
import com.wellenex.skin.AppTestSupport;
import com.wellenex.skin.R;
import com.wellenex.skin.activity.RouteActivity;
import com.wellenex.skin.data.sp.SpKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TopPopupTest {

    /** The same app installed under another package name (the content server knows its packages). */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class OtherPackage extends ShadowContextImpl {
        static String name = "com.example.nolist";

        @Implementation
        protected String getPackageName() {
            return name;
        }
    }

    private static TopPopupActivity open() {
        return Robolectric.buildActivity(TopPopupActivity.class).setup().get();
    }

    private static String text(TopPopupActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Returns LAST_SHOW_TIME and empties the app settings. */
    private static long takeLastShow() {
        SharedPreferences p = AppContext.INSTANCE.ctx().getSharedPreferences("app_settings", 0);
        long t = p.getLong(SpKeys.TopPopup.LAST_SHOW_TIME, 0);
        // commit rather than apply, so the clear is finished before the value is returned.
        p.edit().clear().commit();
        return t;
    }

    @Test
    public void showsAppAndServerContent() {
        AppTestSupport.server();
        TopPopupActivity a = open();
        AppTestSupport.await(() -> text(a, R.id.tv_content).contains(" skin"));
        String card = text(a, R.id.tv_content_title) + "|" + text(a, R.id.tv_content);
        // The server may answer with either card, so both are accepted.
        assertTrue(card, card.equals("Blue Skin|A calm blue skin") || card.equals("Red Skin|A warm red skin"));
        assertEquals("Wellenex Skin", text(a, R.id.tv_title));
        // Showing the popup also logs a TopPopupShow event and an event beginning cl_tkt_show.
        assertTrue(ShadowLog.getLogsForTag("AdEventReporter").stream().anyMatch(l -> l.msg.contains("TopPopupShow")));
        assertTrue(ShadowLog.getLogsForTag("EventAgent").stream().anyMatch(l -> l.msg.startsWith("cl_tkt_show")));
    }

    @Test
    @Config(shadows = OtherPackage.class)
    public void answersWithoutEntriesKeepDefaults() {
        StandInServer server = AppTestSupport.server();
        for (String p : new String[] {"com.example.nolist", "com.example.emptylist"}) {
            OtherPackage.name = p;
            TopPopupActivity a = open();
            // Waits until this package's request has reached the server, and only then starts
            // counting passes.
            AppTestSupport.await(() -> server.requests().stream().anyMatch(r -> r.contains("packageName=" + p)));
            int[] n = {0};
            AppTestSupport.await(() -> ++n[0] > 20); // lets the answer arrive and its callback run
            assertEquals(a.getString(R.string.top_popup_default_title), text(a, R.id.tv_content_title));
            assertEquals(a.getString(R.string.top_popup_default_content), text(a, R.id.tv_content));
        }
    }

    @Test
    public void tapOpensRouteActivity() {
        AppTestSupport.server();
        TopPopupActivity a = open();
        // Opening the popup stored a show time.
        assertTrue(takeLastShow() > 0);
        android.view.View card = a.findViewById(R.id.ad_view);
        // A down and an up at the same point act as a tap on the card.
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(RouteActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The tap stores a new show time, since the one from opening was cleared.
        assertTrue(takeLastShow() > 0);
    }

    @Test
    public void keyAndTimeoutDismissAfterAnimation() {
        AppTestSupport.server();
        long t0 = SystemClock.uptimeMillis();
        TopPopupActivity late = open();
        TopPopupActivity key = open();
        takeLastShow();
        long t1 = SystemClock.uptimeMillis();
        // Back starts an exit animation rather than finishing at once.
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(key.isFinishing());
        // Animations advance the looper clock frame by frame while they run.
        idle(0);
        // Finishing only after the drain, with at least 1000 ms gone since the key press, shows
        // the animation ran first.
        assertTrue(key.isFinishing());
        assertTrue(SystemClock.uptimeMillis() - t1 >= 1000);
        // Dismissing with back stores a show time as well.
        assertTrue(takeLastShow() > 0);
        // late was opened first and stays open 8500 ms after this point. One more second closes it
        // by timeout, at least 11000 ms after t0.
        idle(8500);
        assertFalse(late.isFinishing());
        idle(1000);
        assertTrue(late.isFinishing());
        assertTrue(SystemClock.uptimeMillis() - t0 >= 11000);
    }
}
