package com.wellenex.skin.api;

import com.dratetia.support.network.HostConfig;
import com.wellenex.skin.bean.NewsTopLocalBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

@HostConfig(releaseUrl = "https://content.example/", testUrl = "http://content-test.example/", dynamicHostKey = "content")
public interface ContentService {

    @GET("content/top_local")
    Call<NewsTopLocalBean> getContent(@Query("packageName") String packageName);
}
