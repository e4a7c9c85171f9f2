/*
 * Reads every stored notification once in onCreate through DatabaseHandler.getAllNotifications.
 * Each row shows the title on the first line and the message on the second.
 */
package com.meltebex.tamilmatrimonymarriageporutham.ui;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.meltebex.tamilmatrimonymarriageporutham.R;
import com.meltebex.tamilmatrimonymarriageporutham.database.DatabaseHandler;

/**
 * Lists the stored notifications, each with its title and text.
 */
public class NotificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        ListView list = findViewById(R.id.list);
        // The list is a snapshot: notifications that arrive while the screen is open appear only
        // when it is created again.
        list.setAdapter(new SimpleAdapter(this, new DatabaseHandler(this).getAllNotifications(),
                android.R.layout.simple_list_item_2,
                new String[]{DatabaseHandler.KEY_TITLE, DatabaseHandler.KEY_MESSAGE},
                new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
