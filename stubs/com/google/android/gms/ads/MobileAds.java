package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google's ads SDK entry point; there is no ad network here, so nothing is set up. */
public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
