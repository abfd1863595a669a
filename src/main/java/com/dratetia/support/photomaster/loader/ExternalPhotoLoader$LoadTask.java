package com.dratetia.support.photomaster.loader;

import android.app.Application;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Copies each Uri into the cache in the background, then hands the paths of the copies that
 * succeeded, in the given order, to onComplete on the main looper.
 */
final class ExternalPhotoLoader$LoadTask implements Runnable {
    private final List<? extends Uri> externalFiles;
    private final Application application;
    private final Function1<? super ArrayList<String>, Unit> onComplete;

    ExternalPhotoLoader$LoadTask(List<? extends Uri> externalFiles, Application application,
                                 Function1<? super ArrayList<String>, Unit> onComplete) {
        this.externalFiles = externalFiles;
        this.application = application;
        this.onComplete = onComplete;
    }

    @Override
    public void run() {
        PhotoCache cache = ExternalPhotoLoader.access$getCache$p(ExternalPhotoLoader.instance);
        final ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : externalFiles) {
            String path = cache.save(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        ExternalPhotoLoader.access$getHandler(ExternalPhotoLoader.instance).post(() -> onComplete.invoke(paths));
    }
}
