/*
 * Shows the marriage match result for a boy's star and a girl's star passed in the launching
 * Intent. onCreate reads the stars, looks up matching rows through getPorutham, and shows the
 * first row's summary text and its score out of 12 on a read-only rating bar. The share button
 * captures the window as a bitmap, writes it to external storage and offers it, with a text and a
 * store link, through a chooser. The details button passes all rows to porutham_detailes. Back
 * loads an interstitial, and adListener finishes the activity once that ad closes or fails to
 * load.
 */
package com.meltebex.tamilmatrimonymarriageporutham.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.adapter.Message;
import com.adapter.MessagesAdapter;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.meltebex.tamilmatrimonymarriageporutham.ImageLoaderDefintion;
import com.meltebex.tamilmatrimonymarriageporutham.R;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Second_page extends AppCompatActivity {
    TextView details, share,  textView, textView_num;
    AlertDialog.Builder builder;
    MessagesAdapter adp;
    /**
     * Rows from getPorutham. Only index 0 drives the summary on this screen; the whole list goes
     * to the details screen.
     */
    ArrayList<Message> row_item;
    /**
     * Set by saveBitmap and read by shareIt; null means the last save failed.
     */
    File imagePath;
    ScaleRatingBar ratingBar;
    ImageView  back;
    String boy,girl;
    private InterstitialAd interstitialAd;
    /**
     * Ads listener
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            showInterstitialAd();
            Log.e("AdListener", "onAdLoaded: loaded successfully." );
        }

        // On the failure of an ad, it closes the screen.
        @Override
        public void onAdFailed(int errorCode) {
            finish();
            Log.e("AdListener", "onAdFailed: ad fails to be loaded." );
        }
        @Override
        public void onAdClosed() {
            // Closing the ad is the normal exit after back is pressed.
            finish();
            Log.e("AdListener", "onAdClosed: ad is closed." );
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thirumana_porutham);

        // banner ads show
        BannerView hwBannerView = findViewById(R.id.hw_banner_view);
        // Set the ad refresh interval to 60 seconds.
        hwBannerView.setBannerRefresh(60);
        // Create an ad request.
        AdParam adParam = new AdParam.Builder().build();
        // Load an ad.
        hwBannerView.loadAd(adParam);
        // Configured here, but no ad is requested until onBackPressed.
        interstitialAd = new InterstitialAd(this);
        // Initialize the ad and set the ad slot ID.
        interstitialAd.setAdId(getString(R.string.intersitials));
        // Register an ad listener.
        interstitialAd.setAdListener(adListener);

        details = findViewById(R.id.details);
        share = findViewById(R.id.share_);
        TextView boy_name_text= findViewById(R.id.boy);
        TextView girl_name_text= findViewById(R.id.girl);
        TextView boy_natchathiram= findViewById(R.id.button4);
        TextView girl_natchathiram= findViewById(R.id.button6);
        /**
         * show the boy & girl names, or hide them when not given
         */
        if(getIntent().getExtras().getString("boy_name")!=null && getIntent().getExtras().getString("girl_name")!=null) {
            // If either name extra is missing, both name views are hidden. getExtras() must not be
            // null, so the Intent has to carry at least the star extras.
            boy_name_text.setText(getIntent().getExtras().getString("boy_name"));
            girl_name_text.setText(getIntent().getExtras().getString("girl_name"));
        }else{
            boy_name_text.setVisibility(View.GONE);
            girl_name_text.setVisibility(View.GONE);
        }
        // These two values are used both as labels and as the keys for the getPorutham query
        // below.
        boy = getIntent().getStringExtra("boy_nachitram");
        girl = getIntent().getStringExtra("girl_nachitram");
        boy_natchathiram.setText(boy);
        girl_natchathiram.setText(girl);
        adp=new MessagesAdapter(Second_page.this);
        back = findViewById(R.id.back);

        builder = new AlertDialog.Builder(this);
        ImageLoaderDefintion.initImageLoader(Second_page.this);

        // The lookup runs on the UI thread before any result view is filled.
        row_item = getPorutham(boy, girl);

        textView = findViewById(R.id.porutham);
        ratingBar = findViewById(R.id.simpleRatingBar);

        // The bar is for display only and shows the stored score.
        ratingBar.setClickable(false);
        textView_num = findViewById(R.id.button9);

        // This assumes the query returned at least one row; an empty result throws
        // IndexOutOfBoundsException here.
        textView.setText(row_item.get(0).getPorutham());
        // For example, a stored star of 9 shows "9/12" and fills nine of the twelve stars. star is
        // an int, so the 0.5 step size never shows a half star from this value.
        textView_num.setText(row_item.get(0).getStar() + "/12");
        ratingBar.setNumStars(12);
        ratingBar.setMinimumStars(0);
        ratingBar.setRating(row_item.get(0).getStar());

        ratingBar.setStarPadding(10);
        ratingBar.setStepSize(0.5f);


        /**
         * share text and image
         */
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order matters: shareIt reads the imagePath that saveBitmap sets or clears.
                Bitmap bitmap = takeScreenshot();
                saveBitmap(bitmap);
                shareIt();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        /**
         * click to the details button
         */
        details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Second_page.this, porutham_detailes.class);
                // The list is passed as a Serializable extra, so porutham_detailes gets its own
                // copy, and each Message must be serializable.
                intent.putExtra("data", row_item);
                startActivity(intent);
            }

        });

    }
    /**
     * Load interstitial ad
     */
    private void loadInterstitialAd() {
        // Create an ad request to load an interstitial ad.
        AdParam adParam = new AdParam.Builder().build();
        // Load the interstitial ad.
        interstitialAd.loadAd(adParam);
        Log.e("AdListener","loadInterstitialAd(): function called" );
    }
    /**
     *  Display the interstitial ad.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(Second_page.this);
            Log.e("AdListener","showInterstitialAd(): function called" );
        }
    }

    /**
     * Get the data page
     * @param boy_natchathiram boy's star
     * @param girl_natchathiram girl's star
     * @return matching porutham rows
     */
    private ArrayList<Message> getPorutham(String boy_natchathiram,String girl_natchathiram) {
        ArrayList<Message> rows = new ArrayList<Message>();
        adp.open();
        // Opens the helper, queries by both stars, and closes the cursor and then the helper
        // before returning.
        Cursor cur = adp.getPorutham(boy_natchathiram, girl_natchathiram);
        cur.moveToFirst();
        // Reads rows from the first one for getCount steps and copies each column, by name, into a
        // Message. An empty result gives an empty list.
        for (int indx = 0; indx < cur.getCount(); indx++) {
            Message mess = new Message();
            int sno=cur.getInt(cur.getColumnIndex("sno"));
            String girl_natchathiram_db = cur.getString(cur.getColumnIndex("girl_natchathiram"));
            String boy_natchathiram_db = cur.getString(cur.getColumnIndex("boy_natchathiram"));
            int star= cur.getInt(cur.getColumnIndex("star"));
            String porutham=cur.getString(cur.getColumnIndex("porutham"));
            String thina_porutham=cur.getString(cur.getColumnIndex("thina_porutham"));
            String gana_porutham=cur.getString(cur.getColumnIndex("gana_porutham"));
            String mahinthira_porutham=cur.getString(cur.getColumnIndex("mahinthira_porutham"));
            String isthiri_porutham=cur.getString(cur.getColumnIndex("isthiri_porutham"));
            String yoni_porutham=cur.getString(cur.getColumnIndex("yoni_porutham"));
            String Rasi_porutham=cur.getString(cur.getColumnIndex("Rasi_porutham"));
            String rasi_ahtipathi_porutham=cur.getString(cur.getColumnIndex("rasi_ahtipathi_porutham"));
            String vasiya_poruthasm=cur.getString(cur.getColumnIndex("vasiya_poruthasm"));
            String rachu_porutham=cur.getString(cur.getColumnIndex("rachu_porutham"));
            String veethai_porutham=cur.getString(cur.getColumnIndex("veethai_porutham"));
            String nati_porutham=cur.getString(cur.getColumnIndex("nati_porutham"));
            String veruitcha_porutham =cur.getString(cur.getColumnIndex("veruitcha_porutham"));
            mess.setSno(sno);
            mess.setGirl_natchathiram(girl_natchathiram_db);
            mess.setBoy_natchathiram(boy_natchathiram_db);
            mess.setStar(star);
            mess.setPorutham(porutham);
            mess.setGana_porutham(gana_porutham);
            mess.setThina_porutham(thina_porutham);
            mess.setMahinthira_porutham(mahinthira_porutham);
            mess.setIsthiri_porutham(isthiri_porutham);
            mess.setYoni_porutham(yoni_porutham);
            mess.setRasi_porutham(Rasi_porutham);
            mess.setRasi_ahtipathi_porutham(rasi_ahtipathi_porutham);
            mess.setVasiya_poruthasm(vasiya_poruthasm);
            mess.setRachu_porutham(rachu_porutham);
            mess.setVeethai_porutham(veethai_porutham);
            mess.setNati_porutham(nati_porutham);
            mess.setVeruitcha_porutham(veruitcha_porutham);
            rows.add(mess);
            cur.moveToNext();
        }
        cur.close();
        adp.close();
        return rows;
    }

    /**
     * take the screen shoot take the image from view
     * @return screenshot bitmap
     */
    public Bitmap takeScreenshot() {
        // The root view covers the whole window, so the capture includes everything on screen,
        // including the banner ad view.
        View rootView = findViewById(android.R.id.content).getRootView();
        rootView.setDrawingCacheEnabled(true);
        // The bitmap belongs to the view's drawing cache; the share handler writes it out straight
        // away in saveBitmap.
        return rootView.getDrawingCache();
    }

    /**
     * Save the screenshot to external storage
     * @param bitmap screenshot to save
     */
    private void saveBitmap(Bitmap bitmap) {
        // Every share writes to the same file in the external storage root, so only the latest
        // screenshot is kept.
        imagePath = new File(Environment.getExternalStorageDirectory() + "/scrnshot.png");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            // A failed write clears the path, so shareIt tells the user instead of sharing.
            imagePath = null;
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            imagePath = null;
            Log.e("GREC", e.getMessage(), e);
        }
    }

    /**
     * Share the screen shoot image & text
     */
    private void shareIt() {
        if (imagePath == null) {
            Toast.makeText(this, "ஸ்கிரீன்ஷாட்டை சேமிக்க முடியவில்லை", Toast.LENGTH_LONG).show();
            return;
        }
        // A plain file URI is passed to the receiving app, which reads the file from shared
        // external storage.
        Uri uri = Uri.fromFile(imagePath);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        // The store link is built from the running package name, so it points to whichever package
        // this build is installed as.
        String shareBody = "எடுத்துக்காட்டு ஸ்டுடியோவின் திருமண பொருத்தம்,ஆப்ஸ் இன்ஸ்டால் செய்ய இதை கிளிக் செய்ய \n\n" + "http://play.google.com/store/apps/details?id=" + getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "My Catch score");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Wrapping the intent in a chooser makes the user pick the target app each time.
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }
    @Override
    public void onBackPressed() {
            // Back does not finish directly; the screen closes only through adListener once the
            // interstitial closes or fails to load.
            loadInterstitialAd();
    }
    /**
     * isconnectingtointernet check internet connection
     * @return boolean
     */
    public boolean isConnectingToInternet() {
        // Returns true only with an active network that reports connected; no active network gives
        // false.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }
}
