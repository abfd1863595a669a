package com.dratetia.support.photomaster.loader;

import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import android.app.Application;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * 外拍图片加载器
 */
public final class ExternalPhotoLoader {
    public static final ExternalPhotoLoader instance = new ExternalPhotoLoader();
    static final KProperty[] properties;
    private static final kotlin.Lazy handlerHolder;
    private static PhotoCache cache;

    static {
        PropertyReference1Impl handlerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExternalPhotoLoader.class), "handler", "getHandler()Landroid/os/Handler;");
        Reflection.property1(handlerProperty);
        properties = new KProperty[]{handlerProperty};
        handlerHolder = LazyKt.lazy(ExternalPhotoLoader$HandlerFactory.INSTANCE);
    }

    private ExternalPhotoLoader() {
    }

    public static final PhotoCache access$getCache$p(ExternalPhotoLoader loader) {
        PhotoCache photoCache = cache;
        if (photoCache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cache");
            throw null;
        }
        return photoCache;
    }

    public static final Handler access$getHandler(ExternalPhotoLoader loader) {
        return loader.getHandlerInstance();
    }

    /**
     * 在后台加载外拍图片，完成后回调
     *
     * @param application   上下文
     * @param externalFiles 外拍图片uri
     * @param onComplete    加载完成后，的回调
     */
    public final void loadExternalPhotos(Application application, List<? extends Uri> externalFiles,
                                         Function1<? super ArrayList<String>, Unit> onComplete) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(externalFiles, "externalFiles");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");

        if (cache == null) {
            cache = new PhotoCache(application);
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new ExternalPhotoLoader$LoadTask(externalFiles, application, onComplete));
    }

    private final Handler getHandlerInstance() {
        kotlin.Lazy holder = handlerHolder;
        KProperty property = properties[0];
        return (Handler) holder.getValue();
    }
}
