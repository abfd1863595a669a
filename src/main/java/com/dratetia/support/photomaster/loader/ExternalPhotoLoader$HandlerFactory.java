package com.dratetia.support.photomaster.loader;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExternalPhotoLoader$HandlerFactory extends Lambda<Handler> implements Function0<Handler> {
    public static final ExternalPhotoLoader$HandlerFactory INSTANCE = new ExternalPhotoLoader$HandlerFactory();

    ExternalPhotoLoader$HandlerFactory() {
        super(0);
    }

    @Override
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
