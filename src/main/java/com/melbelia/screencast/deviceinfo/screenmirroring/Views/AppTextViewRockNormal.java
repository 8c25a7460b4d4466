/*
 * TextView that loads ROCK.TTF from the app assets in each of its three constructors and applies
 * it in normal style.
 */
package com.melbelia.screencast.deviceinfo.screenmirroring.Views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class AppTextViewRockNormal extends TextView
{
    public AppTextViewRockNormal(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        init();
    }

    public AppTextViewRockNormal(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init();
    }

    public AppTextViewRockNormal(Context context)
    {
        super(context);

        init();
    }

    /**
     * Runs after super in each constructor, so the context and its assets are ready.
     */
    public void init()
    {
        // Loads a new Typeface for every instance, and a missing asset makes createFromAsset throw
        // during construction.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "ROCK.TTF");
        setTypeface(tf, Typeface.NORMAL);
    }
}
