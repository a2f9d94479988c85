package gps.tracking.upload;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.log.Level;
import app.platform.types.AppType;
import app.platform.types.DeviceType;
import app.platform.types.NetworkType;

import app.util.AppUtils;

import com.fenvovel.scout.module.gpstracking.vo.GpsTrackingEnv;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * converts GPS locations to payload that confirms to server side protocol.
 */
public class PayloadBuilder {

    // controls how much GPS points are sent with in every request
    private static final int PACKAGE_SIZE = 40; 
    
    public static class ReferencePoint {
        public int latE6;
        public int lonE6;
        public long time;
    }



    /**
     * Returns null when both lists are empty or writing fails. At most 40 points are sent, GPS
     * first; for example, 30 GPS and 25 network points send 30 + 10.
     */
    public static byte[] buildPayload(Context context, List<Location> gpsLocations, List<Location> networkLocations) {

        int gpsPointCount = gpsLocations == null ? 0 : gpsLocations.size();
        int networkPointCount = networkLocations == null ? 0 : networkLocations.size();

        if (gpsPointCount == 0 && networkPointCount == 0) {
            return null;
        }

        GpsTrackingEnv env = new GpsTrackingEnv();
        TelephonyManager telephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        env.userId = SessionStore.instance.getUserId();
        env.carrierName = telephonyMgr.getNetworkOperatorName();

        CellLocation cellLocation = telephonyMgr.getCellLocation();

        if (cellLocation instanceof GsmCellLocation) {
            GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
            env.networkType = NetworkType.GSM;
            // The bits above the low 16 of the cell id become networkId and the low 16 bits become
            // cellId; for example, 0x0012ABCD gives 0x12 and 0xABCD.
            env.networkId = gsmCellLocation.getCid() >> 0x10;
            env.cellId = gsmCellLocation.getCid() % 0x10000;
            env.areaId = gsmCellLocation.getLac();

        } else if (cellLocation instanceof CdmaCellLocation) {
            CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
            env.networkType = NetworkType.CDMA;
            env.networkId = cdmaCellLocation.getNetworkId();
            env.cellId = cdmaCellLocation.getBaseStationId();
            env.areaId = cdmaCellLocation.getSystemId();

        } else {
            env.networkType = NetworkType.UNKNOWN;
        }

        env.deviceModel = android.os.Build.DEVICE;

        if (ContextFactory.instance.hasPermission("android.permission.READ_PHONE_STATE")) {
            env.firmwareVersion = telephonyMgr.getDeviceSoftwareVersion();
        }

        env.radioType = telephonyMgr.getNetworkType();

        
        // get MCC
        int mcc = -1;
        String mcc_mnc = telephonyMgr.getNetworkOperator();

        // The operator string is a three-digit MCC followed by the MNC; for example, "310260"
        // gives 310 and 260. Both stay -1 when the string is shorter than five characters or not
        // numeric.
        if (mcc_mnc != null && mcc_mnc.length() >= 5) {
            try {
                mcc = Integer.parseInt(mcc_mnc.substring(0, 3));
            } catch (NumberFormatException e) {
                AppUtils.logErrorEventWithCause(Level.error, PolicyFinder.class, "getMCC failed", e);
            }
        }
        env.mcc = mcc;
        
        
        // get MNC
        int mnc = -1;
        mcc_mnc = telephonyMgr.getNetworkOperator();
        
        if (mcc_mnc != null && mcc_mnc.length() >= 5) {
            try {
                mnc= Integer.parseInt(mcc_mnc.substring(3));
            } catch (NumberFormatException e) {
                AppUtils.logErrorEventWithCause(Level.error, PolicyFinder.class, "getMNC failed", e);
            }
        }
        env.mnc = mnc;
        
        
            
        int usedGpsCount = Math.min(gpsPointCount, PACKAGE_SIZE);
        int usedNetworkCount = Math.min(networkPointCount, PACKAGE_SIZE - usedGpsCount);

        ReferencePoint refPoint = new ReferencePoint();

        // With GPS points, the reference is the centre of their bounding box in microdegrees,
        // timed at the first point; for example, latitudes 37.0 and 37.2 give 37100000. Without
        // GPS points, the first network point is used as is.
        if (usedGpsCount > 0) {
            double y1 = Double.MAX_VALUE;
            double y2 = Double.NEGATIVE_INFINITY;
            double x1 = Double.MAX_VALUE;
            double x2 = Double.NEGATIVE_INFINITY;
            
            for (int i = 0; i < usedGpsCount; i++) {
                Location location = gpsLocations.get(i);
                
                if (y1 > location.getLatitude()) y1 = location.getLatitude();
                if (x1 > location.getLongitude()) x1 = location.getLongitude();
                if (y2 < location.getLatitude()) y2 = location.getLatitude();
                if (x2 < location.getLongitude()) x2 = location.getLongitude();
                
                if (i == 0) {
                    refPoint.time = location.getTime();
                }
            }
            
            refPoint.latE6 = (int)((y1+ y2) * 1000000 / 2);
            refPoint.lonE6 = (int)((x1+ x2) * 1000000 / 2);
        }
        else if (usedNetworkCount > 0) {
            Location location = networkLocations.get(0);
            refPoint.latE6 = (int) (location.getLatitude() * 1000000);
            refPoint.lonE6 = (int) (location.getLongitude() * 1000000);
            refPoint.time = location.getTime();

        } else {
            AppUtils.logErrorEvent(Level.error, PayloadBuilder.class, "getReferenceTag:should not run here");
        }

        // build payload
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        DataOutputStream stream = new DataOutputStream(output);

        try {
            // The order is fixed: header, then the used GPS points, then the used network points.
            writeHeader(stream, refPoint, env);

            writeGpsRecords(stream, refPoint, gpsLocations, usedGpsCount);
            writeNetworkRecords(stream, refPoint, networkLocations, usedNetworkCount, env);

            stream.flush();
            return output.toByteArray();

        } catch (Exception e) {
            AppUtils.logErrorEventWithCause(Level.error, PayloadBuilder.class, "createPayload failed", e);
        } finally {
            try {
                stream.close();
            } catch (IOException e) {

            }
        }

        return null;

    }
    
    
    /**
     * Writes one cell-based record per point. The type is 0x02 with the full GSM cell fields when
     * the network is GSM, otherwise the shorter type 0x04.
     */
    public static void writeNetworkRecords(DataOutputStream stream, ReferencePoint refPoint, List<Location> networkLocations,
            int usedNetworkCount, GpsTrackingEnv env) throws IOException {
        
        if (usedNetworkCount > 0) {
            for (int i = 0; i < usedNetworkCount; i++)  {
                Location location = networkLocations.get(i);
                
                if (env.networkType == NetworkType.GSM) {
                    stream.writeByte(0x02);
                    // Time is a millisecond offset from the reference time. Coordinates are
                    // microdegree offsets from the reference point, clamped to a short, so about
                    // ±0.033 degrees.
                    stream.writeInt((int) (location.getTime() - refPoint.time));
                    stream.writeByte(env.radioType);
                    writeClampedShort(stream, 0);
                    writeClampedShort(stream, 0);
                    stream.writeInt(env.networkId);
                    stream.writeInt(env.cellId);
                    stream.writeInt(env.areaId);
                    writeClampedShort(stream, env.mcc);
                    writeClampedShort(stream, env.mnc);
                    stream.writeByte(0);
                    writeClampedShort(stream, 0);
                    writeClampedShort(stream, 0);
                    writeClampedShort(stream, (int) ((location.getLatitude() * 1000000) - refPoint.latE6));
                    writeClampedShort(stream, (int) ((location.getLongitude() * 1000000) - refPoint.lonE6));
                    stream.writeInt(0);
                    stream.writeInt(0);
                }
                else {
                    stream.writeByte(0x04);
                    stream.writeInt((int) (location.getTime() - refPoint.time));
                    stream.writeInt(env.networkId);
                    stream.writeInt(env.areaId);
                    stream.writeInt(env.cellId);
                    stream.writeByte(0);
                    writeClampedShort(stream, 0);
                    writeClampedShort(stream, 0);
                    writeClampedShort(stream, (int) ((location.getLatitude() * 1000000) - refPoint.latE6));
                    writeClampedShort(stream, (int) ((location.getLongitude() * 1000000) - refPoint.lonE6));
                }
                
            }
        }        
    }

