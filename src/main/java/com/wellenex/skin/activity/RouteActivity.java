package com.wellenex.skin.activity;

import android.app.Activity;

/**
 * The launcher activity.
 */
public class RouteActivity extends Activity {
}
