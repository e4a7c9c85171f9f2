/*
 * Robolectric tests that open the Mohurtham days and marriage-questions screens from Home by
 * clicking its tiles. Each test then compares what the list adapters hold against rows read
 * directly from the copied porutham.db. Screens starts Home, launches the activity Home last
 * started and opens the database read-only. The page helper moves the ViewPager to a month and
 * runs the main looper before it fetches that page's fragment, so the list is built by then.
 */
package com.meltebex.tamilmatrimonymarriageporutham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meltebex.tamilmatrimonymarriageporutham.activity.HomeActivity;
import com.meltebex.tamilmatrimonymarriageporutham.activity.MohurthamDays;
import com.meltebex.tamilmatrimonymarriageporutham.activity.Thirumanam_qustion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MohurthamAndQuestionsTest {

    @Test
    public void eachMonthsTabListsThatMonthsDays() throws Exception {
        HomeActivity home = Screens.home();
        home.findViewById(R.id.layout5).performClick();
        MohurthamDays days = Screens.next(home);
        TabLayout tabs = days.findViewById(R.id.sliding_tabs);
        assertEquals(12, tabs.getTabCount());
        // The tab selected at start must be the current month; Calendar.MONTH counts January as 0,
        // which matches the tab indexes.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), tabs.getSelectedTabPosition());
        assertEquals("ஜனவரி", tabs.getTabAt(0).getText().toString());

        ListAdapter january = page(days, 0);
        try (Cursor rows = Screens.database().rawQuery(
                "select day, weekday, thiti, nalla_neram from mohurtham where month = 'ஜனவரி' order by sno", null)) {
            // Counts are compared first, so the loop below can index the adapter by cursor
            // position without running past its end; requiring more than zero rows keeps an empty
            // table from passing.
            assertEquals(rows.getCount(), january.getCount());
            assertTrue(rows.getCount() > 0);
            for (int i = 0; rows.moveToNext(); i++) {
                String row = january.getItem(i).toString();
                // Each row's text must begin with the day, a space, the month name, a comma and
                // space, then the weekday; thiti and nalla neram only have to appear somewhere in
                // it.
                assertTrue(row.startsWith(rows.getString(0) + " ஜனவரி, " + rows.getString(1)));
                assertTrue(row.contains(rows.getString(2)) && row.contains(rows.getString(3)));
            }
        }
        // The test expects the third month's page to list nothing.
        assertEquals(0, page(days, 2).getCount());
        Screens.assertClosesOnBack(days);
    }

    @Test
    public void questionsScreenListsEveryQuestionWithItsAnswer() throws Exception {
        HomeActivity home = Screens.home();
        home.findViewById(R.id.layout6).performClick();
        Thirumanam_qustion questions = Screens.next(home);
        ListAdapter list = ((ListView) questions.findViewById(R.id.list)).getAdapter();
        // Ordering by sno is expected to match the order in which the screen lists its questions.
        try (Cursor rows = Screens.database().rawQuery("select questions, answer from thirumanam order by sno", null)) {
            assertEquals(rows.getCount(), list.getCount());
            for (int i = 0; rows.moveToNext(); i++) {
                Map<?, ?> row = (Map<?, ?>) list.getItem(i);
                assertEquals(rows.getString(0), row.get("questions"));
                assertEquals(rows.getString(1), row.get("answer"));
            }
        }
    }

    private static ListAdapter page(MohurthamDays days, int month) {
        ViewPager pager = days.findViewById(R.id.viewpager);
        pager.setCurrentItem(month);
        Screens.idle();
        // requireView throws if the fragment's view has not been created yet, which is why the
        // looper is idled after the page change.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, month);
        return ((ListView) page.requireView().findViewById(R.id.list)).getAdapter();
    }
}
