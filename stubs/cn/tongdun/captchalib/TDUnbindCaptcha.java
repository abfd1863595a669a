// Stand-in for the Tongdun captcha SDK's entry (cn.tongdun.captchalib.TDUnbindCaptcha): puts a plain
// "verify" button into the container and calls onReady; a tap gives onSuccess with a fresh token.
// A blank partner code gives onFailed instead.
package cn.tongdun.captchalib;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.UUID;

public final class TDUnbindCaptcha {
    private static final int ERROR_PARTNER_CODE = 1;

    private TDUnbindCaptcha() {
    }

    public static void init(Activity activity, CaptchaConfig config, FrameLayout container, FMCaptchaCallBack callBack) {
        if (config.partnerCode == null || config.partnerCode.trim().isEmpty()) {
            callBack.onFailed(ERROR_PARTNER_CODE, "captcha: partner code is blank");
            return;
        }
        Button button = new Button(activity);
        button.setText("verify");
        button.setOnClickListener(v -> callBack.onSuccess(UUID.randomUUID().toString()));
        container.removeAllViews();
        container.addView(button);
        callBack.onReady();
    }
}
