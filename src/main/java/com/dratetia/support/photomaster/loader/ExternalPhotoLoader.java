/*
 * Copies photo Uris into a PhotoCache on a background pool and delivers the saved paths on the
 * main thread. loadExternalPhotos creates the shared cache on first use and then queues a LoadTask
 * on AsyncTask's thread pool. The task reads the cache through getCache, saves each Uri and posts
 * the collected paths through a main-looper Handler that is created lazily.
 */
package com.dratetia.support.photomaster.loader;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.app.Application;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 外拍图片加载器
 */
public final class ExternalPhotoLoader {
    public static final ExternalPhotoLoader instance = new ExternalPhotoLoader();
    private static final Lazy<Handler> handlerHolder;
    /**
     * Set by the first loadExternalPhotos call from that call's Application and kept for every
     * later call; getCache throws if it is read before then.
     */
    private static PhotoCache cache;

    static {
        handlerHolder = LazyKt.lazy(HandlerFactory.INSTANCE);
    }

    private ExternalPhotoLoader() {
    }

    /**
     * Reads the static cache field. If the field is still unset, it raises Kotlin's
     * uninitialized-property exception; the throw null after that call is never reached, because
     * the call always throws.
     */
    public static final PhotoCache getCache(ExternalPhotoLoader loader) {
        PhotoCache photoCache = cache;
        if (photoCache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cache");
            throw null;
        }
        return photoCache;
    }

    public static final Handler getHandler(ExternalPhotoLoader loader) {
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

        // The cache is created before the task is queued, so LoadTask can read it through getCache
        // without hitting the uninitialized case.
        if (cache == null) {
            cache = new PhotoCache(application);
        }
        // Uses AsyncTask's process-wide pool, so this work shares threads with every other use of
        // that executor.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new LoadTask(externalFiles, application, onComplete));
    }

    private final Handler getHandlerInstance() {
        return handlerHolder.getValue();
    }

    static final class HandlerFactory extends Lambda<Handler> implements Function0<Handler> {
        public static final HandlerFactory INSTANCE = new HandlerFactory();

        HandlerFactory() {
            super(0);
        }

        @Override
        public final Handler invoke() {
            // Bound to the main looper so onComplete runs on the UI thread, whichever pool thread
            // loaded the photos.
            return new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Copies each Uri into the cache in the background, then hands the paths of the copies that
     * succeeded, in the given order, to onComplete on the main looper.
     */
    static final class LoadTask implements Runnable {
        private final List<? extends Uri> externalFiles;
        private final Application application;
        private final Function1<? super ArrayList<String>, Unit> onComplete;

        LoadTask(List<? extends Uri> externalFiles, Application application,
                 Function1<? super ArrayList<String>, Unit> onComplete) {
            this.externalFiles = externalFiles;
            this.application = application;
            this.onComplete = onComplete;
        }

        @Override
        public void run() {
            PhotoCache cache = ExternalPhotoLoader.getCache(ExternalPhotoLoader.instance);
            final ArrayList<String> paths = new ArrayList<>();
            for (Uri uri : externalFiles) {
                String path = cache.save(uri);
                if (path != null) {
                    paths.add(path);
                }
            }
            // The same list is posted whatever the outcome, so onComplete receives an empty
            // ArrayList when the input is empty or no Uri could be saved.
            ExternalPhotoLoader.getHandler(ExternalPhotoLoader.instance).post(() -> onComplete.invoke(paths));
        }
    }
}
