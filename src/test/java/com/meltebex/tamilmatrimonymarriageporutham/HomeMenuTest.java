/*
 * Drives HomeActivity under Robolectric through Screens and checks what each home control starts.
 * This covers the privacy dialog on first launch, the rate prompt on later launches, the menu
 * pages, the settings rows, the love-couple wallpaper grid and the thanks screen after back.
 * Preferences persist across Screens.home calls within one test, so the privacy agreement and the
 * launch count carry over. The menu helper opens the menu dialog, clicks a button by index and
 * returns the intent it started.
 */
package com.meltebex.tamilmatrimonymarriageporutham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.meltebex.tamilmatrimonymarriageporutham.activity.End_splash;
import com.meltebex.tamilmatrimonymarriageporutham.activity.HomeActivity;
import com.meltebex.tamilmatrimonymarriageporutham.activity.SettingsActivity;
import com.meltebex.tamilmatrimonymarriageporutham.ui.CustomWebView;
import com.meltebex.tamilmatrimonymarriageporutham.utils.WallpaperByCatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    @Test
    public void privacyDialogOpensThePolicyAndIsAgreedOnce() throws Exception {
        HomeActivity home = Screens.home();
        // On a launch with no agreement stored, the latest dialog is the privacy one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button opens the policy page rather than dismissing the dialog, so the
        // dialog must still be showing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        CustomWebView policy = Screens.next(home);
        assertEquals(home.getString(R.string.privacy), Screens.text(policy.getWindow().getDecorView(), R.id.title));
        assertEquals(home.getString(R.string.privacypolicy),
                shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(dialog.isShowing());

        // Agreeing dismisses the dialog and stores the choice, so the next launch shows no dialog
        // at all.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertFalse(dialog.isShowing());
        // reset clears the latest dialog, so the null check sees only what the new launch shows.
        ShadowDialog.reset();
        Screens.home();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateDialogIsOfferedFromTheFifthLaunch() {
        // The first launch shows the privacy dialog. Agreeing stops it from reappearing, so later
        // launches show only the rate prompt.
        Screens.home();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // Launches two to four show no dialog, and the fifth launch is the first that offers the
        // rate prompt.
        for (int launch = 2; launch <= 4; launch++) {
            ShadowDialog.reset();
            Screens.home();
            assertNull(ShadowDialog.getLatestDialog());
        }
        Screens.home();
        // Checking getShownDialogs first turns the case where no dialog was shown into a plain
        // failed comparison with null.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rate_dialog_message),
                ShadowAlertDialog.getShownDialogs().isEmpty() ? null
                        : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void menuButtonsOpenTheirPages() throws Exception {
        HomeActivity home = Screens.home();
        // Both forms of the store link end in details?id= followed by the package name.
        String store = "details?id=" + home.getPackageName();
        // Menu indices: 0 is settings, 1 the store, 2 share, 3 to 7 the web pages, and 8 the
        // store_name link.
        assertEquals(SettingsActivity.class.getName(), menu(home, 0).getComponent().getClassName());
        assertEquals("market://" + store, menu(home, 1).getDataString());
        Intent share = menu(home, 2);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(home.getString(R.string.share_content)));
        int[] pages = {R.string.facebook, R.string.website, R.string.privacypolicy, R.string.terms_conditions,
                R.string.whatsapp};
        // Index i maps to pages[i - 3]; for example, index 5 opens privacypolicy.
        for (int i = 3; i <= 7; i++) {
            Intent page = menu(home, i);
            assertEquals(CustomWebView.class.getName(), page.getComponent().getClassName());
            assertEquals(home.getString(pages[i - 3]), page.getStringExtra("openURL"));
            assertNotNull(page.getStringExtra("title"));
        }
        // Without checkActivities every intent counts as startable, so index 8 gets the store_name
        // link directly.
        assertEquals(home.getString(R.string.store_name), menu(home, 8).getDataString());

        // Where nothing handles the market links, the web links are opened instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, starting an unresolved intent fails. Resolvers are registered
        // only for the two http forms, so the market forms cannot be started.
        handle(Uri.parse("http://play.google.com/store/apps/" + store));
        handle(Uri.parse(home.getString(R.string.Store_name_1)));
        assertEquals("http://play.google.com/store/apps/" + store, menu(home, 1).getDataString());
        assertEquals(home.getString(R.string.Store_name_1), menu(home, 8).getDataString());
    }

    @Test
    public void settingsOpenThePolicyAndMailAndSwitchPushNotifications() throws Exception {
        HomeActivity home = Screens.home();
        // Screens.start launches the settings intent that menu index 0 returned.
        SettingsActivity settings = Screens.start(menu(home, 0));
        ListView list = settings.findViewById(android.R.id.list);
        // Idling lets the preference list fill its rows before any row is clicked.
        Screens.idle();

        // Row 1 opens the privacy page, row 2 a chooser that wraps a mail intent, and row 0
        // toggles push notifications.
        click(list, 1);
        assertEquals(home.getString(R.string.privacypolicy),
                shadowOf(settings).getNextStartedActivity().getStringExtra("openURL"));
        click(list, 2);
        Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Firebase is set up through its init provider here, just before the push toggle is
        // clicked.
        Robolectric.setupContentProvider(FirebaseInitProvider.class,
                home.getPackageName() + ".firebaseinitprovider");
        click(list, 0);
        // The default of true in this check proves that the stored value is false and not merely
        // absent.
        assertEquals("User CANNOT receive notifications", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings)
                .getBoolean("pref_enable_push_notifications", true));
        click(list, 0);
        // The enable toast ends with a space, and the assertion must match it.
        assertEquals("User CAN receive notifications ", ShadowToast.getTextOfLatestToast());
        // Likewise, a default of false proves that a true value was stored.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings)
                .getBoolean("pref_enable_push_notifications", false));
    }

    @Test
    public void loveCoupleShowsTheCategorysWallpapers() throws Exception {
        HomeActivity home = Screens.home();
        home.findViewById(R.id.love_couple).performClick();
        WallpaperByCatActivity wallpapers = Screens.next(home);
        // The love_couple button maps to category 7.
        assertEquals("7", wallpapers.getIntent().getStringExtra("cat_id"));
        GridView grid = wallpapers.findViewById(R.id.grid);
        // The grid holds exactly the files listed under wallpapers/7.
        assertEquals(home.getAssets().list("wallpapers/7").length, grid.getAdapter().getCount());
        // Images load off the main thread, so the loop polls up to 100 times at 50 ms, about five
        // seconds. It idles the main looper each time so the loader's callbacks can run.
        for (int tries = 0; tries < 100 && !allShown(grid); tries++) {
            Thread.sleep(50);
            Screens.idle();
        }
        assertTrue(allShown(grid));
    }

    @Test
    public void backOnHomeShowsThanksThatClosesItself() throws Exception {
        HomeActivity home = Screens.home();
        Screens.assertClosesOnBack(home);
        // After back closes home, the next screen started is End_splash.
        End_splash thanks = Screens.next(home);
        assertTrue(Screens.text(thanks.getWindow().getDecorView(), R.id.text).contains("நன்றி"));
        assertFalse(thanks.isFinishing());
        // Within three seconds of main-looper time the thanks screen finishes itself.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(thanks.isFinishing());
    }

    /** Opens the home menu, clicks its button at index and returns what that started. */
    private static Intent menu(HomeActivity home, int index) {
        // bmb3 opens the menu as a dialog. The first child of the dialog's content holds the
        // buttons in index order.
        home.findViewById(R.id.bmb3).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ViewGroup grid = (ViewGroup) menu.findViewById(android.R.id.content);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(index).performClick();
        // Each button must also dismiss the menu.
        assertFalse(menu.isShowing());
        return shadowOf(home).getNextStartedActivity();
    }

    private static void handle(Uri uri) {
        // A ResolveInfo with a made-up package and activity name is enough for the shadow package
        // manager to resolve ACTION_VIEW on this URI.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, uri), info);
    }

    private static void click(ListView list, int position) {
        // Building the row from the adapter avoids depending on which rows are laid out. The
        // position also serves as the id, and idling afterwards runs any work the click posted.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Screens.idle();
    }

    private static boolean allShown(GridView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            Drawable image = ((ImageView) grid.getChildAt(i)).getDrawable();
            if (image == null) {
                return false;
            }
        }
        // Every child needs a drawable, and there must be a child for each item. For example, 10
        // assets with 8 children gives false.
        return grid.getChildCount() == grid.getAdapter().getCount();
    }
}
