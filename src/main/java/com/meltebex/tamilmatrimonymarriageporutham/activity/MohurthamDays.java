/*
 * Shows a month-by-month list of Mohurtham days read from the local database, with a banner ad on
 * screen and an interstitial ad on leaving. onCreate builds twelve tabs from titles, passes their
 * count to MyPagerAdapter, binds the pager to the tabs and opens the page for the current month.
 * Each page's rows come from getDays, which MyPagerAdapter.getItem calls with that page's title
 * and wraps in a MohurthamFragment. Leaving goes through onBackPressed, which loads the
 * interstitial; adListener then finishes the activity once that ad closes or fails to load.
 */
package com.meltebex.tamilmatrimonymarriageporutham.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.adapter.MessagesAdapter;
import com.adapter.MohurthamMessage;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.meltebex.tamilmatrimonymarriageporutham.R;
import com.meltebex.tamilmatrimonymarriageporutham.fragment.MohurthamFragment;

import java.util.ArrayList;
import java.util.Calendar;

public class MohurthamDays extends AppCompatActivity {

    /**
     * Database helper used by every getDays call; getDays opens it before its query and closes it
     * afterwards, so it is not held open between pages.
     */
    MessagesAdapter adp;
    SharedPreferences preferences;
    ViewPager vpPager;
    FragmentPagerAdapter adapterViewPager;
    /**
     * The order here is load-bearing. Index i is tab i, page i and the key passed to getDays, and
     * indexes 0 to 11 line up with Calendar.MONTH.
     */
    public String[] titles = {"ஜனவரி", "பிப்ரவரி","மார்ச்","ஏப்ரல்","மே",
            "ஜூன்",
            "ஜூலை",
            "ஆகஸ்ட்",
            "செப்டம்பர்",
            "அக்டோபர்",
            "நவம்பர்",
            "டிசம்பர்"};

    /**
     * tab layout
     */
    TabLayout tabLayout;
    /**
     * Holds the list from the most recent getDays call. Each getItem call replaces it, so it
     * reflects whichever page was built last, not the page on screen.
     */
    ArrayList<MohurthamMessage> content;
    private InterstitialAd interstitialAd;
    /**
     * Back does not close the screen itself. It starts loading the interstitial, and adListener
     * calls finish when that ad is closed or fails to load. Each further press before then
     * requests another load.
     */
    @Override
    public void onBackPressed() {

        loadInterstitialAd();
    }

    /**
     * Ads listener
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            // Shows the ad as soon as it is ready; showInterstitialAd checks isLoaded again before
            // showing.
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
            // Closing the ad is the normal exit after a back press.
            finish();
            Log.e("AdListener", "onAdClosed: ad is closed." );
        }
    };
    /**
     * isconnectingtointernet check internet connection
     * @return boolean
     */
    public boolean isConnectingToInternet() {
        // Returns true only when there is an active network and it reports connected; a null
        // active network gives false.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tablayout);
        // Must exist before the pager is set up, because getDays opens it during page creation.
        adp=new MessagesAdapter(this);


        // banner ads show
        BannerView hwBannerView = findViewById(R.id.hw_banner_view);

        // Set the ad refresh interval to 60 seconds.
        hwBannerView.setBannerRefresh(60);

        // Create an ad request.
        AdParam adParam = new AdParam.Builder().build();

        // Load an ad.
        hwBannerView.loadAd(adParam);
        // The interstitial is only configured here; nothing is requested until onBackPressed calls
        // loadInterstitialAd.
        interstitialAd = new InterstitialAd(this);
        // Initialize the ad and set the ad slot ID.
        interstitialAd.setAdId(getString(R.string.intersitials));
        // Register an ad listener.
        interstitialAd.setAdListener(adListener);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // One tab is added per title, so the tab count is 12 when it is read for MyPagerAdapter
        // below.
        tabLayout = findViewById(R.id.sliding_tabs);
        content = new ArrayList<>();
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
            }
        }
        vpPager = findViewById(R.id.viewpager);
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        vpPager.setAdapter(adapterViewPager);

        // setupWithViewPager clears the tabs added above and rebuilds them from getPageTitle,
        // which returns the same titles. The earlier loop therefore only sets the page count.
        tabLayout.setupWithViewPager(vpPager);

        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, which matches the titles order: in March it returns 2 and
        // the third tab opens. This call must follow setAdapter, because the pager has no pages
        // before then.
        vpPager.setCurrentItem(month);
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
            interstitialAd.show(MohurthamDays.this);
            Log.e("AdListener","showInterstitialAd(): function called" );
        }
    }
    /**
     * Get arraylist of content from the database
     *
     * @param month_title month title
     * @return list of mohurtham days
     */
    private ArrayList<MohurthamMessage> getDays(String month_title) {

        ArrayList<MohurthamMessage> days = new ArrayList<>();

        // The helper is opened here and closed before returning, so each call stands alone. The
        // query runs on the calling thread, which is the UI thread while pages are being created.
        adp.open();
        Cursor cur = adp.getMohurtham(month_title);
        cur.moveToFirst();

        // Reads rows from the first one for getCount steps and copies each column, by name, into
        // one MohurthamMessage. An empty result gives an empty list.
        for (int indx = 0; indx < cur.getCount(); indx++) {

            MohurthamMessage mess = new MohurthamMessage();

            int sno = cur.getInt(cur.getColumnIndex("sno"));

            String month = cur.getString(cur.getColumnIndex("month"));
            String day = cur.getString(cur.getColumnIndex("day"));
            String weekday = cur.getString(cur.getColumnIndex("weekday"));

            String tammonth = cur.getString(cur.getColumnIndex("tamil_month"));
            String tamdate = cur.getString(cur.getColumnIndex("tamil_date"));
            String thiti = cur.getString(cur.getColumnIndex("thiti"));

            String nachithram = cur.getString(cur.getColumnIndex("nachithram"));
            String yogam = cur.getString(cur.getColumnIndex("yogam"));
            String laknam = cur.getString(cur.getColumnIndex("laknam"));
            String valpirai = cur.getString(cur.getColumnIndex("valpirai"));
            String nallaneram = cur.getString(cur.getColumnIndex("nalla_neram"));

            mess.setSno(sno);
            mess.setMonth(month);
            mess.setDay(day);
            mess.setWeekday(weekday);
            mess.setTamil_month(tammonth);
            mess.setTamil_date(tamdate);
            mess.setThiti(thiti);

            mess.setNachithram(nachithram);
            mess.setYogam(yogam);
            mess.setLaknam(laknam);
            mess.setValpirai(valpirai);
            mess.setNalla_neram(nallaneram);

            days.add(mess);

            cur.moveToNext();
        }

        // The cursor is closed before the helper, and the list is returned fully built, so
        // fragments never touch the cursor.
        cur.close();
        adp.close();

        return days;
    }


    /**
     * The page count comes from the constructor rather than from titles.length. Position indexes
     * titles, so the count must not exceed 12.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        int tabcount;

        MyPagerAdapter(FragmentManager fragmentManager, int count) {
            super(fragmentManager);
            tabcount = count;
        }

        @Override
        public int getCount() {
            return tabcount;
        }

        @Override
        public Fragment getItem(int position) {

            /**
             * Arraylist of object from DBQuery
             */
            content = getDays(titles[position]);


            // FragmentPagerAdapter calls getItem only when it first creates the fragment for a
            // position, so each month's query runs when its page is first built. The new list is
            // handed to the new fragment.
            return MohurthamFragment.newInstance(content);
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

}
