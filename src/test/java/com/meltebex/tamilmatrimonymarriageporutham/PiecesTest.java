/*
 * Robolectric tests of small parts the screens use, each built directly without starting an
 * activity: the two grid adapters, ConnectionDetector, and the Message and MohurthamMessage row
 * types. Both adapters get the same single row, and each must show the other side's star.
 * FemaleGridAdapter shows the boy's star and MaleGridAdapter the girl's. Both show the score as
 * the star count out of 12.
 */
package com.meltebex.tamilmatrimonymarriageporutham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Parcel;
import android.view.View;
import android.widget.BaseAdapter;

import com.adapter.Message;
import com.adapter.MohurthamMessage;
import com.meltebex.tamilmatrimonymarriageporutham.adapter.FemaleGridAdapter;
import com.meltebex.tamilmatrimonymarriageporutham.adapter.MaleGridAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PiecesTest {

    @Test
    public void gridAdaptersShowTheirSidesStarAndScore() {
        Context context = RuntimeEnvironment.getApplication();
        Message row = new Message();
        row.setBoy_natchathiram("பரணி");
        row.setGirl_natchathiram("ரோகிணி");
        // With star 7, assertRow expects the score cell to read "7/12".
        row.setStar(7);
        ArrayList<Message> rows = new ArrayList<>(Collections.singletonList(row));
        assertRow("பரணி", new FemaleGridAdapter(context, R.layout.list_item_1, rows));
        assertRow("ரோகிணி", new MaleGridAdapter(context, R.layout.list_item_1, rows));
    }

    @Test
    public void connectionDetectorFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionDetector detector = new ConnectionDetector(context);
        // Robolectric's default ConnectivityManager reports a connected active network, so the
        // detector starts out true. Clearing the active network info below must make it false.
        assertTrue(detector.isConnectingToInternet());
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(detector.isConnectingToInternet());
    }

    @Test
    public void rowsSurviveParcelsAndSerialization() throws Exception {
        MohurthamMessage day = new MohurthamMessage();
        day.setSno(3);
        day.setMonth("ஜனவரி");
        day.setThiti("பஞ்சமி");
        day.setValpirai("வளர்பிறை");
        Parcel parcel = Parcel.obtain();
        day.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at the end of the data, so it must be rewound to 0
        // before the CREATOR reads it back.
        parcel.setDataPosition(0);
        MohurthamMessage read = MohurthamMessage.CREATOR.createFromParcel(parcel);
        assertEquals(3, read.getSno());
        assertEquals("ஜனவரி", read.getMonth());
        assertEquals("பஞ்சமி", read.getThiti());
        assertEquals("வளர்பிறை", read.getValpirai());

        Message row = new Message();
        row.setRasi_porutham("0");
        row.setStar(9);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // writeObject throws NotSerializableException unless Message and the fields it serializes
        // are Serializable, so this line also checks that.
        new ObjectOutputStream(bytes).writeObject(row);
        Message copy = (Message) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("0", copy.getRasi_porutham());
        assertEquals(9, copy.getStar());
    }

    private static void assertRow(String star, BaseAdapter adapter) {
        // A null convertView makes the adapter inflate a new cell for row 0.
        View cell = adapter.getView(0, null, null);
        assertEquals(star, Screens.text(cell, R.id.text1));
        assertEquals("7/12", Screens.text(cell, R.id.text2));
    }
}