    /**
     * Writes one 0x01 record per point with position offsets, bearing, altitude, speed and
     * accuracy.
     */
    public static void writeGpsRecords(DataOutputStream stream, ReferencePoint refPoint,
            List<Location> gpsLocations, int usedGpsCount) throws IOException {
        
        if (usedGpsCount > 0) {
            for (int i = 0; i < usedGpsCount; i++)  {
                Location location = gpsLocations.get(i);
                
                stream.writeByte(0x01);
                stream.writeInt((int) (location.getTime() - refPoint.time));
                writeClampedShort(stream, (int) ((location.getLatitude() * 1000000) - refPoint.latE6));
                writeClampedShort(stream, (int) ((location.getLongitude() * 1000000) - refPoint.lonE6));
                writeClampedShort(stream, (int) location.getBearing());
                writeClampedShort(stream, (int) location.getAltitude());
                // writeByte keeps only the low eight bits of the speed.
                stream.writeByte((int) location.getSpeed());
                writeClampedShort(stream, (int) location.getAccuracy());
            }
        }  

    }

    /**
     * The firmware version is written only when known, so its field is absent from the header
     * otherwise. A null user id, carrier name or device model makes writeUTF throw, and
     * buildPayload then returns null.
     */
    public static void writeHeader(DataOutputStream out, ReferencePoint refPoint, GpsTrackingEnv env)
            throws IOException {

        out.writeByte(0x03);
        out.writeByte(0x01);

        // user id
        out.writeUTF(env.userId);

        // app code
        out.writeByte(AppType.NAVIGATOR.value());

        // carrier code
        out.writeUTF(env.carrierName);

        // network type
        out.writeByte(env.networkType.value());

        // mobile os
        out.writeByte(DeviceType.ANDROID.value());

        // device model
        out.writeUTF(env.deviceModel);

        // firmware version
        if (env.firmwareVersion != null) out.writeUTF(env.firmwareVersion);

        // reference tag
        out.writeInt(refPoint.latE6);
        out.writeInt(refPoint.lonE6);
        out.writeLong(refPoint.time);

        out.writeUTF("-1");

        out.writeByte(0x0);

    }

    /**
     * Saturates instead of wrapping: 40000 is written as 32767, where writeShort alone would give
     * -25536.
     */
    public static void writeClampedShort(DataOutputStream out, int val) throws IOException {
        if (val > Short.MAX_VALUE) {

            out.writeShort(Short.MAX_VALUE);

        } else if (val < Short.MIN_VALUE) {
            out.writeShort(Short.MIN_VALUE);
        } else {
            out.writeShort(val);
        }

    }
}
