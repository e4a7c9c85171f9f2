/*
 * Shows the splash layout with a fixed Tamil message and closes itself three seconds later.
 */
package com.meltebex.tamilmatrimonymarriageporutham.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meltebex.tamilmatrimonymarriageporutham.R;

public class End_splash extends AppCompatActivity {
    TextView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The Handler is bound to the main thread's looper, so finish runs on the UI thread after
        // 3000 ms. The text is set long before that delay ends.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                finish();
            }
        }, 3000);
        view = findViewById(R.id.text);
        view.setText("சாம்பிள் ஸ்டுடியோவின் திருமண பொருத்தம் செயலி பயன்படுத்தியமைக்கு நன்றி");
    }
}
