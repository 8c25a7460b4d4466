package com.google.android.gms.ads;

/** Stand-in for the ads SDK's listener: told when an ad request fails. */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}
