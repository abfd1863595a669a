// Stands in for the Pangolin ad SDK's express (banner / native) ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd).
// The project only keeps the loaded ad; it calls no member of it.
package com.bytedance.sdk.openadsdk;

public final class TTNativeExpressAd {
    TTNativeExpressAd() {
    }
}
