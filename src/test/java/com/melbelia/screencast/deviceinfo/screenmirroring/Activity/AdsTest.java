/*
 * Robolectric tests of when the auto-mode screen shows ads and how EEA consent reaches ad
 * requests. start sets the installer package, reruns the application's onCreate and runs the
 * splash with a chosen SIM country. openFromHome then reaches the screen through the home button.
 * The ad classes on this path fetch nothing: AdView keeps its last request, and AdLoader yields a
 * native ad only after AdLoader.serve. FastSave values persist across start calls within a test,
 * so the order of saves matters.
 */
package com.melbelia.screencast.deviceinfo.screenmirroring.Activity;

import static com.melbelia.screencast.deviceinfo.screenmirroring.AutoModeTest.openFromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.melbelia.screencast.deviceinfo.screenmirroring.R;
import com.melbelia.screencast.deviceinfo.screenmirroring.Utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app again as installed by the given store, then the splash records the EEA status. */
    private void start(String installer, String simCountry) {
        // The installer is set before app.onCreate, which stores under GOOGLE_PLAY_STORE_USER_KEY
        // whether the installer is the Play Store, as AppStartTest checks.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), installer);
        app.onCreate();
        // The country is set before the splash is built, so IsEEAUser reads it. "us" and "br" fall
        // outside the EEA; "de" and "fr" fall inside.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(simCountry);
        Robolectric.buildActivity(SplashActivity_NativeAd_New.class).setup();
    }

    private static boolean adsHidden(AutoModeProcessActivity screen) {
        // Both the native area and the banner area must be GONE; if either one is visible, ads
        // count as shown.
        return screen.findViewById(R.id.ad_layout).getVisibility() == View.GONE
                && screen.findViewById(R.id.ad_layout_banner).getVisibility() == View.GONE;
    }

    private static String npa(AdRequest request) {
        // Gives null when the request carries no AdMob extras bundle. Otherwise it gives the "npa"
        // entry, which the consent test expects to be "1" after a non-personalised answer.
        return request.getNetworkExtrasBundle(AdMobAdapter.class) == null ? null
                : request.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa");
    }

    @Test
    public void adsHiddenWhenRemovedOfflineOrNotFromPlayStore() {
        start("com.android.vending", "us");
        // Remove-ads is set on a Play Store install that has a network, and the ads must still be
        // hidden.
        FastSave.getInstance().saveBoolean(Constant.REMOVE_ADS_KEY, true);
        assertTrue(adsHidden(openFromHome().get()));

        // The flag is cleared first because FastSave keeps it through the later start calls in
        // this test.
        FastSave.getInstance().saveBoolean(Constant.REMOVE_ADS_KEY, false);
        start("com.other.store", "us");
        assertTrue(adsHidden(openFromHome().get()));

        start("com.android.vending", "us");
        // A null active network makes ConstantMethod.isOnline return false, which is the offline
        // case.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(adsHidden(openFromHome().get()));
    }

    @Test
    public void allowedAdsShowBannerAndServedNativeAd() {
        start("com.android.vending", "us");
        // The ad is handed over before the screen opens, so the screen's first native load
        // receives it instead of a network error. Its icon and other assets stay null.
        AdLoader.serve(new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return "Cast to any TV";
            }

            @Override
            public String getCallToAction() {
                return "Install";
            }
        });
        ActivityController<AutoModeProcessActivity> controller = openFromHome();
        AutoModeProcessActivity screen = controller.get();

        assertFalse(adsHidden(screen));
        ViewGroup banners = screen.findViewById(R.id.ad_layout_banner);
        AdView banner = (AdView) banners.getChildAt(0);
        assertEquals(Constant.admob_banner_ad_unit, banner.getAdUnitId());
        // A non-EEA user with nothing stored gets no npa extra on the banner request.
        assertNull(npa(banner.getAdRequest()));

        View ad = ((ViewGroup) screen.findViewById(R.id.native_ad_layout)).getChildAt(0);
        assertEquals("Cast to any TV", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Install", ((TextView) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
        // This ad has no icon, so the icon view must be hidden rather than left empty.
        assertEquals(View.GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());

        // Returning to the screen replaces the banner rather than stacking another.
        controller.pause().resume();
        assertEquals(1, banners.getChildCount());
    }

    @Test
    public void eeaUserWithoutConsentIsAskedAndNonPersonalisedAnswerRidesOnRequests() {
        start("com.android.vending", "de");
        ActivityController<AutoModeProcessActivity> controller = openFromHome();
        AutoModeProcessActivity screen = controller.get();
        // There is no banner request yet. While consent is unset, an EEA user is shown the dialog
        // instead of ads.
        assertNull(screen.banner_adRequest);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button is "Non-personalised ads", which stores true under
        // SHOW_NON_PERSONALIZE_ADS_KEY.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the queued main-thread work so the dismissal after the click has taken effect
        // before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(FastSave.getInstance().getBoolean(Constant.ADS_CONSENT_SET_KEY, false));
        assertTrue(FastSave.getInstance().getBoolean(Constant.SHOW_NON_PERSONALIZE_ADS_KEY, false));

        // After this resume, both the banner request and the native request must carry npa "1".
        controller.pause().resume();
        assertEquals("1", npa(screen.banner_adRequest));
        assertEquals("1", npa(screen.native_ad_request));
    }

    @Test
    public void splashMarksEeaCountriesOnly() {
        start("com.android.vending", "fr");
        // Each default is the opposite of the expected value, so the check fails if the splash
        // stored nothing.
        assertTrue(FastSave.getInstance().getBoolean(Constant.EEA_USER_KEY, false));
        start("com.android.vending", "br");
        assertFalse(FastSave.getInstance().getBoolean(Constant.EEA_USER_KEY, true));
    }
}
