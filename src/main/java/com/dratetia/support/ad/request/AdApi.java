package com.dratetia.support.ad.request;

import OooOO0O.o0O0O00.OooOOO;
import OooOO0O.o0O0O00.o000oOoO;
import OooOO0O.o0O0O00.o00oO0o;
import OooOO0O.o0O0O00.oo000o;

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
    @OooOO0O.o0O0O00.OooOO0_2("msg/supplier/msgs")
    OooOO0O.OooO0o_2<AdList> getSupplierMsgs(@OooOOO("User-Agent") String str, @o00oO0o Map<String, String> map, @oo000o("zoneIds") String str2, @oo000o("preloadedKeys") String str3, @oo000o("appKeys") String str4);

    /**
     * This call and getMessages return the raw body as a String, not a parsed model.
     */
    @o000oOoO("adapi/screen")
    @OooOO0O.o0O0O00.OooO_2
    OooOO0O.OooO0o_2<String> getScreenAds(@OooOOO("User-Agent") String str, @OooOO0O.o0O0O00.OooO0o_2 Map<String, String> map, @OooOO0O.o0O0O00.OooO0OO("zoneIds") String str2, @OooOO0O.o0O0O00.OooO0OO("sdkExt") String str3, @OooOO0O.o0O0O00.OooO0OO("imageURL") String str4);

    @OooOO0O.o0O0O00.OooOO0_2("msg/get_msg")
    OooOO0O.OooO0o_2<String> getMessages(@OooOOO("User-Agent") String str, @o00oO0o Map<String, String> map);

    @OooOO0O.o0O0O00.OooOO0_2("adapi/packages")
    OooOO0O.OooO0o_2<AdPackages> getPackages();
}
