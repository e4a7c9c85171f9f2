package com.meltebex.tamilmatrimonymarriageporutham;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.meltebex.tamilmatrimonymarriageporutham.database.DatabaseHandler;

/**
 * Stores each pushed message, with its title and text, for NotificationActivity and the home
 * badge. A message without a notification part carries them as the data "title" and "message".
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String title = notification != null ? notification.getTitle() : remoteMessage.getData().get("title");
        String message = notification != null ? notification.getBody() : remoteMessage.getData().get("message");
        new DatabaseHandler(this).addNotification(title, message);
    }
}
