// Stands in for the Kuaishou ad SDK's video play settings (com.kwad.sdk.api.KsVideoPlayConfig).
// The stand-in's dialog plays no sound; the setting is only kept.
package com.kwad.sdk.api;

public final class KsVideoPlayConfig {
    final boolean videoSoundEnable;

    private KsVideoPlayConfig(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }

    public static final class Builder {
        private boolean videoSoundEnable;

        public Builder videoSoundEnable(boolean enable) {
            this.videoSoundEnable = enable;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(videoSoundEnable);
        }
    }
}
