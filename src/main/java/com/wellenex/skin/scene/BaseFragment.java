package com.wellenex.skin.scene;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

/**
 * A fragment whose view is inflated from the given layout.
 */
public class BaseFragment extends Fragment {

    public BaseFragment(@LayoutRes int layoutId) {
        super(layoutId);
    }
}
