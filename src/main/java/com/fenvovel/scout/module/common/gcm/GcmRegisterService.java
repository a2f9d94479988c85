package com.fenvovel.scout.module.common.gcm;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.firebase.messaging.FirebaseMessaging;

import gcm.GcmTokenListener;

public class GcmRegisterService extends JobIntentService {

    /**
     * Asks Firebase for the registration token; GcmTokenListener registers it with the
     * notification service.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new GcmTokenListener(this));
    }
}
