/*
 * Reports the outcome of a zone-ads request: the built ads, a failure with the requested ids, or
 * no ads at all.
 */
package com.dratetia.support.ad.load;

import com.dratetia.support.ad.data.AdData;

import java.util.List;

public interface AdLoadCallback {
    void onLoadSuccessful(List<AdData> ads);

    void onLoadFailed(String[] ids, String message, Throwable error);

    void onLoadEmpty();
}
