/*
 * Turns telephony call-state changes into start and end events for registered CallStateListener
 * objects, and tracks whether a call is in progress. A ringing state also checks whether this
 * app's main process was in front and unlocked; if so, it logs a deactivation and flags the next
 * lifecycle link. The application field must be assigned before a ringing state arrives.
 */
package callstate;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.PhoneStateListener;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.util.AppUtils;

import app.log.Level;

import app.analytics.events.AnalyticsLogger;

import app.lifecycle.ActivityLifecycleChain;

import app.lifecycle2.ActivityTracker;

import app.context.ContextFactory;

import com.fenvovel.scout.log.Analytics.AppDeactivatedLog;

import java.util.ArrayList;

public class CallStateMonitor extends PhoneStateListener {
    /**
     * Created when the class loads; listeners, the call flag and the application all live on this
     * one instance.
     */
    public final static CallStateMonitor instance = new CallStateMonitor();

    public Application application;
    /**
     * Iterated while holding this object's lock, so listeners run in list order on the thread that
     * delivers the state change.
     */
    public final ArrayList<CallStateListener> listeners = new ArrayList<CallStateListener>();

    /**
     * True from a ringing or first off-hook state until the next idle state.
     */
    public boolean inCall = false;

    /**
     * Returns an empty string when the number can't be read. With the subscription feature, API 33
     * and later try the carrier, then UICC, then IMS source of the default subscription and keep
     * the first non-empty result; earlier levels return an empty string. Without that feature it
     * needs READ_PHONE_STATE and reads the line-1 number. Exceptions are logged, and the method
     * returns whatever number held at that point.
     */
    public String getPhoneNumber(){
        String number = "";
        try{
            boolean hasFeature = application.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY_SUBSCRIPTION);
            if(hasFeature){
                SubscriptionManager subscriptionManager = SubscriptionManager.from(application);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    number = subscriptionManager.getPhoneNumber(SubscriptionManager.getDefaultSubscriptionId(), SubscriptionManager.PHONE_NUMBER_SOURCE_CARRIER);
                    if (TextUtils.isEmpty(number)) {
                        number = subscriptionManager.getPhoneNumber(SubscriptionManager.getDefaultSubscriptionId(), SubscriptionManager.PHONE_NUMBER_SOURCE_UICC);
                    }

                    if (TextUtils.isEmpty(number)) {
                        number = subscriptionManager.getPhoneNumber(SubscriptionManager.getDefaultSubscriptionId(), SubscriptionManager.PHONE_NUMBER_SOURCE_IMS);
                    }
                    AppUtils.logErrorEvent(Level.info, getClass(), "SubscriptionManager PhoneNumber is: " + number);
                }
            }else{
                TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
                if(!ContextFactory.instance.hasPermission(Manifest.permission.READ_PHONE_STATE)){
                    return "";
                }
                number = telephonyManager.getLine1Number();
                AppUtils.logErrorEvent(Level.info, getClass(), "PhoneNumber is: " + number);
            }
        }catch(SecurityException se){
            AppUtils.logErrorEventWithCause(Level.warn, CallStateMonitor.class, "SecurityException when getPhoneNumber,  failed!", se);
        }catch(Exception e){
            AppUtils.logErrorEventWithCause(Level.warn, CallStateMonitor.class, "getPhoneNumber failed", e);
        }
        return number;
    }

    public final void notifyCallStarted(){
        synchronized (this){
            for(CallStateListener listener : listeners){
                listener.onCallStarted();
            }
        }
    }

    /**
     * Example: an answered incoming call arrives as ringing, off-hook, idle, and yields one
     * onCallStarted and one onCallEnded. incomingNumber is not used.
     */
    @Override
    public void onCallStateChanged(final int state, final String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                inCall = false;

                // Sent on every idle state, even when no start was reported.
                synchronized (this){
                    for(CallStateListener listener : listeners){
                        listener.onCallEnded();
                    }
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // Skipped after ringing has set inCall, so answering does not report a second
                // start.
                if(!inCall){
                    inCall = true;

                    notifyCallStarted();
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                // Ringing doesn't check inCall, so a second incoming call during an active one
                // reports another start.
                inCall = true;
                notifyCallStarted();
                boolean backgrounded = false;
                
                int pid = android.os.Process.myPid();
        		ActivityManager activityManager = (ActivityManager)application.getSystemService(Context.ACTIVITY_SERVICE);
        		String processName = null;
        		// processName stays null if the activity service is missing or this pid isn't
        		// listed.
        		if (activityManager != null){
        			for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
        				if (appProcess.pid == pid) {
        					processName = appProcess.processName;
        					break;
        				}
        			}
        		}

                RunningAppProcessInfo myself = null;
                int myPid = android.os.Process.myPid();
                for (RunningAppProcessInfo rs : ((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
                    if (rs.pid == myPid) {
                        myself = rs;
                        break;
                    }
                }
                
                KeyguardManager myKM = (KeyguardManager) application.getSystemService(Context.KEYGUARD_SERVICE);
                if(myself != null){
                    // Backgrounded unless importance is foreground or visible, or whenever the
                    // keyguard restricts input; it stays false when no entry matched this pid.
                    backgrounded = myself.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND && myself.importance != RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                    boolean locked = myKM.inKeyguardRestrictedInputMode();
                    backgrounded = backgrounded || locked;
                }
                
                // A ringing call while our process is in the foreground deactivates the app
                if(!backgrounded && processName != null && processName.equals(application.getPackageName())){
                    // Reached only in the process named after the package, and only while it was
                    // in front and unlocked.
                    AnalyticsLogger.logAppDeactivated(AppDeactivatedLog.DeactivationReason.BACKGROUND, "Phone call");
                    // Only the link after the chain's head is flagged, cast to ActivityTracker;
                    // nothing is flagged when there is no next link.
                    ActivityLifecycleChain activityLifecycleChain = ActivityLifecycleChain.instance.next;
                    if(activityLifecycleChain != null){
                        ((ActivityTracker)activityLifecycleChain).firstLaunch = true;
                    }
                }
                
        		break;
        }
    }
}
