package com.fenvovel.scout.module.gpstracking.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.fenvovel.scout.module.gpstracking.vo.GpsTrackingState;
import com.fenvovel.scout.module.gpstracking.vo.Policies;
import com.fenvovel.scout.module.gpstracking.vo.Policy;

import gps.tracking.upload.GpsLocationBuffer;
import gps.tracking.upload.GpsTrackingUploader;
import gps.tracking.upload.PassiveLocationBuffer;
import gps.tracking.upload.PolicyFinder;

/**
 * GPS tracking service. GpsTrackingManager talks to it through a Messenger: 0 UDP server,
 * 1 policies, 2 tracking state, 3 location, 4 stop, 5 HTTP server. Locations are buffered by
 * provider and uploaded by GpsTrackingUploader under the policy that matches the tracking state.
 */
public class NavService extends Service {

    public enum ExtraKey {
        udpServer, httpServer, gpsTrackingState, policies, location
    }

    public Policies policies;
    public GpsTrackingState trackingState;

    public final Messenger messenger = new Messenger(new IncomingHandler());

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        GpsTrackingUploader.instance.context = getApplicationContext();
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopUpload();
        super.onDestroy();
    }

    public class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            GpsTrackingUploader uploader = GpsTrackingUploader.instance;
            uploader.context = getApplicationContext();
            switch (msg.what) {
                case 0:
                    uploader.udpAddress = msg.getData().getString(ExtraKey.udpServer.name());
                    if (uploader.udpAddress != null) {
                        uploader.transport = "udp";
                    }
                    break;
                case 1:
                    policies = msg.getData().getParcelable(ExtraKey.policies.name());
                    applyPolicy();
                    break;
                case 2:
                    trackingState = msg.getData().getParcelable(ExtraKey.gpsTrackingState.name());
                    applyPolicy();
                    break;
                case 3: {
                    Location location = msg.getData().getParcelable(ExtraKey.location.name());
                    if (location != null) {
                        if (LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
                            GpsLocationBuffer.instance.add(location);
                        } else {
                            PassiveLocationBuffer.instance.add(location);
                        }
                    }
                    break;
                }
                case 4:
                    stopUpload();
                    break;
                case 5:
                    uploader.url = msg.getData().getString(ExtraKey.httpServer.name());
                    if (uploader.url != null) {
                        uploader.transport = "http";
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * Picks the policy for the current state, hands it to the buffers and restarts the upload
     * task when the policy changed.
     */
    public void applyPolicy() {
        if (policies == null || trackingState == null) {
            return;
        }
        Policy policy = PolicyFinder.findPolicy(policies.policies, trackingState);
        GpsLocationBuffer.instance.policy = policy;
        PassiveLocationBuffer.instance.policy = policy;
        GpsTrackingUploader uploader = GpsTrackingUploader.instance;
        if (uploader.uploadTask != null && uploader.uploadTask.policy == policy) {
            return;
        }
        stopUpload();
        if (policy != null && policy.enabled && uploader.transport != null) {
            uploader.uploadTask = uploader.new UploadTask(policy);
            uploader.uploadTask.start();
        }
    }

    public void stopUpload() {
        GpsTrackingUploader uploader = GpsTrackingUploader.instance;
        if (uploader.uploadTask != null) {
            uploader.uploadTask.stop();
            uploader.uploadTask = null;
        }
    }
}
