package com.dratetia.support.ktx;

import OooO.o000000.OooO0OO;
import OooO.o000OOo.OooO0Oo.o0000Ooo;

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
    public final <T extends View> OooO0OO<Object, T> viewFinder(final Fragment $this$viewFinder, final @IdRes int id) {
        o0000Ooo.OooO0o0($this$viewFinder, "$this$viewFinder");
        return new FragmentViewProperty($this$viewFinder, id);
    }
}
