/*
 * Holds app-wide keys and settings as static fields. The final strings are preference keys, and
 * REMOVE_ADS_KEY is read by the messaging service to decide whether to notify. The other fields
 * are mutable globals that any code can reassign. Those without an initializer stay null until
 * something assigns them.
 */
package com.melbelia.screencast.deviceinfo.screenmirroring.Utils;

public class Constant {

    /**
     * The messaging service reads this boolean with a default of false, and a stored true stops it
     * from posting notifications.
     */
    public static final String REMOVE_ADS_KEY = "REMOVE_ADS";
    public static final String GOOGLE_PLAY_STORE_USER_KEY = "GOOGLE_PLAY_STORE_USERS_ONLY";
    public static final String EEA_USER_KEY = "EEA_USER";
    public static final String ADS_CONSENT_SET_KEY = "ADS_CONSENT_SET";
    public static final String SHOW_NON_PERSONALIZE_ADS_KEY = "SHOW_NON_PERSONALIZE_ADS";

    public static String ad_policy_link = "https://policy-host.example/PrivacyPolicy.html";




    /**
     * Ends with "id=", so it names no app until a package name is appended.
     */
    public static String rate_url = "https://play.google.com/store/apps/details?id=";

    public static String privacy_policy_url = "http://app-policy.example/PrivacyPolicy.html";

    public static String more_url = "https://play.google.com/store/apps/developer?id=Sample+Studio+Apps";


    // ***************** Major Configuration  ******************

    public static String admob_interstial_ad_id;
    /**
     * Like the interstitial id above, these ad and Firebase fields start as null.
     */
    public static String ad_mob_native_ad_id;
    public static String admob_banner_ad_unit;
    public static String admob_pub_id;
    public static String firebase_key;
    public static String admob_app_id;
    /**
     * Fixed texts for evening and morning messages; the messaging service builds its notification
     * text from the payload instead.
     */
    public static String fire_base_evening_message = "Get Phone Information & Cast Mobile Screen to Tv Screen All Type of Tv. Click Here.";
    public static String fire_base_morning_message = "Click Here to Cast Mobile Screen to TV Screen & Get Device Information.";


    /**
     * Four groups of package, name and icon URL, numbered 1 to 4, all null by default.
     */
    public static String static_app_package1;
    public static String static_app_name1;
    public static String static_app_icon_url1;

    public static String static_app_package2;
    public static String static_app_name2;
    public static String static_app_icon_url2;

    public static String static_app_package3;
    public static String static_app_name3;
    public static String static_app_icon_url3;

    public static String static_app_package4;
    public static String static_app_name4;
    public static String static_app_icon_url4;


    public static String roboto_font_path = "Roboto-Regular.ttf";
    // ************** INAPP CONFIGURATION  *****************

    public static String Inapp_PublicKey;
    /**
     * Product id for the in-app purchase, next to the public key field above, which starts as
     * null.
     */
    public static String remove_ads_sku = "ad.free";


    //******************Dynamic Content Api Configuration*******************

    public static String api_link;
    /**
     * api_link and zone start as null; all six regional URLs below hold the same address.
     */
    public static String zone;
    public static String usa = "https://ads-api.example/getApp";
    public static String europe = "https://ads-api.example/getApp";
    public static String asia = "https://ads-api.example/getApp";
    public static String africa = "https://ads-api.example/getApp";
    public static String india = "https://ads-api.example/getApp";
    public static String all = "https://ads-api.example/getApp";


}
