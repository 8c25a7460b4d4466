/*
 * A TextView whose typeface is read from a font file in the app's assets, at
 * Constant.roboto_font_path, instead of the system default.
 */
package com.melbelia.screencast.deviceinfo.screenmirroring.Views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melbelia.screencast.deviceinfo.screenmirroring.Utils.Constant;

public class AppTextView extends TextView
{
    /**
     * Each constructor runs init so the Roboto font is set however the view is created.
     */
    public AppTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        init();
    }

    public AppTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init();
    }

    public AppTextView(Context context)
    {
        super(context);

        init();
    }

    public void init()
    {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), Constant.roboto_font_path);
        // NORMAL style applies no synthetic bold or italic on top of the asset font; the font test
        // expects getStyle() to be NORMAL for this view.
        setTypeface(tf, Typeface.NORMAL);
    }

}
