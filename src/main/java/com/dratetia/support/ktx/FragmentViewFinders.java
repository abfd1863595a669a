/*
 * Supplies a read-only Kotlin property delegate that finds a View by id inside a Fragment's view;
 * FragmentViewProperty does the lookup, the caching and the lifecycle check.
 */
package com.dratetia.support.ktx;

import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

public final class FragmentViewFinders {

    public static final FragmentViewFinders instance = new FragmentViewFinders();

    private FragmentViewFinders() {
    }

    /**
     * Fragment 中使用 viewId 的代理类
     */
    public static <T extends View> ReadOnlyProperty<Object, T> viewFinder(final Fragment fragment, final @IdRes int id) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return new FragmentViewProperty(fragment, id);
    }
}
