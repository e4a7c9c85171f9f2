/*
 * Builds the app's home screen: banner and interstitial ads, a notification badge read from the
 * local database, a rating prompt, a one-time privacy dialog, a radial menu of links, and tiles
 * that open the main feature screens. Most setup runs once in onCreate, and the privacy dialog's
 * state lives in the "isFirstTime" preferences. Pressing back loads an interstitial ad, and the ad
 * listener then opens End_splash and finishes this screen, whether the ad is shown and closed or
 * fails to load. Runtime permissions are checked again on every onResume.
 */
package com.meltebex.tamilmatrimonymarriageporutham.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.adapter.MessagesAdapter;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.ButtonEnum;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;
import com.meltebex.tamilmatrimonymarriageporutham.ImageLoaderDefintion;
import com.meltebex.tamilmatrimonymarriageporutham.R;
import com.meltebex.tamilmatrimonymarriageporutham.database.DatabaseHandler;
import com.meltebex.tamilmatrimonymarriageporutham.ui.CustomWebView;
import com.meltebex.tamilmatrimonymarriageporutham.ui.NotificationActivity;
import com.meltebex.tamilmatrimonymarriageporutham.utils.WallpaperByCatActivity;
import com.willy.ratingbar.ScaleRatingBar;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;
import hotchemi.android.rate.StoreType;

import java.util.Random;

/**
 * Home screen that owns the ad objects, the menu and the preference handles used across its
 * callbacks.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Preferences named "isFirstTime"; its "isPopupTime" key decides whether the privacy dialog
     * appears.
     */
    public SharedPreferences app_preferences;
