// Stands in for the Pangolin ad SDK's splash ad (com.bytedance.sdk.openadsdk.TTSplashAd).
// The project only keeps the loaded ad; it calls no member of it.
package com.bytedance.sdk.openadsdk;

public final class TTSplashAd {
    TTSplashAd() {
    }
}
