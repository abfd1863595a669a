package com.dratetia.support.ad.request;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Query;

import com.dratetia.support.ad.model.AdList;
import com.dratetia.support.ad.model.AdPackages;
import com.dratetia.support.network.HostConfig;

import java.util.Map;

/**
 * The paths below are resolved against the host chosen by this annotation: the release or test
 * URL, or the dynamic host under the "advert" key.
 */
@HostConfig(signMethod = 3, releaseUrl = "https://msg.adserver.example/", testUrl = "http://msg-test.adserver.example/", dynamicHostKey = "advert")
public interface AdApi {

    /**
     * The quoted query names are what the server receives. Renaming the Java parameters is
     * harmless, but changing these strings changes the request.
     */
    @retrofit2.http.GET("msg/supplier/msgs")
    retrofit2.Call<AdList> getSupplierMsgs(@Header("User-Agent") String userAgent, @QueryMap Map<String, String> params, @Query("zoneIds") String zoneIds, @Query("preloadedKeys") String preloadedKeys, @Query("appKeys") String appKeys);

    /**
     * This call and getMessages return the raw body as a String, not a parsed model.
     */
    @POST("adapi/screen")
    @retrofit2.http.FormUrlEncoded
    retrofit2.Call<String> getScreenAds(@Header("User-Agent") String userAgent, @retrofit2.http.FieldMap Map<String, String> params, @retrofit2.http.Field("zoneIds") String zoneIds, @retrofit2.http.Field("sdkExt") String sdkExt, @retrofit2.http.Field("imageURL") String imageURL);

    @retrofit2.http.GET("msg/get_msg")
    retrofit2.Call<String> getMessages(@Header("User-Agent") String userAgent, @QueryMap Map<String, String> params);

    @retrofit2.http.GET("adapi/packages")
    retrofit2.Call<AdPackages> getPackages();
}
