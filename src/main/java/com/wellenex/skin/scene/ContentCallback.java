/*
 * Handles the reply to the fragment's content request. When the body and its info list are both
 * non-null, the list and this callback go to a ContentUpdater, posted on the fragment's
 * main-looper handler so that the views change on the UI thread; any other reply changes nothing.
 */
package com.wellenex.skin.scene;

import com.wellenex.skin.bean.AdApkInfo;
import com.wellenex.skin.bean.NewsTopLocalBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ContentCallback implements Callback<NewsTopLocalBean> {
    final NewsTopLocalStyleFragment owner;

    ContentCallback(NewsTopLocalStyleFragment fragment) {
        this.owner = fragment;
    }

    @Override 
    public void onResponse(Call<NewsTopLocalBean> call, Response<NewsTopLocalBean> response) {
        NewsTopLocalBean bean = response.body();
        if (bean != null) {
            List<AdApkInfo> list = bean.getInfo();
            if (list != null) {
                // An empty list is still posted, and ContentUpdater returns early for it.
                this.owner.getHandler().post(new ContentUpdater(list, this));
            }
        }
    }

    @Override 
    public void onFailure(Call<NewsTopLocalBean> call, Throwable t) {
        // Failures are ignored; the popup keeps its default texts.
    }
}
