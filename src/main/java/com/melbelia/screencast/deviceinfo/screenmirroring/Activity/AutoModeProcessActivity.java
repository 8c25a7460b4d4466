/*
 * Shows a timed progress screen that fills a progress bar in twenty steps over about twenty
 * seconds, ticking four check boxes along the way, then reveals a done button that opens the
 * system's wireless display, a vendor picker or cast settings. A background thread advances the
 * shared progressStatus and posts each value to the main-thread handler, which drives
 * ProgressBarAnimation and the check marks. Each resume reruns the ad decision in AdMobConsent,
 * which reads stored flags and either loads a native ad and an adaptive banner or hides both ad
 * containers. Loaded ads are kept in fields so onPause and onDestroy can release them.
 */
package com.melbelia.screencast.deviceinfo.screenmirroring.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melbelia.screencast.deviceinfo.screenmirroring.R;
import com.melbelia.screencast.deviceinfo.screenmirroring.Utils.Constant;
import com.melbelia.screencast.deviceinfo.screenmirroring.Utils.ConstantMethod;
import com.melbelia.screencast.deviceinfo.screenmirroring.Views.AppTextView;

/**
 * Implements the click listener itself, so both toolbar icons share onClick, which dispatches on
 * the view id.
 */
public class AutoModeProcessActivity extends AppCompatActivity implements View.OnClickListener{

