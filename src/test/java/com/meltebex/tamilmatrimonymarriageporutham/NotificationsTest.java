/*
 * Robolectric test of the push path: messages handed to MyFirebaseMessagingService must be kept so
 * that a newly started Home shows their count on a badge, and the notification screen lists them
 * in arrival order. One message is sent as a notification payload and one as a data message, so
 * both forms are checked. Each badge check starts a fresh Home rather than reusing one.
 */
package com.meltebex.tamilmatrimonymarriageporutham;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.meltebex.tamilmatrimonymarriageporutham.activity.HomeActivity;
import com.meltebex.tamilmatrimonymarriageporutham.ui.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void pushedMessagesAreListedAndCountedOnHome() throws Exception {
        // Before any message arrives, the badge is hidden.
        assertEquals(View.GONE, badge(Screens.home()).getVisibility());

        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle notification = new Bundle();
        // In a RemoteMessage bundle, gcm.n.e set to "1" marks the payload as a notification, so
        // its title and body come from the gcm.n.title and gcm.n.body keys.
        notification.putString("gcm.n.e", "1");
        notification.putString("gcm.n.title", "முகூர்த்தம்");
        notification.putString("gcm.n.body", "புதிய நாட்கள்");
        service.onMessageReceived(new RemoteMessage(notification));
        // This message carries only data keys, so the service has to read title and message from
        // the data map.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("title", "கேள்விகள்").addData("message", "புதிய கேள்விகள்").build());

        HomeActivity home = Screens.home();
        assertEquals("2", badge(home).getText().toString());
        assertEquals(View.VISIBLE, badge(home).getVisibility());
        home.findViewById(R.id.notification).performClick();
        NotificationActivity list = Screens.next(home);
        ListAdapter shown = ((ListView) list.findViewById(R.id.list)).getAdapter();
        assertEquals(2, shown.getCount());
        assertEquals("முகூர்த்தம்", ((Map<?, ?>) shown.getItem(0)).get("title"));
        assertEquals("புதிய நாட்கள்", ((Map<?, ?>) shown.getItem(0)).get("message"));
        assertEquals("புதிய கேள்விகள்", ((Map<?, ?>) shown.getItem(1)).get("message"));

        // Eight more messages, #2 to #9, bring the total to ten, which the badge still shows as a
        // plain number; the eleventh turns it into "10+", so the display caps counts above ten.
        for (int i = 2; i < 10; i++) {
            service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "#" + i).build());
        }
        assertEquals("10", badge(Screens.home()).getText().toString());
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "#10").build());
        assertEquals("10+", badge(Screens.home()).getText().toString());
    }

    private static TextView badge(HomeActivity home) {
        return home.findViewById(R.id.notification_count);
    }
}
