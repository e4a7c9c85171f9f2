/*
 * Shows a detail screen for a list of Message items passed in the launching Intent under "data".
 * onCreate binds the views, starts a banner ad and prepares an interstitial ad, then loadData
 * fills a heading, an "n/12" score, a 12-star rating and twelve pass/fail icons. Pressing back
 * does not close the screen directly; it requests an interstitial ad. An ad that loads is shown at
 * once, and the screen finishes only when that ad is closed or fails to load.
 */
package com.meltebex.tamilmatrimonymarriageporutham.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Objects;

public class porutham_detailes extends AppCompatActivity {
    ScaleRatingBar ratingBar;
    /**
     * Twelve indicator images, one per check in loadData; image_1 to image_12 are tied to a fixed
     * order of getters, so swapping layout ids changes which check each icon reports.
     */
    ImageView image_1, image_2, image_3, image_4, image_5, image_6, image_7, image_8, image_9, image_10, image_11, image_12;
    TextView textView, textView_num;
    MessagesAdapter adp;
    ArrayList<Message> row_item;
    /**
     * Index into row_item used for the twelve flags; it is passed once to loadData from onCreate
     * and stays 0, so the first item is read.
     */
    int position = 0;
    ImageView back;
    AlertDialog.Builder builder;
    private InterstitialAd interstitialAd;
    TextView title_1, title_2,
            title_3, title_4, title_5, title_6,
            title_7, title_8, title_9, title_10, title_11, title_12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thirumana_porutham_detailes);

        BannerView bannerView = findViewById(R.id.hw_banner_view);
        // Sets the banner's refresh interval to 60 and loads it with a default AdParam,
        // independent of the interstitial flow.
        bannerView.setBannerRefresh(60);
        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);

        // The interstitial is created here but loaded only on back press through
        // loadInterstitialAd; adListener must be attached before any load so the loaded, failed
        // and closed callbacks reach this screen.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdId(getString(R.string.intersitials));
        interstitialAd.setAdListener(adListener);

        row_item = new ArrayList<>();
        title_1 = findViewById(R.id.title_1);
        title_2 = findViewById(R.id.title_2);
        title_3 = findViewById(R.id.title_3);
        title_4 = findViewById(R.id.title_4);
        // The layout id is spelled tilte_5 and must match the layout file as written.
        title_5 = findViewById(R.id.tilte_5);
        title_6 = findViewById(R.id.title_6);
        title_7 = findViewById(R.id.title_7);
        title_8 = findViewById(R.id.title_8);
        title_9 = findViewById(R.id.title_9);
        title_10 = findViewById(R.id.title_10);
        title_11 = findViewById(R.id.title_11);
        title_12 = findViewById(R.id.title_12);

        image_1 = findViewById(R.id.image_1);
        image_2 = findViewById(R.id.image_2);
        image_3 = findViewById(R.id.image_3);
        image_4 = findViewById(R.id.image_4);
        image_5 = findViewById(R.id.image_5);
        image_6 = findViewById(R.id.image_6);
        image_7 = findViewById(R.id.image_7);
        image_8 = findViewById(R.id.image_8);
        image_9 = findViewById(R.id.image_9);
        image_10 = findViewById(R.id.image_10);
        image_11 = findViewById(R.id.image_11);
        image_12 = findViewById(R.id.image_12);

        textView = findViewById(R.id.porutham);
        ratingBar = findViewById(R.id.simpleRatingBar);
        // The rating bar is for display only; its value comes from the data, not from touches.
        ratingBar.setClickable(false);
        textView_num = findViewById(R.id.button9);

        // Routes the back icon to onBackPressed, so the icon and the system back key both go
        // through the ad flow.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        // Replaces the empty list created above with the list sent by the caller; loadData reads
        // index 0 and index position, so the list must hold at least one item.
        row_item = (ArrayList<Message>) intent.getSerializableExtra("data");
        adp = new MessagesAdapter(porutham_detailes.this);
        back = findViewById(R.id.back);
        builder = new AlertDialog.Builder(this);

        ImageLoaderDefintion.initImageLoader(porutham_detailes.this);
        loadData(position);

    }

    /**
     * Starts an asynchronous load and shows nothing itself; the result arrives in adListener,
     * whose onAdLoaded shows the ad.
     */
    private void loadInterstitialAd() {
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
        Log.e("AdListener", "loadInterstitialAd(): function called");
    }

    /**
     * Function to show an interstitial ad if it has loaded.
     */
    private void showInterstitialAd() {
        // Showing is skipped when no load has completed, leaving the screen unchanged.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(this);
            Log.e("AdListener", "showInterstitialAd(): function called");
        }
    }

    /**
     * Define AdListener.
     */
    private AdListener adListener = new AdListener() {
        // Showing from onAdLoaded makes the ad appear as soon as a back press has loaded it; the
        // two other callbacks then call finish(), which is the only way this screen closes.
        @Override
        public void onAdLoaded() {
            // Called when an ad is loaded successfully. Show logcat message.
            showInterstitialAd();
            Log.e("AdListener", "onAdLoaded: loaded successfully.");
        }

        // A failed load finishes the screen at once, so back still leaves when no ad can be
        // loaded.
        @Override
        public void onAdFailed(int errorCode) {
            // Called when an ad fails to be loaded. Show logcat message.
            finish();
            Log.e("AdListener", "onAdFailed: ad fails to be loaded.");
        }

        @Override
        public void onAdClosed() {

            // Called when an ad is closed. Show logcat message.
            finish();
            Log.e("AdListener", "onAdClosed: ad is closed.");
        }
    };

    /**
     * Heading text, score and rating come from item 0, and the twelve flags come from item i. A
     * flag equal to "0" gets dislike_border with ic_tick; any other value gets like_border with
     * ic_like. For example, a star value of 9 shows "9/12" and fills nine stars.
     */
    @SuppressLint("SetTextI18n")
    private void loadData(int i) {
        textView.setText(row_item.get(0).getPorutham());
        textView_num.setText(row_item.get(0).getStar() + "/12");
        // Twelve stars match the "/12" score text; with a 0.5 step the bar can also show half
        // stars.
        ratingBar.setNumStars(12);

        // A minimum of 0 lets a score of 0 show every star empty.
        ratingBar.setMinimumStars(0);
        ratingBar.setRating(row_item.get(0).getStar());
        ratingBar.setStarPadding(10);
        ratingBar.setStepSize(0.5f);

        // Objects.equals does not throw on a null flag, and a null falls into the like branch
        // because it is not equal to "0".
        if (!Objects.equals(row_item.get(i).getThina_porutham(), "0")) {
            image_1.setBackgroundResource(R.drawable.like_border);
            image_1.setImageResource(R.drawable.ic_like);
        } else {
            image_1.setBackgroundResource(R.drawable.dislike_border);
            image_1.setImageResource(R.drawable.ic_tick);
        }

        if (!Objects.equals(row_item.get(i).getGana_porutham(), "0")) {
            image_2.setBackgroundResource(R.drawable.like_border);
            image_2.setImageResource(R.drawable.ic_like);
        } else {
            image_2.setBackgroundResource(R.drawable.dislike_border);
            image_2.setImageResource(R.drawable.ic_tick);
        }

        if (!Objects.equals(row_item.get(i).getMahinthira_porutham(), "0")) {
            image_3.setBackgroundResource(R.drawable.like_border);
            image_3.setImageResource(R.drawable.ic_like);
        } else {
            image_3.setBackgroundResource(R.drawable.dislike_border);
            image_3.setImageResource(R.drawable.ic_tick);
        }

        if (!Objects.equals(row_item.get(i).getIsthiri_porutham(), "0")) {
            image_4.setBackgroundResource(R.drawable.like_border);
            image_4.setImageResource(R.drawable.ic_like);
        } else {
            image_4.setBackgroundResource(R.drawable.dislike_border);
            image_4.setImageResource(R.drawable.ic_tick);
        }

        if (!Objects.equals(row_item.get(i).getYoni_porutham(), "0")) {
            image_5.setBackgroundResource(R.drawable.like_border);
            image_5.setImageResource(R.drawable.ic_like);
        } else {
            image_5.setBackgroundResource(R.drawable.dislike_border);
            image_5.setImageResource(R.drawable.ic_tick);
        }
        if (!Objects.equals(row_item.get(i).getRasi_porutham(), "0")) {
            image_6.setBackgroundResource(R.drawable.like_border);
            image_6.setImageResource(R.drawable.ic_like);
        } else {
            image_6.setBackgroundResource(R.drawable.dislike_border);
            image_6.setImageResource(R.drawable.ic_tick);
        }
        if (!Objects.equals(row_item.get(i).getRasi_ahtipathi_porutham(), "0")) {
            image_7.setBackgroundResource(R.drawable.like_border);
            image_7.setImageResource(R.drawable.ic_like);
        } else {
            image_7.setBackgroundResource(R.drawable.dislike_border);
            image_7.setImageResource(R.drawable.ic_tick);
        }

        if (!Objects.equals(row_item.get(i).getVasiya_poruthasm(), "0")) {
            image_8.setBackgroundResource(R.drawable.like_border);
            image_8.setImageResource(R.drawable.ic_like);
        } else {
            image_8.setBackgroundResource(R.drawable.dislike_border);
            image_8.setImageResource(R.drawable.ic_tick);
        }
        if (!Objects.equals(row_item.get(i).getRachu_porutham(), "0")) {
            image_9.setBackgroundResource(R.drawable.like_border);
            image_9.setImageResource(R.drawable.ic_like);
        } else {
            image_9.setBackgroundResource(R.drawable.dislike_border);
            image_9.setImageResource(R.drawable.ic_tick);
        }
        if (!Objects.equals(row_item.get(i).getVeethai_porutham(), "0")) {
            image_10.setBackgroundResource(R.drawable.like_border);
            image_10.setImageResource(R.drawable.ic_like);
        } else {
            image_10.setBackgroundResource(R.drawable.dislike_border);
            image_10.setImageResource(R.drawable.ic_tick);
        }
        if (!Objects.equals(row_item.get(i).getNati_porutham(), "0")) {
            image_11.setBackgroundResource(R.drawable.like_border);
            image_11.setImageResource(R.drawable.ic_like);
        } else {
            image_11.setBackgroundResource(R.drawable.dislike_border);
            image_11.setImageResource(R.drawable.ic_tick);
        }
        if (!Objects.equals(row_item.get(i).getVeruitcha_porutham(), "0")) {
            image_12.setBackgroundResource(R.drawable.like_border);
            image_12.setImageResource(R.drawable.ic_like);
        } else {
            image_12.setBackgroundResource(R.drawable.dislike_border);
            image_12.setImageResource(R.drawable.ic_tick);
        }

    }

    /**
     * Back is overridden without calling super; the screen closes only through finish() in
     * adListener, after the interstitial closes or fails to load.
     */
    @Override
    public void onBackPressed() {
        loadInterstitialAd();
    }

    /**
     * Returns false when there is no active network (null NetworkInfo) or it is not connected;
     * otherwise true.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null)
            if (info.isConnected()) {

                return true;
            }
        return false;

    }
}
