/*
 * Finds a Fragment's child View by id on the first read and caches it. It watches the fragment's
 * view-lifecycle-owner LiveData so the cached View is dropped when the view is destroyed. Reads
 * are allowed only while a view lifecycle owner is present, which is between onCreateView and
 * onDestroyView.
 */
package com.dratetia.support.ktx;

import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * Fragment 中使用的 View 的 viewId 的代理类
 */
final class FragmentViewProperty<V, T extends View> implements ReadOnlyProperty<V, T> {
    private final Fragment fragment;
    private final int viewId;
    private LifecycleOwner lifecycleOwner;
    private T cachedView;

    public FragmentViewProperty(Fragment fragment, @IdRes int viewId) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.viewId = viewId;

        // Registered in the constructor so lifecycleOwner follows the fragment from the moment the
        // delegate exists. A null owner means the view is gone, so the cached View is cleared
        // before a new view can be built.
        fragment.getViewLifecycleOwnerLiveData().observeForever(new Observer<LifecycleOwner>() {
            @Override
            public final void onChanged(LifecycleOwner owner) {
                if (owner == null) {
                    cachedView = null;
                }
                lifecycleOwner = owner;
            }
        });
    }

    @Override
    public T getValue(V thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        if (lifecycleOwner == null) {
            throw new IllegalStateException("value is only accessible between " +
                    "onCreateView and onDestroyView");
        }
        // After the first lookup, later reads reuse the cached View. requireView() throws
        // IllegalStateException if the fragment has no view at that moment.
        final T view = cachedView != null ? cachedView : fragment.requireView().findViewById(viewId);
        cachedView = view;
        Intrinsics.checkNotNullExpressionValue(view, "fragment.requireView()" +
                ".f\u2026T>(id)" +
                ".also { view = it }");

        return view;
    }
}
