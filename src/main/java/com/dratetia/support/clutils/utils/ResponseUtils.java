package com.dratetia.support.clutils.utils;

import okhttp3.Response;

public final class ResponseUtils {

    private ResponseUtils() {
    }

    public static void close(Response response) {
        try {
            if (response != null) {
                response.close();
            }
        } catch (Exception ignored) {
        }
    }
}
