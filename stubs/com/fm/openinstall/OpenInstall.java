// Stand-in for the OpenInstall SDK (com.fm.openinstall.OpenInstall): getInstall answers each adapter
// once, on the main thread, with the install data handed by setInstallData; with none handed it never
// answers (adapters wait until data is handed).
package com.fm.openinstall;

import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

import java.util.ArrayList;
import java.util.List;

public final class OpenInstall {
    private static final List<AppInstallAdapter> waiting = new ArrayList<>();
    private static String installData;

    private OpenInstall() {
    }

    public static synchronized void getInstall(AppInstallAdapter adapter) {
        if (installData == null) {
            waiting.add(adapter);
        } else {
            answer(adapter, installData);
        }
    }

    /**
     * Not part of the SDK: runs and tests hand the install data here (null = none handed, and the
     * adapters still waiting, from an earlier app start, are dropped).
     */
    public static synchronized void setInstallData(String data) {
        installData = data;
        if (data != null) {
            for (AppInstallAdapter adapter : waiting) {
                answer(adapter, data);
            }
        }
        waiting.clear();
    }

    private static void answer(AppInstallAdapter adapter, String data) {
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstall(new AppData(data)));
    }
}
