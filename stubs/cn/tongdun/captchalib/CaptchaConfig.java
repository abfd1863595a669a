// Stand-in for the Tongdun captcha SDK's configuration (cn.tongdun.captchalib.CaptchaConfig): only the
// builder members the app calls.
package cn.tongdun.captchalib;

public final class CaptchaConfig {
    final String appName;
    final String partnerCode;
    final boolean hideWebCloseButton;

    private CaptchaConfig(Builder builder) {
        appName = builder.appName;
        partnerCode = builder.partnerCode;
        hideWebCloseButton = builder.hideWebCloseButton;
    }

    public static final class Builder {
        private String appName;
        private String partnerCode;
        private boolean hideWebCloseButton;

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder hideWebCloseButton(boolean hide) {
            this.hideWebCloseButton = hide;
            return this;
        }

        public CaptchaConfig build() {
            return new CaptchaConfig(this);
        }
    }
}