RelativeLayout notification;

    /**
     * Radial menu whose buttons are filled in at the end of onCreate.
     */
    private BoomMenuButton bmb3;
    DatabaseHandler handler;
    TextView notification_count;
    /**
     * Loaded only when back is pressed; its listener decides when the screen closes.
     */
    private InterstitialAd interstitialAd;
    /**
     * Permissions checked by isAllPermissionGranted and requested together by
     * showDialogPermission.
     */
    public static String[] ALL_REQUIRED_PERMISSION = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE
    };

    /**
     * Editor on app_preferences, kept as a field so the dialog's positive-button callback can
     * commit through it later.
     */
    SharedPreferences.Editor editor;
    /**
     * Read once in onCreate; true, the default for a fresh install, makes the privacy dialog
     * appear.
     */
    Boolean isPopupTime;
    /**
     * Drives the exit path started by backpressed: a loaded ad is shown at once, and either
     * closing it or a load failure leads to End_splash.
     */
    private AdListener adListener = new AdListener() {

        @Override
        public void onAdLoaded() {
            // Fires after loadInterstitialAd completes, so the ad appears right after the back
            // press that requested it.
            showInterstitialAd();
            Log.e("AdListener", "onAdLoaded: loaded successfully.");
        }

        @Override
        public void onAdFailed(int errorCode) {
            // A failed load still exits, so back never leaves the user stuck on this screen.
            startActivity(new Intent(getApplicationContext(), End_splash.class));
            finish();

            Log.e("AdListener", "onAdFailed: ad fails to be loaded.");
        }

        @Override
        public void onAdClosed() {
            Log.e("AdListener", "onAdClosed: ad is closed.");

            // Runs only after the ad has been shown and dismissed.
            startActivity(new Intent(getApplicationContext(), End_splash.class));
            finish();
        }
    };
    MessagesAdapter adp;
    View popupView;

    /**
     * Returns true on devices older than API 23, where permissions are granted at install time;
     * otherwise it returns true only if every listed permission is granted and false at the first
     * one that is missing.
     */
    public static boolean isAllPermissionGranted (Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // RUNTIME PERMISSION MUST BE ASKED
            final String perms[] = ALL_REQUIRED_PERMISSION;
            // An empty permission list counts as not granted, so callers would keep requesting.
            if (perms.length==0)
                return false;
            for (String permission : perms) {
                if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    PopupWindow popupWindow;
    SharedPreferences sp1;
    Intent intent;
    SharedPreferences settings;
    Dialog dialog1;
    MessagesAdapter dbAdp;
    Random r = new Random();
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Sets up the layout, ads, badge, database, rating prompt, privacy dialog, menu and feature
     * tiles in that order; each listener registered here outlives this method and works on the
     * fields above.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        notification_count= findViewById(R.id.notification_count);


        // These preferences hold the "isPopupTime" flag the privacy dialog checks.
        app_preferences = getSharedPreferences("isFirstTime", Context.MODE_PRIVATE);
        editor = app_preferences.edit();
        // The ad SDK is initialised before the banner and interstitial objects are created and
        // loaded.
        HwAds.init(this);
        BannerView bannerView = findViewById(R.id.hw_banner_view);
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_144);
        // Banner refresh interval in seconds; the banner reloads itself and needs no further
        // calls.
        bannerView.setBannerRefresh(60);
        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdId(getString(R.string.intersitials));
        interstitialAd.setAdListener(adListener);

        ImageLoaderDefintion.initImageLoader(this);

    notification =findViewById(R.id.notification);

        handler = new DatabaseHandler(this);

        // Badge rule: a count above 10 shows "10+", from 1 to 10 the number itself, and 0 hides
        // the badge. For example, 15 stored notifications show "10+" and 3 show "3".
        if(handler.getNotificationsCount()!=0 && handler.getNotificationsCount()>10){
            notification_count.setVisibility(View.VISIBLE);
            notification_count.setText("10+");
        }
        else if(handler.getNotificationsCount()!=0 && handler.getNotificationsCount()<=10){
            notification_count.setVisibility(View.VISIBLE);
            notification_count.setText(""+handler.getNotificationsCount());
        }
        else if(handler.getNotificationsCount()==0){
            notification_count.setVisibility(View.GONE);

        }


        // Tapping the bell area opens the notification list; the badge is computed only in
        // onCreate, so it is not refreshed on return.
        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this,NotificationActivity.class));
            }
        });
        // sp1 and settings are opened here but not read anywhere in this class.
        sp1 = getSharedPreferences("rating", Context.MODE_PRIVATE);
        dbAdp=new MessagesAdapter(this);
        // The database is created, then opened and closed at once, so creating it is the only
        // lasting effect here; adp is a second adapter that is not opened.
        dbAdp.createDatabase();
        dbAdp.open();
        dbAdp.close();
        settings = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        dialog1 = new Dialog(this);
        adp=new MessagesAdapter(this);




        // monitor() records this launch and install data for the rating library; with 0 install
        // days, 5 launches and a 1-day remind interval, the prompt becomes eligible from the fifth
        // launch.
        AppRate.with(this)
                .setStoreType(StoreType.GOOGLEPLAY)
                .setInstallDays(0)
                .setLaunchTimes(5)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {
                        Log.d(HomeActivity.class.getName(), Integer.toString(which));
                    }
                })
                .setMessage(R.string.rate_dialog_message)
                .setTitle(R.string.rate_dialog_title)
                .setTextLater(R.string.rate_dialog_cancel)
                .setTextNever(R.string.rate_dialog_no)
                .setTextRateNow(R.string.rate_dialog_ok)
                .monitor();


// Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(HomeActivity.this);



        // The key defaults to true, so the dialog shows until the user taps agree.
        isPopupTime =app_preferences.getBoolean("isPopupTime", true);
        if (isPopupTime) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Thank you for installing our app "+getResources().getString(R.string.app_name)+"\n\nBy Clicking privacy tab,you can read our privacy policy and agree to the terms of privacy policy to continue using "+getResources().getString(R.string.app_name));
            builder.setIcon(getResources().getDrawable(R.mipmap.ic_launcher));
            builder.setTitle("Privacy & Terms");
            // With cancel disabled, back or an outside tap cannot dismiss the dialog; only the
            // positive button closes it.
            builder.setCancelable(false);
            builder.setNegativeButton(
                    "PRIVACY POLICY",
                    null);

            // Agreeing saves the flag as false, so later launches skip the dialog; commit writes
            // it synchronously before the dialog is dismissed.
            builder.setPositiveButton(
                    "AGREE & CONTINUE",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            editor.putBoolean("isPopupTime", false);
                            editor.commit();

                            dialog.dismiss();
                        }
                    });

            // The negative button is created with a null listener and replaced in onShow, because
            // an AlertDialog's buttons exist only once it is shown and a listener set directly on
            // the button does not dismiss the dialog.
            final AlertDialog privacyDialog = builder.create();
            privacyDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {

                    // Opens the privacy policy without closing the dialog
                    Button privacyButton = privacyDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    // Opens the privacy URL in the in-app web view while the dialog stays up, so
                    // the user returns to it and must still agree.
                    privacyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String openPrivacy = getResources().getString(R.string.privacypolicy);
                            Intent intent=new Intent(HomeActivity.this, CustomWebView.class);
                            intent.putExtra("openURL",openPrivacy);
                            intent.putExtra("FromActivity",1);
                            intent.putExtra("title",getResources().getString(R.string.privacy));
                            startActivity(intent);
                        }
                    });

                }
            });



            // Shown on top of the home screen, which keeps loading underneath.
            privacyDialog.show();


        }






        findViewById(R.id.love_couple).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the wallpaper list filtered by the category extra "7".
                startActivity(new Intent(HomeActivity.this, WallpaperByCatActivity.class).putExtra("cat_id","7"));
            }
        });
        bmb3 = findViewById(R.id.bmb3);
        bmb3.setButtonEnum(ButtonEnum.TextOutsideCircle);
        bmb3.setPiecePlaceEnum(PiecePlaceEnum.DOT_9_1);
        bmb3.setButtonPlaceEnum(ButtonPlaceEnum.SC_9_1);
        // Adds one button builder for each piece of the DOT_9_1 layout; the switch below handles
        // indexes 0 to 8, one case per button.
        for (int i = 0; i < bmb3.getPiecePlaceEnum().pieceNumber(); i++)
            bmb3.addBuilder(BuilderManager.getTextOutsideCircleButtonBuilder()
                    .listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {

                            // When the boom-button corresponding this builder is clicked.
                            switch (index){


                                // Index 0 opens settings; the shared intent field is reused by
                                // several cases and only holds the last intent built.
                                case 0:

                                    intent = new Intent(HomeActivity.this, SettingsActivity.class);
                                    startActivity(intent);
                                    break;
                                case 1:
                                    // The market scheme opens the store app; if no app can handle
                                    // it, ActivityNotFoundException triggers the web page
                                    // fallback.
                                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                    break;
                                case 2:
                                    // Shares plain text made of a resource string followed by the
                                    // app's store web link.
                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_content)+"https://play.google.com/store/apps/details?id="+getPackageName());
                                    shareIntent.setType("text/plain");
                                    startActivity(shareIntent);
                                    break;

                                case 3:
                                    String openurl = getResources().getString(R.string.facebook);

                                    // Cases 3 to 7 all open CustomWebView with a title, the URL in
                                    // "openURL" and FromActivity set to 1, differing only in the
                                    // URL resource and title.
                                    startActivity(new Intent(HomeActivity.this, CustomWebView.class)
                                            .putExtra("title",getResources().getString(R.string.title_social))
                                            .putExtra("openURL",openurl).putExtra("FromActivity",1)
                                    );
                                    break;
                                case 4:
                                    String openurl2 = getResources().getString(R.string.website);

                                    startActivity(new Intent(HomeActivity.this, CustomWebView.class)
                                            .putExtra("title","Example Studio")
                                            .putExtra("openURL",openurl2)
                                            .putExtra("FromActivity",1)
                                    );
                                    break;

                                case 5:
                                    String openPrivacy = getResources().getString(R.string.privacypolicy);

                                    intent = new Intent(HomeActivity.this, CustomWebView.class);
                                    intent.putExtra("title",getResources().getString(R.string.privacy));
                                    intent.putExtra("openURL",openPrivacy);
                                    intent.putExtra("FromActivity",1);
                                    startActivity(intent);
                                    break;
                                case 6:
                                    String openTerm = getResources().getString(R.string.terms_conditions);

                                    intent = new Intent(HomeActivity.this, CustomWebView.class);
                                    intent.putExtra("title",getResources().getString(R.string.tems_conditions));
                                    intent.putExtra("openURL",openTerm);
                                    intent.putExtra("FromActivity",1);
                                    startActivity(intent);
                                    break;

                                case 7:
                                    String openwhatsapp = getResources().getString(R.string.whatsapp);

                                    intent = new Intent(HomeActivity.this, CustomWebView.class);
                                    intent.putExtra("title","WhatsApp Group");
                                    intent.putExtra("openURL",openwhatsapp);
                                    intent.putExtra("FromActivity",1);
                                    startActivity(intent);
                                    break;

                                case 8:

                                    // Same fallback as case 1: the first store string is tried,
                                    // and the second is used only if no app handles it.
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.store_name))));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.Store_name_1))));
                                    }

                                    break;

                            }
                        }
                    })
            );

        // The four feature tiles each open their own screen with no extras.
        findViewById(R.id.layout3).setOnClickListener(view -> startActivity(new Intent(HomeActivity.this, First_page.class)));
        findViewById(R.id.layout4).setOnClickListener(view -> startActivity(new Intent(HomeActivity.this, porunthum_natchathiram.class)));

        findViewById(R.id.layout5).setOnClickListener(view -> startActivity(new Intent(HomeActivity.this, MohurthamDays.class)));
        findViewById(R.id.layout6).setOnClickListener(view -> startActivity(new Intent(HomeActivity.this, Thirumanam_qustion.class)));
        ScaleRatingBar srb3 = new ScaleRatingBar(this);
        srb3.setNumStars(5);
        srb3.setRating(4);
    }

    /**
     * Starts an asynchronous load; the result arrives in adListener, which shows the ad or exits.
     */
    private void loadInterstitialAd() {
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
        Log.e("AdListener", "loadInterstitialAd(): function called");
    }


    /**
     * Shows the ad only once it has loaded, so a call before loading finishes does nothing.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(this);
            Log.e("AdListener", "showInterstitialAd(): function called");
        }
    }


    /**
     * Back-press handler: it only requests an ad, and the screen closes later through adListener.
     */
    public void backpressed(){

        loadInterstitialAd();


    }

    /**
     * Replaces the default back behaviour, so the activity is not finished here but by the ad
     * callbacks.
     */
    @Override
    public void onBackPressed() {
        backpressed();
    }


    /**
     * True only when an active network exists and is connected; with no active network the result
     * is false.
     */
    public boolean isConnectingToInternet() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }



    /**
     * When online, permissions are requested only on the first connected resume, marked by
     * "agreed" in the default preferences; when offline they are requested on every resume while
     * any is missing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(isConnectingToInternet())
        {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            boolean isGate = pref.getBoolean("agreed", false);
            // "agreed" is saved before the request, so even if the user denies, later online
            // resumes skip the request.
            if (!isGate) {
                SharedPreferences.Editor ed = pref.edit();
                ed.putBoolean("agreed", true);
                ed.commit();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isAllPermissionGranted(this)) {
                    showDialogPermission();
                }
            }
        }else{

            // This branch ignores "agreed", so an offline device is asked again each time the
            // screen resumes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isAllPermissionGranted(this)) {
                showDialogPermission();
            }
        }

    }
    /**
     * Requests every permission in the list in one call with request code 1; it does nothing once
     * all are granted or below API 23.
     */
    private void showDialogPermission() {
        // REQUEST RUNTIME PERMISSION
        if (!isAllPermissionGranted(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String perms[] = ALL_REQUIRED_PERMISSION;
            requestPermissions(perms, 1);
        }
    }
    /**
     * Results are passed on to the superclass only; the permission state is checked again on the
     * next onResume.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
