package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the ads SDK's banner view: a View that keeps its size, unit and last request. */
public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** With no ad network here the request is only kept. */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public AdRequest getAdRequest() {
        return request;
    }

    /** Nothing is held here to release. */
    public void destroy() {
    }
}
