package com.google.android.gms.ads;

/** Stand-in for the ads SDK's video options; ads here carry no video, so nothing is kept. */
public class VideoOptions {

    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
