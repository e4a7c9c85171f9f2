/*
 * Opens porunthum_natchathiram, picks a boy star and then a girl star, and compares each
 * nat_detailes list with a query on the porutham table. The query keeps that star's rows with six
 * or more poruthams whose porutham text is not இல்லை, best score first. A tap on the second row of
 * the girl list must open Second_page for that pair.
 */
package com.meltebex.tamilmatrimonymarriageporutham;

import static com.meltebex.tamilmatrimonymarriageporutham.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.adapter.Message;
import com.meltebex.tamilmatrimonymarriageporutham.activity.HomeActivity;
import com.meltebex.tamilmatrimonymarriageporutham.activity.Second_page;
import com.meltebex.tamilmatrimonymarriageporutham.activity.nat_detailes;
import com.meltebex.tamilmatrimonymarriageporutham.activity.porunthum_natchathiram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatchingStarsTest {

    @Test
    public void aStarListsTheOtherSidesMatchingStarsBestFirst() throws Exception {
        HomeActivity home = Screens.home();
        home.findViewById(R.id.layout4).performClick();
        porunthum_natchathiram picker = Screens.next(home);
        Spinner spinner = picker.findViewById(R.id.spinner_1);

        // The same spinner serves both sides, and before radio_girl is clicked its items are read
        // as boy stars.
        spinner.setSelection(1);
        Screens.idle();
        String boy = ((Message) spinner.getSelectedItem()).getBoy_natchathiram();
        picker.findViewById(R.id.button2).performClick();
        nat_detailes boyMatches = Screens.next(picker);
        // Each expected row is the other side's star followed by its score; for example, a score
        // of 9 ends in 9/12.
        assertEquals(expected("boy_natchathiram", "girl_natchathiram", boy), shown(boyMatches));
        assertTrue(text(boyMatches.getWindow().getDecorView(), R.id.text).contains(boy));
        Screens.assertClosesOnBack(boyMatches);

        picker.findViewById(R.id.radio_girl).performClick();
        spinner.setSelection(2);
        Screens.idle();
        String girl = ((Message) spinner.getSelectedItem()).getGirl_natchathiram();
        picker.findViewById(R.id.button2).performClick();
        nat_detailes girlMatches = Screens.next(picker);
        List<String> rows = shown(girlMatches);
        assertEquals(expected("girl_natchathiram", "boy_natchathiram", girl), rows);

        RecyclerView list = girlMatches.findViewById(R.id.rvAnimals);
        // Child 1 matches rows.get(1) only while the list is scrolled to the top.
        View second = list.getChildAt(1);
        // The 5-pixel inset keeps the tap inside the row's bounds.
        tap(list, second.getLeft() + 5, second.getTop() + 5);
        Second_page pair = Screens.next(girlMatches);
        assertEquals(girl, text(pair.getWindow().getDecorView(), R.id.button6));
        // The row text starts with the boy's star, so the part before the first space is the boy's
        // star Second_page should show.
        assertEquals(rows.get(1).split(" ")[0], text(pair.getWindow().getDecorView(), R.id.button4));
        Screens.assertClosesOnBack(picker);
    }

    /** The other side's stars of the star's rows with six or more poruthams and a match, best first. */
    private static List<String> expected(String side, String other, String star) {
        List<String> rows = new ArrayList<>();
        // cast(star as integer) sorts by number; sorted as text, 10 would come after 9 in
        // descending order.
        try (Cursor cursor = Screens.database().rawQuery("select " + other + ", star, porutham from porutham where "
                + side + " = ? order by cast(star as integer) desc", new String[]{star})) {
            while (cursor.moveToNext()) {
                // For example, a row with star 5 is dropped, while one with 7 and a porutham text
                // other than இல்லை is kept as its star followed by 7/12.
                if (cursor.getInt(1) >= 6 && !cursor.getString(2).equals("இல்லை")) {
                    rows.add(cursor.getString(0) + " " + cursor.getInt(1) + "/12");
                }
            }
        }
        return rows;
    }

    private static List<String> shown(nat_detailes screen) {
        RecyclerView list = screen.findViewById(R.id.rvAnimals);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i), R.id.text1) + " " + text(list.getChildAt(i), R.id.text2));
        }
        // Every adapter item must be laid out as a child, so the whole list has to fit on screen
        // for the comparison to hold.
        assertEquals(list.getAdapter().getItemCount(), rows.size());
        return rows;
    }

    private static void tap(View view, float x, float y) {
        // A down and an up 10 ms apart at the same point form a single tap.
        long now = SystemClock.uptimeMillis();
        // Dispatching on the RecyclerView passes both events through its item touch listeners.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
