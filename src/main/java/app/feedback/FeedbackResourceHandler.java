/*
 * Singleton resource listener that decodes loaded feedback resource bytes as UTF-8 and stores the
 * text as the JsonData extra on the intent of whichever activity was last assigned to it.
 */
package app.feedback;

import android.app.Activity;
import android.app.Application;

import app.context.ContextFactory;
import app.resource.cache.ResourceListener;

import com.fenvovel.app.resource.Resource;
import com.fenvovel.scout.module.feedback.FeedbackActivity;

/**
 * Feedback resource handler.
 */
public class FeedbackResourceHandler implements ResourceListener {
    public static Application application;

    public static FeedbackResourceHandler instance = null;

    public Activity activity = null;

    /**
     * Captures the application object on the first call only; application stays null until
     * getInstance has run once.
     */
    public static FeedbackResourceHandler getInstance() {
        if (instance == null) {
            instance = new FeedbackResourceHandler();
            application = ContextFactory.instance.getAppState().application;
        }
        return instance;
    }

    @Override
    public synchronized void onUpdated(Resource resourceData) {
        String currentJsonData = "";
        try {
            // A null resource or null data leaves the intent unchanged; if activity is still null,
            // putExtra throws, and the exception is caught and printed.
            if ((resourceData != null) && (resourceData.data != null)) {
                currentJsonData = new String(resourceData.data, "UTF-8");
                activity.getIntent().putExtra(FeedbackActivity.ExtraKey.JsonData.name(), currentJsonData);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Errors and load notifications are ignored; only onUpdated stores data.
     */
    @Override
    public void onError(String message) {
    }

    @Override
    public void onLoaded(Resource resource) {
    }

}
