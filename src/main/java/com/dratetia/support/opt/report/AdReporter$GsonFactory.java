package com.dratetia.support.opt.report;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdReporter$GsonFactory extends Lambda<Gson> implements Function0<Gson> {
    public static final AdReporter$GsonFactory INSTANCE = new AdReporter$GsonFactory();

    AdReporter$GsonFactory() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        return new Gson();
    }
}
