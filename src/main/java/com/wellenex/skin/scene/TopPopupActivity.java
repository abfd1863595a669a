package com.wellenex.skin.scene;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Hosts the top popup; the fragment finishes this activity when it is dismissed.
 */
public class TopPopupActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new NewsTopLocalStyleFragment())
                    .commit();
        }
    }
}
