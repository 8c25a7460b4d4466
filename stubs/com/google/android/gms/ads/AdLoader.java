package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in for the ads SDK's native ad loader. There is no ad network here: a load reports a
 * network error to the AdListener, unless an ad was handed to {@link #serve}; the next load then
 * delivers that ad, once, to the forUnifiedNativeAd listener.
 */
public class AdLoader {

    private static UnifiedNativeAd servedAd;

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    /** The host's part: the ad that the next load receives. */
    public static void serve(UnifiedNativeAd ad) {
        servedAd = ad;
    }

    public void loadAd(AdRequest request) {
        UnifiedNativeAd ad = servedAd;
        servedAd = null;
        if (ad != null && nativeAdListener != null) {
            nativeAdListener.onUnifiedNativeAdLoaded(ad);
        } else if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        }
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * This stub ignores the context and ad unit; the real builder loads ads for that unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
