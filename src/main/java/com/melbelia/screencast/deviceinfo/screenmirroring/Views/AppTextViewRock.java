/*
 * TextView that loads the ROCK.TTF font from the app assets in each of its three constructors and
 * applies it through setTypeface.
 */
package com.melbelia.screencast.deviceinfo.screenmirroring.Views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class AppTextViewRock extends TextView
{
    public AppTextViewRock(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        init();
    }

    public AppTextViewRock(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init();
    }

    public AppTextViewRock(Context context)
    {
        super(context);

        init();
    }

    /**
     * Called last in every constructor, after super has set up the view, so getContext is
     * available.
     */
    public void init()
    {
        // Each instance loads its own Typeface from the assets, and a missing asset makes
        // createFromAsset throw at construction.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "ROCK.TTF");
        // This view requests bold, unlike AppTextViewRockNormal with the same font.
        setTypeface(tf, Typeface.BOLD);
    }

}
