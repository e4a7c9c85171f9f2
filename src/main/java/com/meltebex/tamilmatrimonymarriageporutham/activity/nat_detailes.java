/*
 * Shows the stars that match one chosen star and lets the user open one matching pair. onCreate
 * reads the star name and the isBoy flag from the launching Intent, then loads every row for that
 * star through getMatches. It keeps only rows with a star score of at least 6 whose porutham is
 * not "இல்லை", and shows them in a RecyclerView. Tapping a row finishes this screen and opens
 * Second_page with both star names. The back button and onBackPressed only request an interstitial
 * ad, and adListener is what finishes the activity once that ad is shown and closed or fails to
 * load.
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.Message;
import com.adapter.MessagesAdapter;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.meltebex.tamilmatrimonymarriageporutham.R;
import com.meltebex.tamilmatrimonymarriageporutham.adapter.MyRecyclerViewAdapter;
import com.meltebex.tamilmatrimonymarriageporutham.adapter.MyRecyclerViewAdapter_1;

import java.util.ArrayList;

public class  nat_detailes extends AppCompatActivity {
    MessagesAdapter adp;
    /**
     * Holds every row returned by getMatches; output_array holds the filtered subset that is
     * actually displayed and clicked.
     */
    ArrayList<Message> row_item;
    ArrayList<Message> output_array;
    TextView text;
    MyRecyclerViewAdapter adapter;
    String natchathiram;
    ListView listView;
    /**
     * Boxed Boolean that is auto-unboxed in each if; it is always set from the Intent with a
     * default, so it is never null after onCreate.
     */
    Boolean isBoy;
    /**
     * Finishes the activity on both the closed and the failed callbacks, so leaving this screen
     * through back depends on one of these firing; a loaded ad is shown at once.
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
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mudraslist1);
        final NestedScrollView scrollView = findViewById(R.id.scrollView);
        // Posting defers the scroll until after the first layout pass, so the nested list does not
        // leave the view scrolled down to it.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        });
        natchathiram = getIntent().getStringExtra("natchathiram");
        // A missing extra falls back to true, so this screen then treats the star as the boy's.
        isBoy = getIntent().getBooleanExtra("isBoy",true);
        output_array = new ArrayList<>();
        BannerView bannerView = findViewById(R.id.hw_banner_view);
        bannerView.setBannerRefresh(60);// 60s
        // Request a general ad.
        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);
        // The interstitial is only configured here; it is loaded from loadInterstitialAd when the
        // user goes back.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdId(getString(R.string.intersitials));
        interstitialAd.setAdListener(adListener);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        text = findViewById(R.id.text);
        adp = new MessagesAdapter(this);

        // This must run after adp is created and isBoy is read, because getMatches uses both.
        row_item = getMatches(natchathiram);
        RecyclerView recyclerView = findViewById(R.id.rvAnimals);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // This adapter over all rows is replaced below by one over output_array, so the unfiltered
        // list is only briefly attached.
        adapter = new MyRecyclerViewAdapter(this, row_item);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // The heading takes the star name from the first row, so it assumes getMatches returned at
        // least one row.
        if (isBoy) {
            text.setText("ஆணுக்குரிய "+row_item.get(0).getBoy_natchathiram()+" நட்சத்திரம்  பொருந்தும்  நட்சத்திரங்கள் கீழே");
        }else {
            text.setText("பெண்ணுக்குரிய "+row_item.get(0).getGirl_natchathiram()+" நட்சத்திரம்  பொருந்தும்  நட்சத்திரங்கள் கீழே");
        }

        // Keeps a row only if both tests pass: score 7 with porutham "x" stays, score 5 is
        // dropped, and score 8 with porutham "இல்லை" is dropped.
        for (int i = 0; i < row_item.size(); i++) {
            if (row_item.get(i).getStar() >= 6 && !row_item.get(i).getPorutham().equals("இல்லை")) {
                output_array.add(row_item.get(i));
            }
        }
        // A boy's star uses MyRecyclerViewAdapter_1 and a girl's star uses MyRecyclerViewAdapter
        // over the same filtered list.
        if(isBoy){
            recyclerView.setAdapter(new MyRecyclerViewAdapter_1(this, output_array));
        }else {
            recyclerView.setAdapter(new MyRecyclerViewAdapter(this, output_array));
        }
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The chosen star fills the side given by isBoy, and the clicked row supplies the
                // partner's star for the other side.
                if(!isBoy) {
                    Intent intent = new Intent(nat_detailes.this, Second_page.class);
                    intent.putExtra("girl_nachitram", natchathiram);
                    intent.putExtra("boy_nachitram", output_array.get(position).getBoy_natchathiram());
                    intent.putExtra("isBoy",isBoy);
                    // Finishing before starting removes this screen from the back stack, so back
                    // from Second_page does not return here.
                    finish();
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(nat_detailes.this, Second_page.class);
                    intent.putExtra("girl_nachitram", output_array.get(position).getGirl_natchathiram());
                    intent.putExtra("boy_nachitram", natchathiram);
                    intent.putExtra("isBoy",isBoy);
                    finish();
                    startActivity(intent);

                }
            }
        }));
    }

    /**
     * A fresh request each time back is pressed; the result arrives in adListener, which shows the
     * ad or finishes.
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
     * Loads every row for one star. isBoy selects getMatches_boy for a boy and getMatches_girl for
     * a girl. adp is opened and closed around the read, and an empty cursor gives an empty list.
     */
    private ArrayList<Message> getMatches(String chosen_star) {
        ArrayList<Message> messagesList = new ArrayList<>();
        adp.open();
        Cursor cursor;
        if(isBoy){
            cursor= adp.getMatches_boy(chosen_star);
        }else {
            cursor= adp.getMatches_girl(chosen_star);
        }

        // Moves to the first row and then steps once per counted row; with zero rows the loop body
        // never runs.
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            Message data = new Message();
            // Columns are looked up by name on every row, so the query behind getMatches_boy or
            // getMatches_girl must return all of these column names.
            int sno = cursor.getInt(cursor.getColumnIndex("sno"));
            String girl_natchathiram = cursor.getString(cursor.getColumnIndex("girl_natchathiram"));
            String boy_natchathiram = cursor.getString(cursor.getColumnIndex("boy_natchathiram"));
            int star = cursor.getInt(cursor.getColumnIndex("star"));
            String porutham = cursor.getString(cursor.getColumnIndex("porutham"));
            String thina_porutham = cursor.getString(cursor.getColumnIndex("thina_porutham"));
            String gana_porutham = cursor.getString(cursor.getColumnIndex("gana_porutham"));
            String mahinthira_porutham = cursor.getString(cursor.getColumnIndex("mahinthira_porutham"));
            String isthiri_porutham = cursor.getString(cursor.getColumnIndex("isthiri_porutham"));
            String yoni_porutham = cursor.getString(cursor.getColumnIndex("yoni_porutham"));
            String Rasi_porutham = cursor.getString(cursor.getColumnIndex("Rasi_porutham"));
            String rasi_ahtipathi_porutham = cursor.getString(cursor.getColumnIndex("rasi_ahtipathi_porutham"));
            String vasiya_poruthasm = cursor.getString(cursor.getColumnIndex("vasiya_poruthasm"));
            String rachu_porutham = cursor.getString(cursor.getColumnIndex("rachu_porutham"));
            String veethai_porutham = cursor.getString(cursor.getColumnIndex("veethai_porutham"));
            String nati_porutham = cursor.getString(cursor.getColumnIndex("nati_porutham"));
            String veruitcha_porutham = cursor.getString(cursor.getColumnIndex("veruitcha_porutham"));

            data.setSno(sno);
            data.setGirl_natchathiram(girl_natchathiram);
            data.setBoy_natchathiram(boy_natchathiram);
            data.setStar(star);
            data.setPorutham(porutham);
            data.setGana_porutham(gana_porutham);
            data.setThina_porutham(thina_porutham);
            data.setMahinthira_porutham(mahinthira_porutham);
            data.setIsthiri_porutham(isthiri_porutham);
            data.setYoni_porutham(yoni_porutham);
            data.setRasi_porutham(Rasi_porutham);
            data.setRasi_ahtipathi_porutham(rasi_ahtipathi_porutham);
            data.setVasiya_poruthasm(vasiya_poruthasm);
            data.setRachu_porutham(rachu_porutham);
            data.setVeethai_porutham(veethai_porutham);
            data.setNati_porutham(nati_porutham);
            data.setVeruitcha_porutham(veruitcha_porutham);
            messagesList.add(data);
            cursor.moveToNext();
        }
        // The cursor is closed before adp, so every value is copied into Message objects first.
        cursor.close();
        adp.close();
        return messagesList;
    }
    @Override
    public void onBackPressed() {
            loadInterstitialAd();
    }
    /**
     * True only when an active network exists and reports itself connected.
     */
    public boolean isConnectingToInternet() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
