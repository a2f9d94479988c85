/*
 * Turns a search widget command, read from intent extras, into a link target stored in
 * AppLinksStore, then routes into the app. A request marked external asks to set up home or work.
 * If that place is already cached, the request becomes the matching drive command, and a drive URL
 * is added to the intent as REQUEST_URI. Each recognised command records the widget as the link
 * source and its target. The launch router then runs directly if login succeeded and the splash
 * has been shown. Otherwise the splash starts and this activity finishes. logActivation records
 * activation analytics for every command name that parses.
 */
package com.fenvovel.scout.module.applinks.searchwidget;

import android.view.View;

import app.analytics.events.AnalyticsLogger;
import app.datastore.AddressCache;
import app.datastore.AppLinksStore;
import app.datastore.SessionStore;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.launch.LaunchRouter;
import app.address.validate.BaseValidateActivity;
import app.links.target.LinkTarget;
import app.searchwidget.intent.DriveRouteUrls;

import com.fenvovel.scout.app.ScoutApplication;
import com.fenvovel.scout.log.Analytics.AppActivatedLog;
import com.fenvovel.scout.module.searchwidget.vo.SearchWidgetCommand;
import com.fenvovel.scout.service.module.entity.vo.Entity;

public class SearchWidgetLinkActivity extends BaseValidateActivity{

    @Override
    public void onPrepare(){
        // Every other BaseActivity is finished except those of this class, so the widget command
        // starts from a cleared stack.
        BaseActivity.finishAllExcept(this.getClass());
    }

    @Override
    public void startValidation(){
        String pathFromSearchWidget = getIntent().getStringExtra("searchwidget_command");
        // With no command extra, nothing is routed or stored and the activity is not finished.
        if(pathFromSearchWidget == null){
            return;
        }
        String categoryFromSearchWidget = getIntent().getStringExtra("cat");
        String requestOrigin = getIntent().getStringExtra("request_origin");
        SearchWidgetCommand.CommandType command = null;
        // An unknown command name makes valueOf throw. Then command stays null, logActivation is
        // skipped, and only the final login check below can act.
        try{
            command = SearchWidgetCommand.CommandType.valueOf(pathFromSearchWidget);
            logActivation(command);
        }catch(Exception e){
        }

        // The origin check ignores case. For example, with origin "External", command setupHome
        // and a cached home entity, buildDriveUrl(true) is added as REQUEST_URI and the command
        // becomes driveHome, so the drive branch handles it. Without a cached home entity it stays
        // setupHome.
        if((requestOrigin != null) && (requestOrigin.equalsIgnoreCase("external"))){
            Entity homeEntity = AddressCache.instance.getHomeEntity();
            Entity workEntity = AddressCache.instance.getWorkEntity();
            if((SearchWidgetCommand.CommandType.setupHome == command) && (homeEntity != null)){
                String url = DriveRouteUrls.buildDriveUrl(true);
                getIntent().putExtra("REQUEST_URI", url);
                command = SearchWidgetCommand.CommandType.driveHome;
            }else if((SearchWidgetCommand.CommandType.setupWork == command) && (workEntity != null)){
                String url = DriveRouteUrls.buildDriveUrl(false);
                getIntent().putExtra("REQUEST_URI", url);
                command = SearchWidgetCommand.CommandType.driveWork;
            }
        }
        // This is set only where the splash is started. After handleLaunch the activity is left
        // open here.
        boolean shouldFinish = false;
        if((SearchWidgetCommand.CommandType.setupHome == command) || (SearchWidgetCommand.CommandType.setupWork == command)){
            AppLinksStore.INSTANCE.setComingFrom(AppLinksStore.LinkSource.searchwidget);
            LinkTarget target = SearchWidgetCommand.CommandType.setupHome == command ? LinkTarget.setupHome : LinkTarget.setupWork;
            AppLinksStore.INSTANCE.setSelectType(target);
            if(SessionStore.instance.isLoginSuccessful() && ScoutApplication.splashShown){
                LaunchRouter.handleLaunch(this);
            }else{
                LaunchRouter.startSplash(this);
                shouldFinish = true;
            }
        }else if(SearchWidgetCommand.CommandType.oneBoxSearch == command){
            AppLinksStore.INSTANCE.setComingFrom(AppLinksStore.LinkSource.searchwidget);
            AppLinksStore.INSTANCE.setSelectType(LinkTarget.goToOneBox);
            if(SessionStore.instance.isLoginSuccessful() && ScoutApplication.splashShown){
                LaunchRouter.handleLaunch(this);
            }else{
                LaunchRouter.startSplash(this);
                shouldFinish = true;
            }
        }else if(SearchWidgetCommand.CommandType.catSearch == command){
            AppLinksStore.INSTANCE.setComingFrom(AppLinksStore.LinkSource.searchwidget);
            AppLinksStore.INSTANCE.setSelectType(LinkTarget.search);
            // The category extra may be null if it was absent. Unlike the other branches, this one
            // saves the store right after writing.
            AppLinksStore.INSTANCE.setString(AppLinksStore.AppLinksKey.searchCat.name(), categoryFromSearchWidget);
            AppLinksStore.INSTANCE.getStore().save();
            if(SessionStore.instance.isLoginSuccessful() && ScoutApplication.splashShown){
                LaunchRouter.handleLaunch(this);
            }else{
                LaunchRouter.startSplash(this);
                shouldFinish = true;
            }
        }else if((SearchWidgetCommand.CommandType.driveHome == command) || (SearchWidgetCommand.CommandType.driveWork == command)){
            AppLinksStore.INSTANCE.setComingFrom(AppLinksStore.LinkSource.searchwidget);
            AppLinksStore.INSTANCE.setSelectType(SearchWidgetCommand.CommandType.driveHome == command ? LinkTarget.driveHome : LinkTarget.driveWork);
            if(SessionStore.instance.isLoginSuccessful() && ScoutApplication.splashShown){
                LaunchRouter.handleLaunch(this);
            }else{
                LaunchRouter.startSplash(this);
                shouldFinish = true;
            }
        }else if(!SessionStore.instance.isLoginSuccessful()){
            LaunchRouter.startSplash(this);
            shouldFinish = true;
        }
        if(shouldFinish){
            finish();
        }
    }

    /**
     * Ordinal 1 sets PLACE_DETAILS, ordinals 2 to 4 set OTHER, and any other ordinal leaves the
     * display screen unchanged. In every case the trigger is then set to WIDGET and a foreground
     * activation is logged. A null argument would throw at the ordinal call, which
     * startValidation's catch absorbs.
     */
    public final void logActivation(SearchWidgetCommand.CommandType commandType){
        // Screen to report depends on the command's position in CommandType
        switch(commandType.ordinal()){
            case 1:
                SessionStore.instance.setActivatedDisplayScreen(AppActivatedLog.ActivatedScreen.PLACE_DETAILS.name());
                break;
            case 2:
            case 3:
            case 4:
                SessionStore.instance.setActivatedDisplayScreen(AppActivatedLog.ActivatedScreen.OTHER.name());
                break;
            default:
                break;
        }
        SessionStore.instance.setActivatedTrigger(AppActivatedLog.ActivationSource.WIDGET.name());
        AnalyticsLogger.logAppActivated(AppActivatedLog.LaunchType.FOREGROUND);
    }

    @Override
    public BasePresenter createPresenter(){
        return null;
    }

    @Override
    public void handleFragmentEvent(String event){
    }

    @Override
    public boolean handleUnknownRequest(String action){
        return false;
    }

    @Override
    public void onUnhandledClick(View ele){

    }
}
