package com.google.android.gms.ads;

/** Stand-in for the ads SDK's video controller; ads here carry no video, so no callback is made. */
public class VideoController {

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
