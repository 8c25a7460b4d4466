package com.melbelia.screencast.deviceinfo.screenmirroring;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.MobileAds;
import com.melbelia.screencast.deviceinfo.screenmirroring.R;
import com.melbelia.screencast.deviceinfo.screenmirroring.Utils.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FireBaseInitializeApp extends MultiDexApplication {

    private static FireBaseInitializeApp fire_base_app;

    @Override
    public void onCreate() {
        super.onCreate();
        fire_base_app = FireBaseInitializeApp.this;

        MobileAds.initialize(getApplicationContext(), getApplicationContext().getString(R.string.admob_app_id));
        FastSave.init(getApplicationContext());

        // If Google Play Store Users Only is ON, then don't load Google AdMob SDK if user is installed app from other market.
        boolean IsPlayStoreInstalled = verifyInstallerId(getApplicationContext());
        // Stored once per process start so activities can read the installer check from FastSave
        // instead of querying the package manager again.
        FastSave.getInstance().saveBoolean(Constant.GOOGLE_PLAY_STORE_USER_KEY, IsPlayStoreInstalled);

        // Initialize String and AdMob and Service IDs
      // The native string must hold at least seven "::"-separated fields in this fixed order;
      // fewer throws ArrayIndexOutOfBoundsException here during application start.
      String[] SplittedAdMobIds = StringAdmobCode().split( "::" );
      Constant.admob_pub_id = SplittedAdMobIds[0];
      Constant.admob_app_id = SplittedAdMobIds[1];
      Constant.admob_banner_ad_unit = SplittedAdMobIds[2];
      Constant.admob_interstial_ad_id = SplittedAdMobIds[3];
      Constant.ad_mob_native_ad_id  = SplittedAdMobIds[4];
      Constant.Inapp_PublicKey = SplittedAdMobIds[5];
      Constant.firebase_key = SplittedAdMobIds[6];

    }

    // This function is used to load admob content from NDK library
    public native String StringAdmobCode();

    static {
        // Runs when the class loads, before onCreate, so the native StringAdmobCode method is
        // bound by the time it is called.
        System.loadLibrary("native-lib");
    }

    public static boolean verifyInstallerId(Context context) {
        // A list with valid installers package name
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));

        // The package name of the app that has installed your app
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

        // true if your app has been downloaded from Play Store
        return installer != null && validInstallers.contains(installer);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs secondary dex files before any other code in the application touches classes
        // that may live in them.
        MultiDex.install(this);
    }

    public static synchronized FireBaseInitializeApp getInstance() {
        // Null until onCreate has run.
        return fire_base_app;
    }

}
