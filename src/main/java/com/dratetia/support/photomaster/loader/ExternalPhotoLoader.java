package com.dratetia.support.photomaster.loader;

import OooO.OooOO0O_2;
import OooO.o00000.OooOOO;
import OooO.o000OOo.OooO0OO.OooOo;
import OooO.o000OOo.OooO0Oo.o000;
import OooO.o000OOo.OooO0Oo.o0000Ooo;
import OooO.o000OOo.OooO0Oo.o000O0O0;
import OooO.o00oO0o;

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
    static final OooOOO[] properties;
    private static final OooO.OooO_2 handlerHolder;
    private static PhotoCache cache;

    static {
        o000 handlerProperty = new o000(o000O0O0.OooO0O0(ExternalPhotoLoader.class), "handler", "getHandler()Landroid/os/Handler;");
        o000O0O0.OooO0oO(handlerProperty);
        properties = new OooOOO[]{handlerProperty};
        handlerHolder = OooOO0O_2.OooO0O0(ExternalPhotoLoader$HandlerFactory.INSTANCE);
    }

    private ExternalPhotoLoader() {
    }

    public static final PhotoCache access$getCache$p(ExternalPhotoLoader loader) {
        PhotoCache photoCache = cache;
        if (photoCache == null) {
            o0000Ooo.OooOo00("cache");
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
                                         OooOo<? super ArrayList<String>, o00oO0o> onComplete) {
        o0000Ooo.OooO0o(application, "application");
        o0000Ooo.OooO0o(externalFiles, "externalFiles");
        o0000Ooo.OooO0o(onComplete, "onComplete");

        if (cache == null) {
            cache = new PhotoCache(application);
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new ExternalPhotoLoader$LoadTask(externalFiles, application, onComplete));
    }

    private final Handler getHandlerInstance() {
        OooO.OooO_2 holder = handlerHolder;
        OooOOO property = properties[0];
        return (Handler) holder.getValue();
    }
}
