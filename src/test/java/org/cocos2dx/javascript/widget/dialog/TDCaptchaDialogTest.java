/*
 * Checks TDCaptchaDialog inside a Robolectric FragmentActivity, where the TDUnbindCaptcha stub
 * puts a "verify" button into the dialog's container. The two Kotlin callbacks passed to
 * newInstance write into got[0]: the token on success, or "canceled" on close. show builds the
 * host, shows the dialog and idles the main looper, so tests can read the dialog's views at once.
 * The tests cover how tips are shown, close and verify both dismissing, views being unreachable
 * after dismissal, and the dialog with its callbacks surviving recreation of the activity.
 */
package org.cocos2dx.javascript.widget.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.wellenex.skin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class TDCaptchaDialogTest {
    /**
     * A one-element array lets the lambdas store a result that the test can read.
     */
    private final String[] got = {null};
    private ActivityController<FragmentActivity> host;

    private TDCaptchaDialog show(String tips) {
        TDCaptchaDialog d = TDCaptchaDialog.Companion.newInstance(tips,
                t -> { got[0] = t; return Unit.INSTANCE; },
                () -> { got[0] = "canceled"; return Unit.INSTANCE; });
        // setup drives the activity to resumed, so the fragment manager can take the dialog.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        d.show(host.get().getSupportFragmentManager());
        // Runs the pending show transaction; until it runs, the dialog has no view and requireView
        // throws.
        shadowOf(getMainLooper()).idle();
        return d;
    }

    @Test
    public void tipsShownAndCloseCancels() {
        TDCaptchaDialog d = show("Slide to verify");
        TextView tips = d.requireView().findViewById(R.id.tv_captcha_tips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals("Slide to verify", tips.getText().toString());
        // The close icon cancels and dismisses; the idle that follows completes the dismissal.
        d.requireView().findViewById(R.id.iv_close).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("canceled", got[0]);
        assertFalse(d.isAdded());
    }

    @Test
    public void blankTipsHiddenAndVerifyHandsTheToken() throws Exception {
        TDCaptchaDialog d = show(" ");
        // A tip of only a space counts as blank, so the tips view is hidden.
        assertEquals(View.GONE, d.requireView().findViewById(R.id.tv_captcha_tips).getVisibility());
        // The views come through FragmentViewFinders, only while the view lives.
        Method tips = TDCaptchaDialog.class.getDeclaredMethod("getTipsTextView");
        tips.setAccessible(true);
        assertSame(d.requireView().findViewById(R.id.tv_captcha_tips), tips.invoke(d));
        ((ViewGroup) d.requireView().findViewById(R.id.fl_root)).getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        // UUID.toString gives 36 characters (32 hex digits and 4 hyphens), so the token arrives
        // unchanged.
        assertEquals(36, got[0].length()); // the captcha's fresh token
        assertFalse(d.isAdded());
        assertNull(d.getView());
        InvocationTargetException e = assertThrows(InvocationTargetException.class, () -> tips.invoke(d));
        // Reflection wraps the getter's failure on a destroyed view in InvocationTargetException;
        // the cause is IllegalStateException.
        assertEquals(IllegalStateException.class, e.getCause().getClass());
    }

    @Test
    public void recreatedActivityKeepsTheDialogAndItsCallbacks() {
        show("Slide to verify");
        // The activity is destroyed and rebuilt, and the fragment manager restores the dialog into
        // the new activity.
        host.recreate();
        shadowOf(getMainLooper()).idle();
        // host.get() now returns the new activity, and the restored dialog is its first fragment.
        TDCaptchaDialog d = (TDCaptchaDialog) host.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(d.requireDialog().isShowing());
        ((ViewGroup) d.requireView().findViewById(R.id.fl_root)).getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        // The token reaching got shows that the restored dialog still calls this test's lambdas.
        assertEquals(36, got[0].length());
    }
}
