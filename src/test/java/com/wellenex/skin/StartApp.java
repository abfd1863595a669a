/*
 * Runs the app under Robolectric and prints its name, the launcher activity and its title, the
 * server URL, and the top popup's texts. The popup's content starts as the default string. The
 * wait polls until the server answer replaces it and throws after five seconds if it never does.
 */
package com.wellenex.skin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.wellenex.skin.activity.RouteActivity;
import com.wellenex.skin.scene.TopPopupActivity;

import org.cocos2dx.javascript.CustomApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): boots the app under Robolectric and prints what it shows. Not a test:
 * surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        CustomApplication app = CustomApplication.Companion.getApp();
        // Robolectric has already created the app; this only reads it and its app_name string.
        System.out.println("Started " + app.getClass().getName() + " (" + app.getString(R.string.app_name) + ")");
        Activity route = Robolectric.buildActivity(RouteActivity.class).setup().get();
        System.out.println("Launcher " + route.getLocalClassName() + " shows \"" + route.getTitle() + "\"");
        System.out.println("Stand-in server at " + AppTestSupport.server().url());
        Activity popup = Robolectric.buildActivity(TopPopupActivity.class).setup().get();
        TextView content = popup.findViewById(R.id.tv_content);
        String defaultText = popup.getString(R.string.top_popup_default_content);
        // Each poll also drains the main looper, which lets the popup's callback update the view.
        AppTestSupport.await(() -> !content.getText().toString().equals(defaultText));
        System.out.println("Top popup: " + ((TextView) popup.findViewById(R.id.tv_title)).getText()
                + " | " + ((TextView) popup.findViewById(R.id.tv_content_title)).getText()
                + " | " + content.getText());
        // A final drain runs anything the popup posted before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
