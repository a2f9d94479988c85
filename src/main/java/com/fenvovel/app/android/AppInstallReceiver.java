/*
 * Handles the Play Store install-referrer broadcast by URL-decoding the "referrer" extra and
 * saving it in AppLinksStore under the url key. Other actions are ignored, and any exception, such
 * as from missing extras, is caught and logged at debug level.
 */
package com.fenvovel.app.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.log.Level;
import app.datastore.AppLinksStore;
import app.util.AppUtils;

import java.net.URLDecoder;

//For android com.android.vending.INSTALL_REFERRER statics
public class AppInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try
        {
            String action = intent.getAction();
            if("com.android.vending.INSTALL_REFERRER".equals(action))

           {
                String referrer = intent.getExtras().getString("referrer");
                AppUtils.logErrorEvent(Level.debug, getClass(), "referrer String : " + referrer);
                String token = null;
                // If decoding throws, token stays null and null is stored under the url key.
                try
                {
                    token = URLDecoder.decode(referrer, "UTF-8");
                }
                catch (Exception exception)
                {
                    
                }
                AppUtils.logErrorEvent(Level.debug, getClass(), "ori token String : " + token);
                AppLinksStore.INSTANCE.setString(AppLinksStore.AppLinksKey.url.name(), token);
                // save() is called after setString so the store is saved holding the new value.
                AppLinksStore.INSTANCE.getStore().save();
            }
        }
        catch (Exception e)
        {
            AppUtils.logErrorEvent(Level.debug, getClass(), "referrer handling failed : " + e.toString());
        }
    }
    
}
