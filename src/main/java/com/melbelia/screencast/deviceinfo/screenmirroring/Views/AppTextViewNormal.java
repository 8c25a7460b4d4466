/*
 * TextView that loads the AAGWISFR.TTF font from the app assets in each of its three constructors
 * and applies it in normal style.
 */
package com.melbelia.screencast.deviceinfo.screenmirroring.Views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class AppTextViewNormal extends TextView
{
    public AppTextViewNormal(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        init();
    }

    public AppTextViewNormal(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init();
    }

    public AppTextViewNormal(Context context)
    {
        super(context);

        init();
    }

    /**
     * Runs after super in every constructor, so getContext already returns the view's context.
     */
    public void init()
    {
        // A new Typeface is loaded from the assets for each view instance, and a missing asset
        // makes createFromAsset throw.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "AAGWISFR.TTF");
        setTypeface(tf, Typeface.NORMAL);
    }

}
