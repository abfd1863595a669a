// Stand-in for the Tongdun captcha SDK's callback (cn.tongdun.captchalib.FMCaptchaCallBack).
package cn.tongdun.captchalib;

public interface FMCaptchaCallBack {
    void onSuccess(String token);

    void onFailed(int code, String message);

    void onReady();
}
