// Stand-in for firebase-messaging's FirebaseMessagingService (not served): a plain Service with the
// two callbacks that torlerel service/MyFirebaseMessagingService overrides. Nothing delivers
// messages here; a caller (or a test) hands a RemoteMessage to onMessageReceived itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
