/*
 * Declares the Retrofit endpoints of the ad server, and the HostConfig annotation carries the
 * release and test base URLs and a dynamic host key. Callers supply the User-Agent header and a
 * shared parameter map, and each call adds its own parameters to it.
 */
package com.dratetia.support.ad.request;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Query;

import com.dratetia.support.ad.model.AdList;
import com.dratetia.support.ad.model.AdPackages;
import com.dratetia.support.network.HostConfig;

import java.util.Map;

@HostConfig(signMethod = 3, releaseUrl = "https://msg.adserver.example/", testUrl = "http://msg-test.adserver.example/", dynamicHostKey = "advert")
public interface AdApi {

    /**
     * The common parameters come from the map, while zone ids, preloaded keys and app keys go out
     * as separate query parameters.
     */
    @GET("msg/supplier/msgs")
    Call<AdList> getSupplierMsgs(@Header("User-Agent") String userAgent, @QueryMap Map<String, String> params, @Query("zoneIds") String zoneIds, @Query("preloadedKeys") String preloadedKeys, @Query("appKeys") String appKeys);

    /**
     * Sent as a form-encoded body, and the reply is returned as an unparsed string.
     */
    @POST("adapi/screen")
    @FormUrlEncoded
    Call<String> getScreenAds(@Header("User-Agent") String userAgent, @FieldMap Map<String, String> params, @Field("zoneIds") String zoneIds, @Field("sdkExt") String sdkExt, @Field("imageURL") String imageURL);

    @GET("msg/get_msg")
    Call<String> getMessages(@Header("User-Agent") String userAgent, @QueryMap Map<String, String> params);

    @GET("adapi/packages")
    Call<AdPackages> getPackages();
}
