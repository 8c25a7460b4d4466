/*
 * Static helpers shared by screens: tinting the navigation bar, checking for a connected network,
 * and the ad consent dialog. Nothing is held in fields; the consent answer lives only in the
 * FastSave keys that SaveConsent writes.
 */
package com.melbelia.screencast.deviceinfo.screenmirroring.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.appizona.yehiahd.fastsave.FastSave;
import com.melbelia.screencast.deviceinfo.screenmirroring.R;

public class ConstantMethod {

    public static void BottomNavigationColor(Activity activity) {
        // setNavigationBarColor exists only from API 21. Below that the call is skipped and the
        // bar keeps its theme colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        }
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as offline, and so does a network that is present but not
        // yet connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Asks an EEA user for personalised or non-personalised ads. The answer is stored through
     * FastSave; the screen loads ads by it at its next resume.
     */
    public static void DoConsentProcess(Context context, Activity activity) {
        // The dialog is not cancelable, so Back or a tap outside cannot dismiss it. The user
        // leaves only through one of the two buttons, and each of them saves an answer.
        new AlertDialog.Builder(activity)
                .setTitle(context.getString(R.string.app_name))
                .setMessage("We care about your privacy. Ads keep this app free: may we show ads relevant to you?")
                .setCancelable(false)
                .setPositiveButton("Personalised ads", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SaveConsent(false);
                    }
                })
                .setNegativeButton("Non-personalised ads", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SaveConsent(true);
                    }
                })
                .show();
    }

    /**
     * Both keys are written on each answer. "Personalised ads" stores (set true, non-personalised
     * false), and "Non-personalised ads" stores (true, true).
     */
    private static void SaveConsent(boolean nonPersonalised) {
        FastSave.getInstance().saveBoolean(Constant.ADS_CONSENT_SET_KEY, true);
        FastSave.getInstance().saveBoolean(Constant.SHOW_NON_PERSONALIZE_ADS_KEY, nonPersonalised);
    }
}
