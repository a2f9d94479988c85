/*
 * Handles activity-recognition intents in the background, taking the most probable detected
 * activity from each intent that carries a result. Its confidence goes into the static confidence
 * field, and its type, as a lowercase label, into lastActivity; types without a case become
 * "unknown". Samples with confidence of at least 30 are also appended to
 * ActivityRecognitionManager.recentSamples, a shared window capped at five entries, while holding
 * that list's lock. Intents without a result leave both static fields unchanged.
 */
package com.fenvovel.scout.module.dashboard.tripdetector;

import android.app.IntentService;
import android.content.Intent;

import app.dashboard.activity.ActivityRecognitionManager;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ARService extends IntentService {

    /**
     * The confidence of the latest most-probable activity, written on the service's worker thread
     * without synchronization.
     */
    public static int confidence;

    /**
     * The label of the latest most-probable activity, set even when its confidence is below the
     * sample threshold.
     */
    public static String lastActivity;

    public ARService() {
        super("ARService");
    }

    @Override
    public void onHandleIntent(Intent intent) {

        String TAG = getClass().getSimpleName();

        boolean gotActivity = ActivityRecognitionResult.hasResult(intent);

        if (gotActivity) {

            ActivityRecognitionResult result =
                    ActivityRecognitionResult.extractResult(intent);
            DetectedActivity mostProbableActivity = result.getMostProbableActivity();
            confidence = mostProbableActivity.getConfidence();

            int type = mostProbableActivity.getType();
            String typeStr = "unknown";
            switch (type) {
                case DetectedActivity.STILL:
                    typeStr = "still";
                    break;
                case DetectedActivity.ON_FOOT:
                    typeStr = "on_foot";
                    break;
                case DetectedActivity.ON_BICYCLE:
                    typeStr = "on_bicycle";
                    break;
                case DetectedActivity.IN_VEHICLE:
                    typeStr = "in_vehicle";
                    break;
                case DetectedActivity.TILTING:
                    typeStr = "tilting";
                    break;
            }

            // Samples below 30 still update confidence and lastActivity, but they are kept out of
            // the sample window.
            if (confidence >= 30) {

                Integer detectedActivityType = type;

                if (ActivityRecognitionManager.recentSamples != null) {
                    // Locks the list itself, so the size check, eviction and add happen together
                    // for any other code that locks the same object.
                    synchronized (ActivityRecognitionManager.recentSamples) {

                        // When the window is full, the oldest sample is dropped so the window
                        // holds the five newest.
                        if (ActivityRecognitionManager.recentSamples.size() == 5)
                            ActivityRecognitionManager.recentSamples.removeFirst();

                        ActivityRecognitionManager.recentSamples.add(detectedActivityType);
                    }
                }
            }

            lastActivity = typeStr;
            new SimpleDateFormat("HH:mm:ssZ").format(new Date());

            String TAG1 = getClass().getSimpleName();

        }

    }

}
