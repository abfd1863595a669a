package com.dratetia.support.ad.request;

import com.dratetia.support.ad.model.AdResult;

public interface AdCallback {
    void onSuccess(AdResult result);

    void onFailure();
}
