/*
 * Keeps a cached device blackbox string from the FMAgent SDK fresh on a repeating timer.
 * startTDTask starts the SDK with a callback that overwrites the shared static tddid, then
 * schedules itself again on a main-looper Handler. updateTDDID runs a single refresh with no
 * rescheduling. getTddid returns the cached value, or calls FMAgent.onEvent while nothing is
 * cached. Test builds use the sandbox environment and all other builds use production.
 */
package org.cocos2dx.javascript.utils;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;

import cn.tongdun.android.shell.FMAgent;

import org.cocos2dx.javascript.CustomApplication;
import org.cocos2dx.javascript.extra.OnlineParamDefine;

/**
 * 同盾设备指纹（blackbox）定时刷新辅助类
 */
public final class TDUpateHelper {

    public static final TDUpateHelper INSTANCE = new TDUpateHelper();
    private static final Handler tdHandler = new Handler(Looper.getMainLooper());
    /**
     * Empty until the first init callback arrives.
     */
    private static String tddid = "";

    private TDUpateHelper() {

    }

    public final String getTddid() {
        if (StringsKt.isBlank(tddid)) {
            return FMAgent.onEvent(CustomApplication.Companion.getApp());
        } else {
            return tddid;
        }
    }

    public final void startTDTask(CustomApplication customApplication) {
        Intrinsics.checkNotNullParameter(customApplication, "customApplication");
        if (CustomApplication.Companion.isTest()) {
            FMAgent.initWithCallback(customApplication, FMAgent.ENV_SANDBOX, blackbox -> tddid = blackbox);
        } else {
            FMAgent.initWithCallback(customApplication, FMAgent.ENV_PRODUCTION, blackbox -> tddid = blackbox);
        }
        // Clearing pending posts first means repeated external calls leave only one scheduled
        // refresh.
        tdHandler.removeCallbacksAndMessages(null);
        // The interval is in seconds, so the default 120 gives a 120000 ms delay.
        tdHandler.postDelayed(() -> INSTANCE.startTDTask(customApplication), getUpdateInterval() * 1000L);
    }

    public final void updateTDDID() {
        if (CustomApplication.Companion.isTest()) {
            FMAgent.initWithCallback(CustomApplication.Companion.getApp(), FMAgent.ENV_SANDBOX, blackbox -> tddid = blackbox);
        } else {
            FMAgent.initWithCallback(CustomApplication.Companion.getApp(), FMAgent.ENV_PRODUCTION, blackbox -> tddid = blackbox);
        }
    }

    private final void setUpdateInterval(int interval) {
    }

    /**
     * 刷新间隔（秒），在线参数缺失、为空或解析失败时使用 120
     */
    private final int getUpdateInterval() {
        try {
            String updateTDDIDInterval = OnlineParamDefine.getOnlineParams("td_did_update_interval");
            if (updateTDDIDInterval != null && !StringsKt.isBlank(updateTDDIDInterval)) {
                // Untrimmed values such as " 60" fail to parse, so 120 is used instead.
                return Integer.parseInt(updateTDDIDInterval);
            }
        } catch (Throwable e) {
        }
        return 120;
    }
}
