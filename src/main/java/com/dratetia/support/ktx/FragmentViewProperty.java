package com.dratetia.support.ktx;

import OooO.o00000.OooOOO;
import OooO.o000000.OooO0OO;
import OooO.o000OOo.OooO0Oo.o0000Ooo;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * Fragment 中使用的 View 的 viewId 的代理类
 */
final class FragmentViewProperty<V, T extends View> implements OooO0OO<V, T> {
    private final Fragment fragment;
    private final int viewId;
    private LifecycleOwner lifecycleOwner;
    private T cachedView;

    public FragmentViewProperty(Fragment fragment, @IdRes int viewId) {
        o0000Ooo.OooO0o0(fragment, "fragment");
        this.fragment = fragment;
        this.viewId = viewId;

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
    public T getValue(V thisRef, OooOOO<?> property) {
        o0000Ooo.OooO0o0(property, "property");
        if (lifecycleOwner == null) {
            throw new IllegalStateException("value is only accessible between " +
                    "onCreateView and onDestroyView");
        }
        final View view = cachedView != null ? cachedView : fragment.requireView().findViewById(viewId);
        cachedView = (T) view;
        o0000Ooo.OooO0Oo(view, "fragment.requireView()" +
                ".f\u2026T>(id)" +
                ".also { view = it }");

        return (T) view;
    }
}
