// Stand-in for the Tongdun device-fingerprint SDK (cn.tongdun.android.shell.FMAgent): only the members
// the app calls. Each init makes a fresh device token ("blackbox", prefixed by the env) and hands it to
// the callback later on the main looper; onEvent gives the current token.
package cn.tongdun.android.shell;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class FMAgent {
    public static final String ENV_SANDBOX = "sandbox";
    public static final String ENV_PRODUCTION = "production";

    private static volatile String blackbox;

    public interface InitCallback {
        void onInited(String blackbox);
    }

    private FMAgent() {
    }

    public static void initWithCallback(Context context, String env, InitCallback callback) {
        String token = env + ":" + UUID.randomUUID().toString().replace("-", "");
        blackbox = token;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onInited(token));
        }
    }

    public static String onEvent(Context context) {
        if (blackbox == null) {
            blackbox = ENV_PRODUCTION + ":" + UUID.randomUUID().toString().replace("-", "");
        }
        return blackbox;
    }
}
