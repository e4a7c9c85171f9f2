/*
 * Walks one pairing from home through First_page, Second_page and porutham_detailes. Each screen
 * is checked against the porutham table row for the chosen boy and girl stars. PORUTHAMS names the
 * twelve per-porutham columns in the order of image_1 to image_12 on the detail screen. The test
 * treats a column value of "0" as failing. Back then closes the three screens, innermost first.
 */
package com.meltebex.tamilmatrimonymarriageporutham;

import static com.meltebex.tamilmatrimonymarriageporutham.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.adapter.Message;
import com.meltebex.tamilmatrimonymarriageporutham.activity.First_page;
import com.meltebex.tamilmatrimonymarriageporutham.activity.HomeActivity;
import com.meltebex.tamilmatrimonymarriageporutham.activity.NoInitialSpinner;
import com.meltebex.tamilmatrimonymarriageporutham.activity.Second_page;
import com.meltebex.tamilmatrimonymarriageporutham.activity.porutham_detailes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MatchStarsTest {
    private static final String[] PORUTHAMS = {"thina_porutham", "gana_porutham", "mahinthira_porutham",
            "isthiri_porutham", "yoni_porutham", "Rasi_porutham", "rasi_ahtipathi_porutham", "vasiya_poruthasm",
            "rachu_porutham", "veethai_porutham", "nati_porutham", "veruitcha_porutham"};

    @Test
    public void twoStarsShowTheirPoruthamAndDetails() throws Exception {
        HomeActivity home = Screens.home();
        home.findViewById(R.id.layout3).performClick();
        First_page first = Screens.next(home);
        NoInitialSpinner girls = first.findViewById(R.id.spinner_1);
        NoInitialSpinner boys = first.findViewById(R.id.spinner_2);
        // NoInitialSpinner starts at position -1, so an untouched spinner counts as no star
        // chosen.
        assertEquals(-1, girls.getSelectedItemPosition());
        assertEquals(-1, boys.getSelectedItemPosition());

        // With only the boy's star chosen, button2 must show the girl-star toast and start
        // nothing.
        boys.setSelection(3);
        Screens.idle();
        first.findViewById(R.id.button2).performClick();
        assertEquals("மணமகள் நட்சத்திரத்தை தேர்வு செய்க", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(first).getNextStartedActivity());

        ((EditText) first.findViewById(R.id.boy)).setText("முருகன்");
        ((EditText) first.findViewById(R.id.girl)).setText("வள்ளி");
        // The expected stars are read from the selected Message items, so positions 3 and 1 need
        // no hardcoded names.
        girls.setSelection(1);
        Screens.idle();
        String boy = ((Message) boys.getSelectedItem()).getBoy_natchathiram();
        String girl = ((Message) girls.getSelectedItem()).getGirl_natchathiram();
        first.findViewById(R.id.button2).performClick();
        Second_page second = Screens.next(first);

        // The expected values come straight from the database file, one row per pair of boy and
        // girl stars.
        Cursor row = Screens.database().rawQuery(
                "select * from porutham where boy_natchathiram = ? and girl_natchathiram = ?", new String[]{boy, girl});
        assertTrue(row.moveToFirst());
        // star is stored as text and parsed; for example, "8" gives 8, shown as 8/12.
        int star = Integer.parseInt(row.getString(row.getColumnIndex("star")));
        View screen = second.getWindow().getDecorView();
        assertEquals("முருகன்", text(screen, R.id.boy));
        assertEquals("வள்ளி", text(screen, R.id.girl));
        assertEquals(boy, text(screen, R.id.button4));
        assertEquals(girl, text(screen, R.id.button6));
        assertEquals(row.getString(row.getColumnIndex("porutham")), text(screen, R.id.porutham));
        assertEquals(star + "/12", text(screen, R.id.button9));
        ViewGroup stars = second.findViewById(R.id.simpleRatingBar);
        assertEquals(12, stars.getChildCount());
        // With star 8, children 0 to 7 must be selected and children 8 to 11 not.
        for (int i = 0; i < 12; i++) {
            assertEquals(i < star, stars.getChildAt(i).isSelected());
        }

        // Share wraps a send intent in a chooser. The stream must be a non-empty screenshot file,
        // and the text must end with the package name.
        second.findViewById(R.id.share_).performClick();
        Intent chooser = shadowOf(second).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shot = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(shot.getPath()).length() > 0);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(second.getPackageName()));

        second.findViewById(R.id.details).performClick();
        porutham_detailes details = Screens.next(second);
        int[] images = {R.id.image_1, R.id.image_2, R.id.image_3, R.id.image_4, R.id.image_5, R.id.image_6,
                R.id.image_7, R.id.image_8, R.id.image_9, R.id.image_10, R.id.image_11, R.id.image_12};
        for (int i = 0; i < 12; i++) {
            // A "0" column expects ic_tick on dislike_border; any other value expects ic_like on
            // like_border.
            boolean fails = "0".equals(row.getString(row.getColumnIndex(PORUTHAMS[i])));
            ImageView image = details.findViewById(images[i]);
            assertEquals(fails ? R.drawable.ic_tick : R.drawable.ic_like,
                    shadowOf(image.getDrawable()).getCreatedFromResId());
            assertEquals(fails ? R.drawable.dislike_border : R.drawable.like_border,
                    shadowOf(image.getBackground()).getCreatedFromResId());
        }
        assertEquals(star + "/12", text(details.getWindow().getDecorView(), R.id.button9));
        // The cursor stays open until here because the detail checks read the same row.
        row.close();

        // Closing innermost first, each back must finish its own screen.
        Screens.assertClosesOnBack(details);
        Screens.assertClosesOnBack(second);
        Screens.assertClosesOnBack(first);
    }
}
