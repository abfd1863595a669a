package com.dratetia.support.opt.report;

import com.dratetia.support.ad.request.AdApi;
import com.dratetia.support.network.ServiceFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdReporter$ApiFactory extends Lambda<AdApi> implements Function0<AdApi> {
    public static final AdReporter$ApiFactory INSTANCE = new AdReporter$ApiFactory();

    AdReporter$ApiFactory() {
        super(0);
    }

    @Override
    public final AdApi invoke() {
        return ServiceFactory.create(AdApi.class);
    }
}
