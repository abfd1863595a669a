package com.dratetia.support.ad.request;

import com.dratetia.support.ad.model.AdResult;

/**
 * Delivers a fetched result on the main thread, unless the task's callback was cleared meanwhile.
 */
final class ResultRunnable implements Runnable {
    private final AdResult result;
    private final AdFetchTask task;

    ResultRunnable(AdResult result, AdFetchTask task) {
        this.result = result;
        this.task = task;
    }

    @Override
    public void run() {
        AdCallback callback = AdFetchTask.getCallback(task);
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
