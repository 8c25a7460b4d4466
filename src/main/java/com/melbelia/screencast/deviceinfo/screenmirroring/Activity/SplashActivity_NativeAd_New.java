/*
 * Launch screen with no wait. On creation it decides whether the user is in the European Economic
 * Area, stores that flag through FastSave under EEA_USER_KEY, then starts HomeActivity and
 * finishes itself.
 */
package com.melbelia.screencast.deviceinfo.screenmirroring.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AppCompatActivity;

import com.appizona.yehiahd.fastsave.FastSave;
import com.melbelia.screencast.deviceinfo.screenmirroring.R;
import com.melbelia.screencast.deviceinfo.screenmirroring.Utils.Constant;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SplashActivity_NativeAd_New extends AppCompatActivity {

    // Member countries of the European Economic Area (the EU, Iceland, Liechtenstein and Norway).
    private static final List<String> EEA_COUNTRIES = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK",
            "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO",
            "SK", "SI", "ES", "SE", "IS", "LI", "NO");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The flag is written before HomeActivity starts, so every screen opened from home reads
        // the answer for this launch.
        FastSave.getInstance().saveBoolean(Constant.EEA_USER_KEY, IsEEAUser());

        startActivity(new Intent(SplashActivity_NativeAd_New.this, HomeActivity.class));
        // finish() takes the splash off the back stack, so Back from home leaves the app instead
        // of showing the splash again.
        finish();
    }

    // The SIM's country decides; without a SIM, the locale's country does.
    private boolean IsEEAUser() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephonyManager.getSimCountryIso();
        // With no SIM country the value is an empty string, and the locale's country is used
        // instead, for example "FR" from a fr_FR default locale.
        if (country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        // Locale.ROOT keeps the upper-casing independent of the device language. For example, SIM
        // "de" becomes "DE" and counts as EEA, while "br" becomes "BR" and does not.
        return EEA_COUNTRIES.contains(country.toUpperCase(Locale.ROOT));
    }
}
