/*
 * Hosts MyPreferenceFragment as the whole content of the settings screen, through the framework
 * fragment manager.
 */
package com.meltebex.tamilmatrimonymarriageporutham.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.meltebex.tamilmatrimonymarriageporutham.MyPreferenceFragment;

/**
 * The settings screen: MyPreferenceFragment fills it.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment on its own, and adding one
        // here would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new MyPreferenceFragment())
                    .commit();
        }
    }
}
