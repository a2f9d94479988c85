package com.fenvovel.scout.module.gpstracking.vo;

import app.platform.types.NetworkType;

/**
 * Device and network details written into the header and records of a GPS tracking payload.
 */
public class GpsTrackingEnv {
    public String userId;
    public String carrierName;
    public NetworkType networkType;
    public int networkId;
    public int cellId;
    public int areaId;
    public String deviceModel;
    public String firmwareVersion;
    public int radioType;
    public int mcc;
    public int mnc;
}
