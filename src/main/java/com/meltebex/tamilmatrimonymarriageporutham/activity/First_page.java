/*
 * Lets the user pick the bride's and groom's stars from two spinners, optionally enter both names,
 * and pass all four values to Second_page. Star lists are loaded from a database through
 * MessagesAdapter when the screen is created. Each spinner's selection callback copies the chosen
 * star into a field that the submit button checks. The screen also loads a Huawei banner ad, and
 * leaving it goes through an interstitial ad: the back key and the back view both start an ad
 * load, and the activity finishes only from the ad listener, once the ad fails to load or is
 * closed.
 */
package com.meltebex.tamilmatrimonymarriageporutham.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.adapter.Message;
import com.adapter.MessagesAdapter;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.meltebex.tamilmatrimonymarriageporutham.R;
import com.meltebex.tamilmatrimonymarriageporutham.adapter.BoySpinnerAdapter;
import com.meltebex.tamilmatrimonymarriageporutham.adapter.SpinnerAdapterFemale;

import java.util.ArrayList;

public class First_page extends AppCompatActivity {
    NoInitialSpinner girl_spinner;
    NoInitialSpinner boy_spinner;
    /**
     * These stay null until the matching spinner reports a selection, and the submit button relies
     * on that to detect a missing choice.
     */
    String boy_nachithram = null;
    String girl_nachitram = null;
    EditText boy_name = null;
    EditText girl_name = null;
    ArrayList<Message> girl_list;

    //using huawei ads
    private InterstitialAd interstitialAd;
    /**
     * super is not called, so back does not close the screen directly. Each press starts a new
     * interstitial load, and adListener ends the activity.
     */
    @Override
    public void onBackPressed() {
        loadInterstitialAd();
    }

    SpinnerAdapterFemale girl_adapter;
    BoySpinnerAdapter boy_adapter;
    MessagesAdapter adp;
    ArrayList<Message> boy_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nachathiram_selection_page);

        //banner is loaded here.
        BannerView bannerView = findViewById(R.id.hw_banner_view);
        // Sets the banner's automatic refresh interval to 60 seconds.
        bannerView.setBannerRefresh(60);
        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);

        //inter ad is set up; it is loaded on back press.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdId(getString(R.string.intersitials));
        // Only the ad unit and the listener are set here, and nothing is loaded until back is
        // pressed.
        interstitialAd.setAdListener(adListener);


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // This must be created before getGirlStars and getBoyStars run, because both open and
        // close it.
        adp = new MessagesAdapter(this);
        TextView button = findViewById(R.id.button2);
        boy_name = findViewById(R.id.boy);
        girl_name = findViewById(R.id.girl);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard on the groom's name field without forcing it to appear.
        imm.showSoftInput(boy_name, InputMethodManager.SHOW_IMPLICIT);
        girl_list = getGirlStars();
        girl_spinner = findViewById(R.id.spinner_1);
        girl_adapter = new SpinnerAdapterFemale(this, R.layout.list_item, girl_list);
        girl_spinner.setPrompt("   தேர்வு செய்க ");
        girl_spinner.setAdapter(girl_adapter);
        girl_spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                        // position indexes girl_list directly. This holds because the adapter was
                        // built from that same list, in the same order.
                        girl_nachitram = girl_list.get(position).getGirl_natchathiram();

                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                }
        );

        boy_list = getBoyStars();
        boy_spinner = findViewById(R.id.spinner_2);
        boy_adapter = new BoySpinnerAdapter(this, R.layout.list_item, boy_list);
        boy_spinner.setPrompt("   தேர்வு செய்க ");
        boy_spinner.setAdapter(boy_adapter);
        boy_spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                        // The same position-to-list match applies here, with boy_list and its
                        // adapter.
                        boy_nachithram = boy_list.get(position).getBoy_natchathiram();

                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                }
        );

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both stars must be picked, though the name fields may be empty. The toast names
                // the groom's star while it is missing, else the bride's.
                if (boy_nachithram != null && girl_nachitram != null) {
                    Intent intent = new Intent(First_page.this, Second_page.class);
                    // The star extras are keyed "boy_nachitram" and "girl_nachitram", which differ
                    // in spelling from the groom's field, so the receiving screen must read these
                    // exact strings.
                    intent.putExtra("boy_name", boy_name.getText().toString());
                    intent.putExtra("girl_name", girl_name.getText().toString());
                    intent.putExtra("boy_nachitram", boy_nachithram);
                    intent.putExtra("girl_nachitram", girl_nachitram);
                    startActivity(intent);
                } else {
                    Toast.makeText(First_page.this, boy_nachithram == null ? "மணமகன் நட்சத்திரத்தை தேர்வு செய்க"
                            : "மணமகள் நட்சத்திரத்தை தேர்வு செய்க", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Drives the back-navigation flow. A loaded ad is shown at once, and the activity finishes
     * when the ad fails to load or is closed, so the user leaves the screen only after one of
     * those two callbacks.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            showInterstitialAd();
            Log.e("AdListener", "onAdLoaded: loaded successfully.");
        }

        @Override
        public void onAdFailed(int i) {
            finish();
            Log.e("AdListener", "onAdFailed: ad fails to be loaded.");
        }

        @Override
        public void onAdClosed() {
            finish();
            Log.e("AdListener", "onAdClosed: ad is closed.");
        }
    };

    //load tha advertisemnt here
    private void loadInterstitialAd() {
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
        Log.e("AdListener", "loadInterstitialAd(): function called");
    }

    //show the advertisemnt here
    private void showInterstitialAd() {
        // Does nothing unless the ad exists and reports itself loaded.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(this);
            Log.e("AdListener", "showInterstitialAd(): function called");
        }
    }

    /**
     * Reads every boy row into its own Message. Only the star name is stored. An empty cursor
     * gives an empty list.
     */
    private ArrayList<Message> getBoyStars() {
        ArrayList<Message> categories = new ArrayList<>();
        Cursor cursor;
        adp.open();
        cursor = adp.getStars_boy();
        // The loop is bounded by getCount rather than by the results of the move calls. It
        // advances one row per pass, and a count of 0 skips the body.
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            Message message = new Message();
            String category = cursor.getString(
                    cursor.getColumnIndex("boy_natchathiram"));
            message.setBoy_natchathiram(category);

            categories.add(message);
            cursor.moveToNext();
        }
        // Closing the cursor and then the adapter here means each call opens and closes the
        // database once.
        cursor.close();
        adp.close();
        return categories;
    }

    /**
     * Works like getBoyStars but also stores each row's sno along with the bride's star. An empty
     * cursor gives an empty list.
     */
    private ArrayList<Message> getGirlStars() {
        ArrayList<Message> categories = new ArrayList<>();
        Cursor cursor;
        adp.open();
        cursor = adp.getStars_girl();
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            Message message = new Message();
            // getColumnIndex returns -1 for a missing column, and reading index -1 throws, so the
            // query behind getStars_girl must include the sno and girl_natchathiram columns.
            int id = cursor.getInt(cursor.getColumnIndex("sno"));
            String category = cursor.getString(
                    cursor.getColumnIndex("girl_natchathiram"));
            message.setGirl_natchathiram(category);
            message.setSno(id);
            categories.add(message);
            cursor.moveToNext();
        }
        cursor.close();
        adp.close();
        return categories;
    }
}