    ImageView iv_back, iv_done;
    AppTextView atv_title;
    ProgressBar progressBar;
    AdRequest banner_adRequest;
    AdRequest native_ad_request;
    UnifiedNativeAd unified_native_ad;
    AdView banner_ad_view;
    RelativeLayout rel_native_ad, rel_ad_layout;
    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * it posts to the main looper; the worker thread relies on this to reach the views.
     */
    public Handler handler = new Handler();
    /**
     * Written only by the worker thread and read by its loop condition; reset to 0 in onCreate so
     * each new instance counts from zero.
     */
    public int progressStatus = 0;
    public CheckBox chk1,chk2,chk3,chk4;
    /**
     * Set to this activity in onResume, before AdMobConsent, because the consent path passes it
     * on; it stays null until the first resume.
     */
    public Activity auto_mode_process_activity=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_mode_process);
        ConstantMethod.BottomNavigationColor(AutoModeProcessActivity.this);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_done = findViewById(R.id.iv_done);
        iv_done.setOnClickListener(this);
        atv_title = findViewById(R.id.atv_title);
        chk1=findViewById(R.id.checkBox1);
        chk2=findViewById(R.id.checkBox2);
        chk3=findViewById(R.id.checkBox3);
        chk4=findViewById(R.id.checkBox4);
        progressBar=findViewById(R.id.progressBar1);


        progressStatus = 0;

        // 1000 is the time in milliseconds for a sweep across the bar's whole range; with a max of
        // 100 each unit takes 10 ms, so a step of 5 animates in 50 ms, well inside the one-second
        // gap between steps.
        final ProgressBarAnimation progressBarAnimation=new ProgressBarAnimation(progressBar, 1000);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Twenty steps of 5, one per second, finish at exactly 100; checkpoints below rely
                // on hitting 25, 50, 75, 95 and 100 exactly. The run stops once the screen is destroyed.
                while(progressStatus < 100 && !isDestroyed()){

                    // Incremented before the sleep, so the first value posted is 5 and it arrives
                    // after one second.
                    progressStatus+=5;

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Posted to the main thread because views can only be touched there; the
                    // runnable reads the value taken here, not the field the next step changes.
                    final int progress = progressStatus;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Every posted value restarts the same ProgressBarAnimation object
                            // from wherever the bar currently stands.
                            progressBarAnimation.setProgress(progress);

                            if(progress==25){
                                chk1.setButtonDrawable(R.drawable.check);
                            }

                            if(progress==50){
                                chk2.setButtonDrawable(R.drawable.check);
                            }

                            if(progress==75){
                                chk3.setButtonDrawable(R.drawable.check);

                            }

                            // The fourth box ticks one step early, at 95, so it is already checked
                            // when the done icon appears at 100.
                            if(progress==95){

                                chk4.setButtonDrawable(R.drawable.check);
                            }
                            // At 100 the loop condition also fails, so this is the last post and
                            // the only point where the done icon becomes visible and tappable.
                            if(progress==100){
                                iv_done.setVisibility(View.VISIBLE);
                                atv_title.setText("Completed");

                            }
                            Log.e("showprog",""+progress);
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onClick(View view) {
        // iv_done can only be tapped once visible, which happens at progress 100.
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_done:
                enablingWiFiDisplay();
                break;
        }
    }

    /**
     * Both branches end in wifidisplay; the else branch first asks HomeActivity.wifi to turn Wi-Fi
     * on and then opens settings straight away without waiting for the change. HomeActivity.wifi
     * is a static field of HomeActivity and must be non-null when this runs.
     */
    public void enablingWiFiDisplay(){
        if (HomeActivity.wifi.isWifiEnabled())
        {
            wifidisplay();

        }
        else
        {
            HomeActivity.wifi.setWifiEnabled(true);
            wifidisplay();
        }
    }

    public void wifidisplay()
    {
        Open_Setting();
    }
    /**
     * Tries three intent actions in order, moving on only when starting one throws; the first
     * catch covers only ActivityNotFoundException, the later ones any Exception. The toast appears
     * only when all three fail.
     */
    public void Open_Setting()
    {
        try {
            Intent intent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                // Vendor-specific picker action, tried when the standard wireless display settings
                // screen has no handler.
                Intent intent = new Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG");
                startActivity(intent);
            } catch (Exception ex) {
                try {
                    Intent intent =  new Intent("android.settings.CAST_SETTINGS");
                    startActivity(intent);
                } catch (Exception exce) {
                    Toast.makeText(getApplicationContext(), "Device not supported", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Animates the bar from its current progress to a target, with a duration proportional to the
     * distance so each unit moves at the same speed.
     */
    public class ProgressBarAnimation extends Animation {
        private ProgressBar mProgressBar;

        private int mFrom;
        private int mTo;
        private long mStepDuration;

        /**
         * Precondition: the bar's max must be non-zero, since it divides the duration; with
         * integer division, a max above the given duration yields a zero step time and an instant
         * jump.
         */
        public ProgressBarAnimation(ProgressBar theProgressBar, long theDurationForOneFullProgress) {
            mProgressBar = theProgressBar;
            mStepDuration = theDurationForOneFullProgress / mProgressBar.getMax();
        }
        public void setProgress(int theTo) {
            if (theTo < 0) {
                theTo = 0;
            }
            // Clamps the target into the range 0 to max, so out-of-range values snap to the
            // nearest end.
            mTo = theTo > mProgressBar.getMax() ? mProgressBar.getMax() : theTo;
            // Read from the bar rather than from the last target, so a step that interrupts an
            // unfinished animation continues from the value actually shown.
            mFrom = mProgressBar.getProgress();
            // Example with max 100: going from 20 to 25 gives 5 × 10 = 50 ms.
            setDuration(Math.abs(mTo - mFrom) * mStepDuration);
            mProgressBar.startAnimation(this);
        }

        @Override
        public void applyTransformation(float theInterpolatedTime, Transformation t) {
            // Maps the interpolated time onto the range and truncates: from 20 to 25 at time 0.5
            // gives 22.5, shown as 22; at time 1.0 it lands exactly on mTo.
            int aCurrentValue = (int)(mFrom + (mTo - mFrom) * theInterpolatedTime);
            mProgressBar.setProgress(aCurrentValue);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        auto_mode_process_activity=AutoModeProcessActivity.this;
        AdMobConsent();
    }
    /**
     * Ads load only when they are not removed, the device is online, the stored installer flag is
     * true and, for EEA users, consent is recorded. Missing consent hands off to
     * ConstantMethod.DoConsentProcess without loading or hiding anything; every other case hides
     * both containers.
     */
    private void AdMobConsent() {
        boolean REMOVE_ADS = FastSave.getInstance().getBoolean(Constant.REMOVE_ADS_KEY,false);
        //loading nativeAd from admob
        if (!REMOVE_ADS) {
            if (ConstantMethod.isOnline(AutoModeProcessActivity.this)) {
                // Check if user is EEA user or not
                boolean EEA_USER = FastSave.getInstance().getBoolean(Constant.EEA_USER_KEY,false);
                if (EEA_USER) {
                    //Do EEA work here
                    boolean CONSENT = FastSave.getInstance().getBoolean(Constant.ADS_CONSENT_SET_KEY,false);
                    if (CONSENT) {
                        // If Google Play Store Users Only is ON, then don't load Google AdMob SDK if user is installed app from other market.
                        boolean IsPlayStoreInstalled = FastSave.getInstance().getBoolean(Constant.GOOGLE_PLAY_STORE_USER_KEY,false);
                        if(IsPlayStoreInstalled) {
                            LoadUnifiedNativeAd();
                            LoadAd();
                        }else {
                            Hide_Ad_Layout();
                        }
                    } else {
                        // Receives both this and the field set in onResume; nothing is shown or
                        // hidden on this path, so the ad containers keep their layout state.
                        ConstantMethod.DoConsentProcess(AutoModeProcessActivity.this, auto_mode_process_activity);
                    }
                } else {
                    // If Google Play Store Users Only is ON, then don't load Google AdMob SDK if user is installed app from other market.
                    boolean IsPlayStoreInstalled = FastSave.getInstance().getBoolean(Constant.GOOGLE_PLAY_STORE_USER_KEY,false);
                    if(IsPlayStoreInstalled) {
                        LoadUnifiedNativeAd();
                        LoadAd();
                    }else {
                        Hide_Ad_Layout();
                    }
                }
            } else {
                Hide_Ad_Layout();
            }
        }else{
            Hide_Ad_Layout();
        }
    }
    /**
     * Looks up both containers each time instead of relying on the fields, which may still be null
     * if this is the first ad call.
     */
    private void Hide_Ad_Layout() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
        rel_ad_layout = findViewById(R.id.ad_layout_banner);
        rel_ad_layout.setVisibility(View.GONE);
    }
    private void LoadUnifiedNativeAd(){
        // The native unit id comes from Constant, which the application fills at start-up from its
        // split native string, before any activity runs.
        AdLoader.Builder builder = new AdLoader.Builder(this, Constant.ad_mob_native_ad_id);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            // OnLoadedListener implementation.
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                // Inflated with no parent, so the layout's root parameters take effect only once
                // it is added to the frame below.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.native_ad_unified, null);
                PopulateUnifiedNativeAdView(unifiedNativeAd, adView);

                // Clearing first means a later load replaces the previous ad view instead of
                // stacking next to it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            // A failure is only logged; the frame keeps whatever it held, which is nothing on the
            // first load.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        Bundle extras = new Bundle();
        // The "npa" extra set to "1" is the AdMob convention for requesting non-personalised ads;
        // the bundle is attached only when the stored flag asks for it.
        extras.putString("npa", "1");

        boolean NON_PERSONALIZE_ADS = FastSave.getInstance().getBoolean(Constant.SHOW_NON_PERSONALIZE_ADS_KEY,false);

        if (NON_PERSONALIZE_ADS) {
            native_ad_request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
        else {
            native_ad_request = new AdRequest.Builder().build();
        }

        adLoader.loadAd(native_ad_request);

    }
    private void PopulateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Kept in a field so onPause and onDestroy can destroy it.
        unified_native_ad=nativeAd;

        // The callback only calls the super method, so the end of a video triggers no action here.
        unified_native_ad.getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        View adIcon = adView.findViewById(R.id.ad_app_icon);
        View adHeadline = adView.findViewById(R.id.ad_headline);
        View adBody = adView.findViewById(R.id.ad_body);
        View adStars = adView.findViewById(R.id.ad_stars);

        View adPrice = adView.findViewById(R.id.ad_price);
        View adStore = adView.findViewById(R.id.ad_store);
        View adAdvertiser = adView.findViewById(R.id.ad_advertiser);
        View adCallToAction = adView.findViewById(R.id.ad_call_to_action);


        // Every asset view is registered before setNativeAd runs at the end, so the ad view knows
        // which view carries which asset when the ad is bound.
        adView.setIconView(adIcon);
        adView.setHeadlineView(adHeadline);
        adView.setBodyView(adBody);
        adView.setStarRatingView(adStars);
        adView.setPriceView(adPrice);
        adView.setStoreView(adStore);
        adView.setAdvertiserView(adAdvertiser);
        adView.setCallToActionView(adCallToAction);

        //Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        ImageView image = adView.findViewById(R.id.ad_image);
        // The plain image view is hidden, so media is shown only through the MediaView.
        image.setVisibility(View.GONE);

        ((TextView) adHeadline).setText(nativeAd.getHeadline());

        ((TextView) adBody).setText(nativeAd.getBody());

        ((Button) adCallToAction).setText(nativeAd.getCallToAction());

        if (nativeAd.getIcon() == null) {
            adIcon.setVisibility(View.GONE);
        } else {
            ((ImageView) adIcon).setImageDrawable(nativeAd.getIcon().getDrawable());
            adIcon.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adPrice.setVisibility(View.INVISIBLE);
        } else {
            adPrice.setVisibility(View.VISIBLE);
            ((TextView) adPrice).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adStore.setVisibility(View.INVISIBLE);
        } else {
            adStore.setVisibility(View.VISIBLE);
            ((TextView) adStore).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adStars.setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adStars).setRating(nativeAd.getStarRating().floatValue());
            adStars.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adAdvertiser.setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adAdvertiser).setText(nativeAd.getAdvertiser());
            adAdvertiser.setVisibility(View.VISIBLE);
        }

        // These fixed settings run after the null checks and decide the final state: body, store
        // and price end hidden, and stars and advertiser end shown, whatever the checks chose.
        adBody.setVisibility(View.GONE);
        adStars.setVisibility(View.VISIBLE);
        adAdvertiser.setVisibility(View.VISIBLE);
        adStore.setVisibility(View.GONE);
        adPrice.setVisibility(View.GONE);


        // Called last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both ads; the banner field holds only the latest banner, because LoadAd
        // destroys earlier ones.
        if (unified_native_ad != null) {
            Log.e("Destroy :","Native Ad destroyed...");
            unified_native_ad.destroy();
        }
        if (banner_ad_view != null) {
            banner_ad_view.destroy();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The native ad is released on every pause; the next resume runs AdMobConsent again, which
        // may request a fresh one.
        if (unified_native_ad != null) {
            Log.e("Pause :","Native Ad paused...");
            unified_native_ad.destroy();
        }
    }
    // Load admob banner Ad
    private void LoadAd()
    {
        // Any exception while building or attaching the banner is printed and otherwise ignored.
        try {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            boolean NON_PERSONALIZE_ADS = FastSave.getInstance().getBoolean(Constant.SHOW_NON_PERSONALIZE_ADS_KEY,false);

            if (NON_PERSONALIZE_ADS) {
                banner_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            }
            else {
                banner_adRequest = new AdRequest.Builder().build();
            }

            // A new banner is loaded on every resume; it replaces the one from the last resume.
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(getAdSize());
            mAdView.setAdUnitId(Constant.admob_banner_ad_unit);
            mAdView.loadAd(banner_adRequest);


            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            // Removes and destroys the banner from the previous resume, so only one is attached
            // and the old one's resources are freed.
            if (banner_ad_view != null) {
                rel_ad_layout.removeView(banner_ad_view);
                banner_ad_view.destroy();
            }
            banner_ad_view = mAdView;
            rel_ad_layout.addView(mAdView, adParams);

        }catch (Exception ex) {ex.printStackTrace();}
    }
    /**
     * Adaptive width in dp is the pixel width divided by the density, truncated: a 1080-pixel
     * screen at density 2.625 gives 411.43, so 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }
}
