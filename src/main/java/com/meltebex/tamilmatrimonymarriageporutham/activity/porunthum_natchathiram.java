/*
 * Lets the user choose a gender and a star, then opens nat_detailes for that star. onCreate loads
 * the boy and girl star lists once from MessagesAdapter and fills the spinner with the boy list.
 * The radio buttons swap the spinner's adapter and the isBoy flag. Spinner selection stores the
 * chosen star name in natchathiram, and button2 passes it with isBoy as the extras that
 * nat_detailes reads. Back only loads an interstitial, and adListener finishes the activity when
 * the ad closes or fails.
 */
package com.meltebex.tamilmatrimonymarriageporutham.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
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

public class porunthum_natchathiram extends AppCompatActivity {

    Spinner spinner;
    /**
     * Tracks which list the spinner currently shows, and is sent to nat_detailes to pick the boy
     * or girl query there.
     */
    boolean isBoy;
    MessagesAdapter adp;
    RadioGroup sex_group;
    /**
     * Stays null until a spinner item is selected; button2 refuses to continue while it is null.
     */
    String natchathiram = null;
    ArrayList<Message>  boy_list;
    ArrayList<Message> girl_list;
    RadioButton radio_boy;
    private InterstitialAd interstitialAd;
    /**
     * Finishes the activity when the ad closes or fails to load, so back leaves this screen only
     * through these callbacks.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            showInterstitialAd();
            Log.e("AdListener", "onAdLoaded: loaded successfully.");
        }

        @Override
        public void onAdFailed(int errorCode) {
            finish();
            Log.e("AdListener", "onAdFailed: ad fails to be loaded.");
        }

        @Override
        public void onAdClosed() {
            finish();
            Log.e("AdListener", "onAdClosed: ad is closed.");
        }
    };
    /**
     * True only when an active network exists and reports itself connected.
     */
    public boolean isConnectingToInternet() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onBackPressed() {
        loadInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.porunthum_natchathiram);
        findViewById(R.id.back).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        BannerView bannerView = findViewById(R.id.hw_banner_view);
        bannerView.setBannerRefresh(60);// 60s
        // Request a general ad.
        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdId(getString(R.string.intersitials));
        interstitialAd.setAdListener(adListener);
        adp = new MessagesAdapter(this);
        TextView button2 = findViewById(R.id.button2);
        spinner = findViewById(R.id.spinner_1);
        spinner.setPrompt("நட்சத்திர பெயர்");
        sex_group = findViewById(R.id.sex_group);
        radio_boy = findViewById(R.id.radio_boy);
        // Both lists are read once here and reused by the radio listeners, so switching gender
        // does not query adp again.
        boy_list = getBoyStars();
        girl_list = getGirlStars();
        // The starting state pairs isBoy true with the boy adapter, matching the list that the
        // spinner shows first.
        isBoy=true;
        BoySpinnerAdapter boySpinnerAdapter = new BoySpinnerAdapter(this, R.layout.list_item, boy_list);
        spinner.setAdapter(boySpinnerAdapter);
        // Each click builds a new adapter over the cached list and sets it on the spinner.
        radio_boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isBoy =true;
                BoySpinnerAdapter boySpinnerAdapter = new BoySpinnerAdapter(porunthum_natchathiram.this, R.layout.list_item, boy_list);
                spinner.setAdapter(boySpinnerAdapter);
            }
        });
        findViewById(R.id.radio_girl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isBoy =false;
                SpinnerAdapterFemale spinnerAdapterFemale = new SpinnerAdapterFemale(porunthum_natchathiram.this, R.layout.list_item,girl_list);
                spinner.setAdapter(spinnerAdapterFemale);
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The boy list is used only if the checked radio's text is "ஆண்" and isBoy is
                // true; in any other case the same position indexes girl_list.
                int selectedId =sex_group.getCheckedRadioButtonId();
                RadioButton radioButton = findViewById(selectedId);
                if ("ஆண்".equals(radioButton.getText().toString()) && isBoy) {
                    natchathiram = boy_list.get(position).getBoy_natchathiram();
                }else {
                    natchathiram = girl_list.get(position).getGirl_natchathiram();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a selected star proceeds; otherwise a Toast asks for a choice and nothing
                // starts.
                if (natchathiram != null) {
                    Intent intent=new Intent(porunthum_natchathiram.this,nat_detailes.class);
                    // The keys "natchathiram" and "isBoy" must match the names nat_detailes reads
                    // in its onCreate.
                    intent.putExtra("natchathiram",natchathiram);
                    intent.putExtra("isBoy",isBoy);
                    startActivity(intent);
                }else {
                    Toast.makeText(porunthum_natchathiram.this, "நட்சத்திரத்தை தேர்வு செய்க", Toast.LENGTH_LONG).show();
                }
            }
        });

    }
    /**
     * Each back press sends a new request; adListener shows the ad once it loads.
     */
    private void loadInterstitialAd() {
// Create an ad request to load an ad.
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
        Log.e("AdListener", "loadInterstitialAd(): function called");
    }

    private void showInterstitialAd() {
        // Display an interstitial ad.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(this);
            Log.e("AdListener", "showInterstitialAd(): function called");
        }
    }

    /**
     * Builds one Message per star row with only the girl star name set; other fields keep their
     * defaults.
     */
    private  ArrayList<Message> getGirlStars() {
        ArrayList<Message> messagesList = new ArrayList<>();
        adp.open();
        Cursor cursor= adp.getStars_girl();
        cursor.moveToFirst();
        // Reads the name from each counted row in order, so the spinner order follows the cursor
        // order; an empty cursor gives an empty list.
        for (int i = 0; i < cursor.getCount(); i++) {
            Message data = new Message();
            String girl_natchathiram = cursor.getString(cursor.getColumnIndex("girl_natchathiram"));
            data.setGirl_natchathiram(girl_natchathiram);
            messagesList.add(data);
            cursor.moveToNext();
        }
        cursor.close();
        adp.close();
        return messagesList;
    }
    /**
     * Same pattern as getGirlStars over getStars_boy, setting only the boy star name, with adp
     * opened and closed around the read.
     */
    private ArrayList<Message> getBoyStars() {
        ArrayList<Message> messagesList = new ArrayList<>();
        adp.open();
        Cursor cursor= adp.getStars_boy();
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            Message data = new Message();
            String boy_natchathiram = cursor.getString(cursor.getColumnIndex("boy_natchathiram"));
            data.setBoy_natchathiram(boy_natchathiram);
            messagesList.add(data);
            cursor.moveToNext();
        }
        cursor.close();
        adp.close();
        return messagesList;
    }
}
