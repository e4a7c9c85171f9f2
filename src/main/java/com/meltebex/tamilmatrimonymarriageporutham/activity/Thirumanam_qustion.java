/*
 * Reads every row that MessagesAdapter.getQA returns into maps keyed by the column names, then
 * shows them in a two-line list with the question above its answer. The query runs once, on the
 * main thread, in onCreate.
 */
package com.meltebex.tamilmatrimonymarriageporutham.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.adapter.MessagesAdapter;
import com.meltebex.tamilmatrimonymarriageporutham.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the marriage questions of table thirumanam, each with its answer, in sno order.
 */
public class Thirumanam_qustion extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        MessagesAdapter adp = new MessagesAdapter(this);
        adp.open();
        Cursor cursor = adp.getQA();
        while (cursor.moveToNext()) {
            HashMap<String, String> row = new HashMap<>();
            // These map keys are also the SimpleAdapter's from-keys below, which is how the
            // question reaches text1 and the answer reaches text2.
            row.put(MessagesAdapter.questions, cursor.getString(cursor.getColumnIndex(MessagesAdapter.questions)));
            row.put(MessagesAdapter.answer, cursor.getString(cursor.getColumnIndex(MessagesAdapter.answer)));
            rows.add(row);
        }
        // The values are already copied into maps, so closing the cursor and the adapter here
        // leaves the list's data intact.
        cursor.close();
        adp.close();
        ListView list = findViewById(R.id.list);
        list.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{MessagesAdapter.questions, MessagesAdapter.answer},
                new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
