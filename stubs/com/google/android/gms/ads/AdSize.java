package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads SDK's banner size, in dp. */
public class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner as wide as asked, of the standard banner height. */
    public static AdSize getCurrentOrientationBannerAdSizeWithWidth(Context context, int width) {
        // This stub fixes the height at 50; the real SDK picks an adaptive height for the device.
        return new AdSize(width, 50);
    }
}
