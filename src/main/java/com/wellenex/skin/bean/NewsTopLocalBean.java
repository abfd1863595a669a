package com.wellenex.skin.bean;

import java.util.List;

public final class NewsTopLocalBean {
    private List<AdApkInfo> info;

    public List<AdApkInfo> getInfo() {
        return info;
    }
}
