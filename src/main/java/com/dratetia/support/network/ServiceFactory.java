package com.dratetia.support.network;

import com.dratetia.support.ad.utils.MainHandler;
import com.dratetia.support.ad.utils.UrlHelper;
import com.dratetia.support.clutils.utils.DebugUtils;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ServiceFactory {
    private static final OkHttpClient client = new OkHttpClient();

    private ServiceFactory() {
    }

    public static <T> T create(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl(service.getAnnotation(HostConfig.class)))
                .client(client)
                // answers on the main looper, as Retrofit does on a device
                .callbackExecutor(MainHandler.getHandler()::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    /**
     * The dynamic host stored under the service's key wins; otherwise the test URL in a debug
     * build and the release URL in any other.
     */
    static String baseUrl(HostConfig config) {
        String host = config.dynamicHostKey().isEmpty() ? null : UrlHelper.instance.getDynamicHost(config.dynamicHostKey());
        if (host != null) {
            return host;
        }
        return DebugUtils.isDebug() ? config.testUrl() : config.releaseUrl();
    }
}
