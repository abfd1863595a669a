/*
 * Fills the popup's content title and body from one randomly chosen entry of the fetched list,
 * reaching the fragment through the callback's owner field.
 */
package com.wellenex.skin.scene;

import com.wellenex.skin.bean.AdApkInfo;

import java.util.List;

import kotlin.random.Random;

final class ContentUpdater implements Runnable {
    final List<AdApkInfo> data;
    final ContentCallback owner;

    @Override 
    public final void run() {
        // Kotlin's nextInt(until) throws when until is zero, so an empty list has to stop here.
        if (this.data.isEmpty()) {
            return;
        }
        int index = Random.Default.nextInt(this.data.size());
        if (index < this.data.size()) {
            this.owner.owner.getTvContent().setText(this.data.get(index).getAppDesc());
            this.owner.owner.getTvContentTitle().setText(this.data.get(index).getOcpcTitle());
        }
    }

    ContentUpdater(List<AdApkInfo> list, ContentCallback callback) {
        this.data = list;
        this.owner = callback;
    }
}
