package com.wellenex.skin.bean;

public final class AdApkInfo {
    private String appDesc;
    private String ocpcTitle;

    public String getAppDesc() {
        return appDesc;
    }

    public String getOcpcTitle() {
        return ocpcTitle;
    }
}
