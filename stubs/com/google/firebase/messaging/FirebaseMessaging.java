// Stand-in for Firebase Cloud Messaging's entry point (com.google.firebase:firebase-messaging, not
// served): getInstance().getToken() only, as torlerel utils/CashRewardUtils.fetchPushToken calls it.
// No Firebase service is reached: the token is the setting freedrama.fcm.token, or a fixed one,
// handed back as a completed play-services Task.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(System.getProperty("freedrama.fcm.token", "fcm-token-local"));
    }
}
