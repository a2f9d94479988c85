/*
 * Pushes locally changed Item, Marker and Profile rows to the cloud sync endpoint and writes the
 * server's answer back into SQLite. Each of the three sync methods reads rows whose status is new
 * or update and sorts them into fresh and updated SyncRecords. It then fills a SyncInput from the
 * SyncRequest and posts it through syncWithCloud, which returns the parsed SyncOutput or null. The
 * reply's updated and inserted records are written inside one database transaction, so a failure
 * partway rolls back every write of that call. The URL comes from
 * UserServiceManager.instance.config, which must be set before any sync.
 */
package app.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.log.Level;
import net.jalvovia.HttpRequester;
import app.model.type.ContentScope;
import app.model.type.ResponseCode;

import app.util.StringUtils;

import com.fenvovel.foundation.vo.ServiceStatus;
import com.fenvovel.user.ROItem;
import com.fenvovel.user.ROMarker;
import com.fenvovel.user.ROProfile;
import com.fenvovel.user.vo.SyncInput;
import com.fenvovel.user.vo.SyncOutput;
import com.fenvovel.user.vo.SyncRecord;
import com.fenvovel.user.vo.SyncRequest;
import com.fenvovel.user.vo.SyncResponse;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public class SyncHelper {
    /**
     * Returns the parsed SyncOutput, or null when the body is null or empty, or when anything
     * throws (a null config, an encoding error or a JSON parse error). Callers must treat null as
     * a failed round trip. The elapsed-time log in finally runs on every path, including the early
     * return in the catch.
     */
    public static SyncOutput syncWithCloud(SyncInput input, SyncRequest request){
        long startTimeStamp = System.currentTimeMillis();
        SyncOutput output = null;
        try {
            DatabaseInitializer.logTrace(SyncHelper.class, Level.debug, "start sync request to cloud.");

            // The key is in ServiceConfig's table, so the URL is the USER property followed by
            // /user/v6/sync.
            StringBuilder uri = new StringBuilder(UserServiceManager.instance.config.getProperty("service.user.cloud.sync.url"));

            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("content-type", "application/json");

            // The whole SyncInput is serialized to JSON text here. A failure while converting it
            // is caught below in the same way as a network error.
            StringEntity uploadJson = new StringEntity(input.toJsonPacket().toString());
            String url = uri.toString();
            DatabaseInitializer.logTrace(SyncHelper.class, Level.debug, "sync url: " + url);
            // The request's context is passed to the requester as well as being copied into the
            // input by the callers.
            byte[] responseBody = HttpRequester.instance.postWithContext(url, headers, request.context, uploadJson).body;
            if (responseBody != null) {
                if (responseBody.length > 0) {
                    output = new SyncOutput();
                    // Bytes are decoded with the platform default charset before parsing.
                    String json = new String(responseBody);
                    output.readJson(new JSONObject(json));
                }
            }
        } catch (Throwable t) {
            DatabaseInitializer.logTraceWithThrowable(SyncHelper.class, Level.error, "sync failed", t);
            return null;
        } finally {
            StringUtils.logElapsed(startTimeStamp, StringUtils.newBuilder("finish sync request to cloud, and cost time is "),
                    SyncHelper.class, Level.debug);
        }

        return output;
    }

    /**
     * Sends every Item row whose status is new or update and applies the server's reply. The
     * response's status and syncTimestamp come from the server only when the write-back commits.
     * Otherwise status is an InternalError ServiceStatus and syncTimestamp is not set.
     */
    public static SyncResponse syncItems(SQLiteDatabase database, SyncRequest request) {
        SyncResponse syncResponse = new SyncResponse();

        SyncInput input = new SyncInput();
        ArrayList<ROItem> itemArrayList = new ArrayList<ROItem>();
        ArrayList<String> params = new ArrayList<String>();
        // Status values are turned into strings so they can fill the two placeholders of the
        // selection below.
        params.add("" + RecordStatus.RECORD_NEW.value());
        params.add("" + RecordStatus.RECORD_UPDATE.value());
        String[] array = new String[params.size()];
        params.toArray(array);
        String selection = " status = ?"
                + " OR "
                + "status = ?";

        // The arguments are distinct=true, the table, all columns, the selection and its args, no
        // grouping, no having, order by sync_id and no limit.
        Cursor cursor = database.query(true
                , "Item"
                , null
                , selection
                , array
                , null
                , null
                , "sync_id"
                , null);
        while(cursor.moveToNext()) {
            itemArrayList.add(SyncStore.readItem(cursor));
        }
        // Marks are attached to the items while the cursor is still open, and only when at least
        // one item was found.
        if (itemArrayList.size() > 0) {
            SyncStore.attachMarks(database, itemArrayList);
        }
        cursor.close();

        ArrayList<SyncRecord> freshRecordArrayList = new ArrayList<SyncRecord>();
        ArrayList<SyncRecord> updateRecordArrayList = new ArrayList<SyncRecord>();
        for(ROItem item : itemArrayList) {
            SyncRecord record = new SyncRecord();
            // syncId and checksum are sent as they are. The write-back below sets
            // the same two fields from the reply, so both directions must keep this pairing.
            record.syncId = item.syncId;
            record.checksum = item.checksum;
            try {
                // If serialization fails, the record is still queued and sent, with data left
                // unset by this line.
                record.data = item.toJsonPacket();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            record.modifiedUtcTimestamp = item.modifiedUtcTimestamp;
            // the first two states go to fresh and updated records, all others are skipped
            switch (item.status.ordinal()) {
                case 0:
                    freshRecordArrayList.add(record);
                    break;
                case 1:
                    updateRecordArrayList.add(record);
                    break;
                default:
                    break;
            }
        }

        input.type = ContentScope.ITEMS;
        input.freshRecords = freshRecordArrayList;
        input.updatedRecords = updateRecordArrayList;
        // lastSyncTimestamp is taken from the request. The server's new value comes back through
        // syncResponse.syncTimestamp.
        input.lastSyncTimestamp = request.latestSyncTimestamp;
        input.context = request.context;
        input.secureToken = request.secureToken;
        input.applicationId = request.applicationId;
        input.applicationSignature = request.applicationSignature;

        // A null output makes the first loop below throw. The catch turns that into an
        // InternalError status, and nothing is written.
        SyncOutput output = syncWithCloud(input, request);
        try {
            // The writes of both loops share one transaction. Without setTransactionSuccessful,
            // endTransaction in finally discards them.
            database.beginTransaction();
            for (SyncRecord syncRecord : output.updatedRecords) {
                ROItem item = new ROItem();
                item.parseJson(syncRecord.data);
                // The server's checksum and syncId overwrite whatever parseJson put in checksum and
                // syncId.
                item.checksum = syncRecord.checksum;
                item.syncId = syncRecord.syncId;
                item.modifiedUtcTimestamp = syncRecord.modifiedUtcTimestamp;

                // Updated records are located by the syncId that the server returned.
                AppUtils.replaceItemBySyncId(database, item.syncId,item);
            }

            for (SyncRecord syncRecord : output.insertedRecords) {
                ROItem item = new ROItem();
                item.parseJson(syncRecord.data);
                item.checksum = syncRecord.checksum;
                item.syncId = syncRecord.syncId;
                item.modifiedUtcTimestamp = syncRecord.modifiedUtcTimestamp;

                // Inserted records are located by originalId rather than by the reply's syncId, so
                // the matched local row can be rewritten under a different syncId.
                AppUtils.replaceItemBySyncId(database, syncRecord.originalId,item);
            }
            database.setTransactionSuccessful();
            syncResponse.status = output.status;
            syncResponse.syncTimestamp = output.latestSyncTimestamp;
        } catch (Exception e) {
            DatabaseInitializer.logTraceWithThrowable(SyncHelper.class, Level.error, "syncItems failed.", e);
            ServiceStatus errorStatus = new ServiceStatus();
            errorStatus.status = ResponseCode.InternalError.value();
            syncResponse.status = errorStatus;
        } finally {
            database.endTransaction();
        }

        return syncResponse;
    }


    /**
     * Same flow as syncItems for the Marker table, with its own syncId and
     * checksum. No marks are attached here.
     */
    public static SyncResponse syncMarkers(SQLiteDatabase database, SyncRequest request) {
        SyncResponse syncResponse = new SyncResponse();

        SyncInput input = new SyncInput();
        ArrayList<ROMarker> markerArrayList = new ArrayList<ROMarker>();
        // Status values are embedded as quoted literals rather than bound arguments. The rows
        // selected are the same new-or-update set that the other two methods select.
        String selection = "status ='"
                + RecordStatus.RECORD_NEW.value() + "'"
                + " OR status = '"
                + RecordStatus.RECORD_UPDATE.value() + "'";
        Cursor cursor = database.query(true
                , "Marker"
                , null
                , selection
                , null
                , null
                , null
                , "sync_id"
                , null);
        while(cursor.moveToNext()) {
            markerArrayList.add(SyncStore.readMarker(cursor));
        }
        cursor.close();

        ArrayList<SyncRecord> freshRecordArrayList = new ArrayList<SyncRecord>();
        ArrayList<SyncRecord> updateRecordArrayList = new ArrayList<SyncRecord>();
        for(ROMarker marker : markerArrayList) {
            SyncRecord record = new SyncRecord();
            record.syncId = marker.syncId;
            record.checksum = marker.checksum;
            try {
                record.data = marker.toJsonPacket();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            record.modifiedUtcTimestamp = marker.modifiedUtcTimestamp;
            // Ordinal 0 goes to fresh and 1 to updated. Reordering the constants of status's
            // enum changes which list a marker joins.
            switch (marker.status.ordinal()) {
                case 0:
                    freshRecordArrayList.add(record);
                    break;
                case 1:
                    updateRecordArrayList.add(record);
                    break;
                default:
                    break;
            }
        }

        input.type = ContentScope.MARKERS;
        input.freshRecords = freshRecordArrayList;
        input.updatedRecords = updateRecordArrayList;
        input.lastSyncTimestamp = request.latestSyncTimestamp;
        input.context = request.context;
        input.secureToken = request.secureToken;
        input.applicationId = request.applicationId;
        input.applicationSignature = request.applicationSignature;

        // As in syncItems, a null output fails in the first loop and yields an InternalError
        // status.
        SyncOutput output = syncWithCloud(input, request);
        try {
            database.beginTransaction();
            for (SyncRecord syncRecord : output.updatedRecords) {
                ROMarker marker = new ROMarker();
                marker.readFromJson(syncRecord.data);
                marker.checksum = syncRecord.checksum;
                marker.syncId = syncRecord.syncId;
                marker.modifiedUtcTimestamp = syncRecord.modifiedUtcTimestamp;
                AppUtils.updateMarkerBySyncId(database, marker.syncId, marker);
            }

            for (SyncRecord syncRecord : output.insertedRecords) {
                ROMarker marker = new ROMarker();
                marker.readFromJson(syncRecord.data);
                marker.checksum = syncRecord.checksum;
                marker.syncId = syncRecord.syncId;
                marker.modifiedUtcTimestamp = syncRecord.modifiedUtcTimestamp;
                // Like items, inserted markers are found by originalId while carrying the server's
                // syncId.
                AppUtils.updateMarkerBySyncId(database, syncRecord.originalId, marker);
            }
            database.setTransactionSuccessful();
            syncResponse.status = output.status;
            syncResponse.syncTimestamp = output.latestSyncTimestamp;
        }  catch (Exception e) {
            DatabaseInitializer.logTraceWithThrowable(SyncHelper.class, Level.error, "syncMarkers failed.", e);
            ServiceStatus errorStatus = new ServiceStatus();
            errorStatus.status = ResponseCode.InternalError.value();
            syncResponse.status = errorStatus;
        } finally {
            database.endTransaction();
        }

        return syncResponse;
    }

    /**
     * Same flow for the Profile table, with its own syncId and checksum.
     * Rows are replaced here by delete and create instead of through AppUtils.
     */
    public static SyncResponse syncProfiles(SQLiteDatabase database, SyncRequest request) {
        SyncResponse syncResponse = new SyncResponse();

        SyncInput input = new SyncInput();
        ArrayList<ROProfile> profileArrayList = new ArrayList<ROProfile>();
        ArrayList<String> params = new ArrayList<String>();
        params.add("" + RecordStatus.RECORD_NEW.value());
        params.add("" + RecordStatus.RECORD_UPDATE.value());
        String[] array = new String[params.size()];
        params.toArray(array);
        String selection = " status = ?"
                + " OR "
                + "status = ?";
        Cursor cursor = database.query(true
                , "Profile"
                , null
                , selection
                , array
                , null
                , null
                , "sync_id"
                , null);
        while(cursor.moveToNext()) {
            profileArrayList.add(SyncStore.readProfile(cursor));
        }
        cursor.close();

        ArrayList<SyncRecord> freshRecordArrayList = new ArrayList<SyncRecord>();
        ArrayList<SyncRecord> updateRecordArrayList = new ArrayList<SyncRecord>();
        for(ROProfile profile : profileArrayList) {
            SyncRecord record = new SyncRecord();
            record.syncId = profile.syncId;
            record.checksum = profile.checksum;
            try {
                record.data = profile.toJsonPacket();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            record.modifiedUtcTimestamp = profile.modifiedUtcTimestamp;
            switch (profile.status.ordinal()) {
                case 0:
                    freshRecordArrayList.add(record);
                    break;
                case 1:
                    updateRecordArrayList.add(record);
                    break;
                default:
                    break;
            }
        }

        input.type = ContentScope.PROFILE;
        input.freshRecords = freshRecordArrayList;
        input.updatedRecords = updateRecordArrayList;
        input.lastSyncTimestamp = request.latestSyncTimestamp;
        input.context = request.context;
        input.secureToken = request.secureToken;
        input.applicationId = request.applicationId;
        input.applicationSignature = request.applicationSignature;

        SyncOutput output = syncWithCloud(input, request);
        try {
            database.beginTransaction();

            for (SyncRecord syncRecord : output.updatedRecords) {
                ROProfile profile = new ROProfile();
                profile.readFromJson(syncRecord.data);
                profile.checksum = syncRecord.checksum;
                profile.syncId = syncRecord.syncId;
                profile.modifiedUtcTimestamp = syncRecord.modifiedUtcTimestamp;

                // The delete followed by the create leaves one Profile row for this syncId.
                // createProfile stores that row as RECORD_UNCHANGED rather than as new or update.
                database.delete("Profile"
                        , "sync_id = ?"
                        , new String[]{profile.syncId});
                SyncStore.createProfile(database, profile, RecordStatus.RECORD_UNCHANGED);

            }

            for (SyncRecord syncRecord : output.insertedRecords) {
                ROProfile profile = new ROProfile();
                profile.readFromJson(syncRecord.data);
                profile.checksum = syncRecord.checksum;
                profile.syncId = syncRecord.syncId;
                profile.modifiedUtcTimestamp = syncRecord.modifiedUtcTimestamp;

                // Deletes the row keyed by originalId. The create below then writes the row under
                // the server's syncId.
                database.delete("Profile"
                        , "sync_id = ?"
                        , new String[]{syncRecord.originalId});
                SyncStore.createProfile(database, profile, RecordStatus.RECORD_UNCHANGED);

            }

            database.setTransactionSuccessful();
            syncResponse.status = output.status;
            syncResponse.syncTimestamp = output.latestSyncTimestamp;
        }  catch (Throwable e) {
            DatabaseInitializer.logTraceWithThrowable(SyncHelper.class, Level.error, "syncProfiles failed.", e);
            ServiceStatus errorStatus = new ServiceStatus();
            errorStatus.status = ResponseCode.InternalError.value();
            syncResponse.status = errorStatus;
        } finally {
            database.endTransaction();
        }

        return syncResponse;
    }
}
