/*
 * Handles an app link that arrives from a plugin and hands it to the app's launch flow once the
 * stored link addresses have been checked. startValidation puts the intent's action and URL into a
 * JSON object, then passes the parse step's name to navigateTo. handleFragmentEvent runs
 * startPluginFlow when it receives that same name. If any address is bad, an "ERROR" dialog
 * appears and its button closes the activity. Otherwise the link source and target name are
 * stored, the store is saved, and control goes to the launch router or the splash screen.
 */
package com.fenvovel.scout.module.applinks.plugin;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.log.Level;
import app.datastore.AppLinksStore;
import app.dialog.request.BasePresenter;
import app.launch.LaunchRouter;
import app.address.validate.BaseValidateActivity;
import app.links.plugin.PluginLinkHandler;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.app.ScoutApplication;
import com.fenvovel.scout.module.applinks.vo.AppLinksAddress;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginActivity extends BaseValidateActivity{

    @Override
    public BasePresenter createPresenter(){
        return new PluginLinkHandler(this);
    }

    @Override
    public void handleFragmentEvent(String event){
        try{
            switch(PluginStep.valueOf(event)){
                case parse:
                    startPluginFlow();
            }
        }catch(Exception e){
        }
    }

    @Override
    public boolean handleUnknownRequest(String action){
        return true;
    }

    /**
     * The addresses are invalid if the list is empty or if any entry lacks address data. For
     * example, with three addresses where the second has no data, the loop stops at the second and
     * the error dialog is shown.
     */
    public final void startPluginFlow(){
        ArrayList<AppLinksAddress> addresses = AppLinksStore.INSTANCE.getAddresses();
        boolean validAddress = true;
        if(addresses.size() == 0){
            validAddress = false;
        }else{
            for(AppLinksAddress address : addresses){
                if(!address.hasAddressData()){
                    validAddress = false;
                    break;
                }
            }
        }
        if(!validAddress){
            // "ERROR" is the same string that onLocationSettingDialogButton matches to finish the
            // activity.
            showSingleButtonDialog("ERROR", R.string.addressParseError, R.string.commonOk, true);
        }else{
            AppLinksStore.INSTANCE.setComingFrom(AppLinksStore.LinkSource.plugin);
            // The value stored here can be null when the intent has neither the extra nor data;
            // see getTargetName.
            AppLinksStore.INSTANCE.setString(AppLinksStore.AppLinksKey.identificationId.name(), getTargetName(getIntent()));
            // The store is saved before routing, so the values just set are persisted first.
            clearCache();
            if(ScoutApplication.splashShown){
                LaunchRouter.handleLaunch(this);
            }else{
                LaunchRouter.startSplash(this);
            }
        }
    }

    private void clearCache(){
        AppLinksStore.INSTANCE.getStore().save();
    }

    /**
     * Prefers the browser application id extra. It falls back to the data URI's string when that
     * extra is missing, empty or only whitespace; for example, an extra of "   " with data present
     * returns the URI string. It returns null if neither source yields a value.
     */
    private String getTargetName(Intent intent){
        String targetName = null;
        if(intent.getExtras() != null){
            targetName = intent.getExtras().getString("com.android.browser.application_id");
        }
        if((targetName == null || targetName.trim().length() == 0) && intent.getData() != null){
            Uri data = intent.getData();
            targetName = data.toString();
        }
        return targetName;
    }

    @Override
    public void onLocationSettingDialogButton(String choice, int count){
        if("ERROR".equals(choice)){
            finish();
        }else{
            // Any choice other than "ERROR" gets the base class's handling.
            super.onLocationSettingDialogButton(choice, count);
        }
    }

    @Override
    public void onUnhandledClick(View ele){

    }

    @Override
    public void startValidation(){
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri uri = intent.getData();
        JSONObject data = new JSONObject();
        // A failure while filling the JSON is only logged at debug level. Navigation to the parse
        // step still happens afterwards.
        try{
            data.put("Action", action);
            data.put("Url", uri.toString());
        }catch(JSONException e){
            AppUtils.logErrorEvent(Level.debug,PluginActivity.this.getClass(), "Error logging Plugin URL");
        }
        navigateTo(PluginStep.parse.name());
    }

    public enum PluginStep{
        parse
    }
}
