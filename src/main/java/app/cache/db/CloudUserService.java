/*
 * Serves the user-service operations in two ways. Remote operations post the request's JSON packet
 * to a URL taken from the service configuration and build a response from the reply; token refresh
 * instead sends a GET with query parameters. Local operations read and write the on-device user
 * database through ItemRepository, SyncStore and SyncHelper. The methods that write items,
 * markers, profiles or sync state hold a static lock of ItemRepository, open a database for the
 * call and close it in finally. Failures inside each method's main try block are rethrown as
 * UserException. A successful addCredentials then passes RECORD_NEW to
 * ItemRepository.resetRecordStatus.
 */
package app.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.log.Level;
import net.jalvovia.HttpRequester;
import net.jalvovia.HttpResult;
import app.model.type.OwnerType;
import app.model.type.ResponseCode;
import app.util.StringUtils;

import app.util.AppUtils;

import com.fenvovel.foundation.vo.ServiceStatus;
import com.fenvovel.user.ROItem;
import com.fenvovel.user.ROMarker;
import com.fenvovel.user.ROProfile;
import com.fenvovel.user.vo.AddCredentialsRequest;
import com.fenvovel.user.vo.AddCredentialsResponse;
import com.fenvovel.user.vo.ImportClientDataRequest;
import com.fenvovel.user.vo.ImportClientDataResponse;
import com.fenvovel.user.vo.ItemMarker;
import com.fenvovel.user.vo.ListItemsRequest;
import com.fenvovel.user.vo.ListItemsResponse;
import com.fenvovel.user.vo.ListMarkersRequest;
import com.fenvovel.user.vo.ListMarkersResponse;
import com.fenvovel.user.vo.ListProfilesRequest;
import com.fenvovel.user.vo.ListProfilesResponse;
import com.fenvovel.user.vo.LoginRequest;
import com.fenvovel.user.vo.LoginResponse;
import com.fenvovel.user.vo.LogoutRequest;
import com.fenvovel.user.vo.LogoutResponse;
import com.fenvovel.user.vo.MarkRequest;
import com.fenvovel.user.vo.MarkResponse;
import com.fenvovel.user.vo.Marker;
import com.fenvovel.user.vo.MarkerExistsRequest;
import com.fenvovel.user.vo.MarkerExistsResponse;
import com.fenvovel.user.vo.RefreshTokenRequest;
import com.fenvovel.user.vo.RefreshTokenResponse;
import com.fenvovel.user.vo.RegisterRequest;
import com.fenvovel.user.vo.RegisterResponse;
import com.fenvovel.user.vo.SaveFeedbackRequest;
import com.fenvovel.user.vo.SaveFeedbackResponse;
import com.fenvovel.user.vo.SaveMarkerRequest;
import com.fenvovel.user.vo.SaveMarkerResponse;
import com.fenvovel.user.vo.SaveProfileRequest;
import com.fenvovel.user.vo.SaveProfileResponse;
import com.fenvovel.user.vo.SyncRequest;
import com.fenvovel.user.vo.SyncResponse;
import com.fenvovel.user.vo.UnmarkRequest;
import com.fenvovel.user.vo.UnmarkResponse;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Holds no fields of its own besides the shared INSTANCE. Each call opens its own HTTP request or
 * database handle and releases it before returning, so nothing carries over between calls except
 * what is written to the database.
 */
public final class CloudUserService extends DatabaseInitializer implements UserService {

    public static final CloudUserService INSTANCE = new CloudUserService();

    /**
     * Sends the credentials to the cloud and builds the reply using the shared HTTP-to-response
     * pattern. Only when the parsed status equals ResponseCode.OK does it touch local data, by
     * passing RECORD_NEW to ItemRepository.resetRecordStatus under a lock on the ItemRepository
     * class.
     */
    @Override
    public AddCredentialsResponse addCredentials(AddCredentialsRequest request) throws UserException {
        AddCredentialsResponse response = null;
        long start = System.currentTimeMillis();
        try {
            logTrace(DbConstants.class, Level.debug, "start addCredentials request to cloud.");

            // The endpoint comes from the service configuration under this key, so changing the
            // target means changing the configuration, not this code.
            String url = UserServiceManager.instance.config.getProperty("service.user.cloud.addCredentials.url");

            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("content-type", "application/json");

            // The body is the request's JSON packet serialized to a single string.
            StringEntity entity = new StringEntity(request.toJsonPacket().toString());

            logTrace(DbConstants.class, Level.debug, "addCredentials url: " + url);

            // request.context is passed straight through to the requester along with the headers
            // and the body.
            HttpResult hResult = HttpRequester.instance.postWithContext(url, headers, request.context, entity);
            byte[] resultData = hResult.body;

            response = new AddCredentialsResponse();
            response.status = new ServiceStatus();
            // A body counts as a reply only when it is non-null and has at least one byte. For
            // example, a zero-length array takes the error path below exactly as a missing body
            // does.
            if (resultData != null && resultData.length > 0) {
                response.readJson(new JSONObject(new String(resultData)));
            } else {
                // The inner try deals with an error body that is not valid JSON by keeping its raw
                // text. The outer finally copies headers and the HTTP status code even if that
                // handling throws. These two fields are set only on this empty-body path; a parsed
                // normal body leaves them as readJson set them.
                try {
                    try {
                        if (hResult.errorBody != null) {
                            response.readJson(new JSONObject(new String(hResult.errorBody)));
                        }
                    } catch (Throwable t) {
                        response.status.errorData = new String(hResult.errorBody);
                    }
                } finally {
                    response.status.headers = hResult.headers;
                    response.status.networkStatus = hResult.statusCode;
                }
            }

        } catch (Throwable e) {
            // Any Throwable from config lookup, entity creation, the request or JSON parsing is
            // rethrown as UserException. The finally block still logs the elapsed time first.
            throw new UserException(e);
        } finally {
            StringUtils.logElapsed(start,
                    StringUtils.newBuilder("finish addCredentials request to cloud, and cost time is "),
                    DbConstants.class, Level.debug);
        }

        // response is non-null here, because every path that skipped its assignment has already
        // thrown. This follow-up sits outside the try, so its failures are not converted to
        // UserException.
        if (response.status.status == ResponseCode.OK.value()) {
            RecordStatus defaultStatus = RecordStatus.RECORD_NEW;
            // Locking the ItemRepository class object only excludes other code that synchronizes
            // on that same class object. It does not take SAVE_LOCK, MARKER_LOCK or INIT_LOCK.
            synchronized (ItemRepository.class) {
                SQLiteDatabase db = ItemRepository.openUserDatabase();
                try {
                    // An exception from the reset is printed and swallowed. The caller still
                    // receives the OK response, and the database is closed in the finally block.
                    ItemRepository.resetRecordStatus(db, defaultStatus);
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    db.close();
                }
            }
        }

        return response;
    }

    /**
     * Posts the import request to the configured importClientData URL. It follows the same body,
     * error-body and headers pattern as addCredentials, with no local database step afterwards.
     */
    @Override
    public ImportClientDataResponse importClientData(ImportClientDataRequest request) throws UserException {
        ImportClientDataResponse response = null;
        long start = System.currentTimeMillis();
        try {
            logTrace(DbConstants.class, Level.debug, "start importClientData request to cloud.");

            String url = UserServiceManager.instance.config.getProperty("service.user.cloud.importClientData.url");

            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("content-type", "application/json");

            StringEntity entity = new StringEntity(request.toJsonPacket().toString());

            logTrace(DbConstants.class, Level.debug, "importClientData url: " + url);

            HttpResult hResult = HttpRequester.instance.postWithContext(url, headers, request.context, entity);
            byte[] resultData = hResult.body;

            response = new ImportClientDataResponse();
            response.status = new ServiceStatus();
            // Same branching as in addCredentials: a non-empty body is parsed as JSON, otherwise
            // the error body is parsed or kept as raw text.
            if (resultData != null && resultData.length > 0) {
                response.readJson(new JSONObject(new String(resultData)));
            } else {
                try {
                    try {
                        if (hResult.errorBody != null) {
                            response.readJson(new JSONObject(new String(hResult.errorBody)));
                        }
                    } catch (Throwable t) {
                        response.status.errorData = new String(hResult.errorBody);
                    }
                } finally {
                    response.status.headers = hResult.headers;
                    response.status.networkStatus = hResult.statusCode;
                }
            }

        } catch (Throwable e) {
            throw new UserException(e);
        } finally {
            StringUtils.logElapsed(start,
                    StringUtils.newBuilder("finish importClientData request to cloud, and cost time is "),
                    DbConstants.class, Level.debug);
        }

        return response;
    }

    /**
     * Answers from the local user database only; no HTTP request is made. The six request fields
     * are passed to SyncStore.findItems as filters, and the status is OK whenever no exception
     * occurs.
     */
    @Override
    public ListItemsResponse listItems(ListItemsRequest request) throws UserException {
        ListItemsResponse response = null;
        long start = System.currentTimeMillis();

        SQLiteDatabase db = null;
        try {
            logTrace(ItemRepository.class, Level.debug, "start listItems request to cloud.");

            db = ItemRepository.openUserDatabase();

            // The argument order must match SyncStore.findItems: itemId, itemType, correlationId,
            // markerType, markerId, name.
            ArrayList<ROItem> dbResults = SyncStore.findItems(db, request.itemId, request.itemType,
                    request.correlationId, request.markerType, request.markerId, request.name);

            ServiceStatus status = new ServiceStatus();
            status.status = ResponseCode.OK.value();

            response = new ListItemsResponse();
            // Results are copied one by one into the response's existing items list rather than
            // replacing that list.
            for (ROItem item : dbResults) {
                response.items.add(item);
            }

            response.status = status;

        } catch (Throwable e) {
            throw new UserException(e);
        } finally {
            // db can still be null if openUserDatabase threw, so the close is guarded.
            if (db != null) {
                db.close();
            }
            StringUtils.logElapsed(start,
                    StringUtils.newBuilder("finish listItems request to cloud, and cost time is "),
                    ItemRepository.class, Level.debug);
        }
        return response;
    }

    /**
     * Lists markers from the local database using markerId, markerType and label as filters. The
     * status is OK whenever the lookup completes without throwing.
     */
    @Override
    public ListMarkersResponse listMarkers(ListMarkersRequest request) throws UserException {
        ListMarkersResponse response = null;
        long start = System.currentTimeMillis();

        SQLiteDatabase db = null;
        try {
            logTrace(ItemRepository.class, Level.debug, "start listMarkers request to cloud.");

            db = ItemRepository.openUserDatabase();

            ServiceStatus status = new ServiceStatus();
            response = new ListMarkersResponse();

            // The argument order must match SyncStore.findMarkers: markerId, markerType, label.
            List<ROMarker> dbResults = SyncStore.findMarkers(db, request.markerId, request.markerType,
                    request.label);

            for (ROMarker marker : dbResults) {
                response.markers.add(marker);
            }

            status.status = ResponseCode.OK.value();
            response.status = status;

        } catch (Throwable e) {
            throw new UserException(e);
        } finally {
            if (db != null) {
                db.close();
            }
            StringUtils.logElapsed(start,
                    StringUtils.newBuilder("finish listMarkers request to cloud, and cost time is "),
                    ItemRepository.class, Level.debug);
        }
        return response;
    }

    /**
     * Reads Profile rows directly with a raw query instead of a SyncStore finder. Unlike the other
     * readers it logs no elapsed time.
     */
    @Override
    public ListProfilesResponse listProfiles(ListProfilesRequest request) throws UserException {
        ListProfilesResponse response = null;
        SQLiteDatabase db = null;
        try {
            db = ItemRepository.openUserDatabase();

            ServiceStatus status = new ServiceStatus();
            response = new ListProfilesResponse();

            // The cursor is closed in the inner finally before the outer finally closes the
            // database, so it is never left open on a closed handle.
            Cursor cur = null;
            String key = request.keyStartsWith;
            try {
                ArrayList<ROProfile> results = new ArrayList<ROProfile>();

                String whereClause = null;
                String[] whereArgs = null;

                // A null key lists every Profile row. Otherwise only rows whose key starts with
                // it are returned.
                if (key != null) {
                    // Prefix test done in SQL: the key is bound twice, once to get its length and
                    // once to compare. For example, key "ab" matches rows keyed "ab" and "abc" but
                    // not "xab". Characters such as % or _ are compared literally, unlike with
                    // LIKE.
                    whereClause = "substr(key, 1, length(?))=?";
                    whereArgs = new String[]{
                            key, key
                    };
                }

                cur = db.query("Profile", null, whereClause, whereArgs, null, null, null);

                // Every matching row is turned into an ROProfile by SyncStore.readProfile before
                // any of them is added to the response.
                while (cur.moveToNext()) {
                    results.add(SyncStore.readProfile(cur));
                }

                for (ROProfile profile : results) {
                    response.profiles.add(profile);
                }

            } finally {
                if (cur != null) {
                    cur.close();
                }
            }
            status.status = ResponseCode.OK.value();
            response.status = status;

        } catch (Throwable e) {
            throw new UserException(e);
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return response;
    }

    /**
     * Posts the login request to the configured login URL and maps the HTTP result onto a
     * LoginResponse with the shared pattern.
     */
    @Override
    public LoginResponse login(LoginRequest request) throws UserException {
        LoginResponse response = null;
        long start = System.currentTimeMillis();
        try {
            logTrace(DbConstants.class, Level.debug, "start login request to cloud.");

            String url = UserServiceManager.instance.config.getProperty("service.user.cloud.login.url");

            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("content-type", "application/json");

            StringEntity entity = new StringEntity(request.toJsonPacket().toString());

            logTrace(DbConstants.class, Level.debug, "login url: " + url);

            HttpResult hResult = HttpRequester.instance.postWithContext(url, headers, request.context, entity);
            byte[] resultData = hResult.body;

            response = new LoginResponse();
            response.status = new ServiceStatus();
            if (resultData != null && resultData.length > 0) {
                response.readJson(new JSONObject(new String(resultData)));
            } else {
                try {
                    try {
                        if (hResult.errorBody != null) {
                            response.readJson(new JSONObject(new String(hResult.errorBody)));
                        }
                    } catch (Throwable t) {
                        response.status.errorData = new String(hResult.errorBody);
                    }
                } finally {
                    response.status.headers = hResult.headers;
                    response.status.networkStatus = hResult.statusCode;
                }
            }

        } catch (Throwable e) {
            throw new UserException(e);
        } finally {
            StringUtils.logElapsed(start,
                    StringUtils.newBuilder("finish login request to cloud, and cost time is "),
                    DbConstants.class, Level.debug);
        }

        return response;
    }

    /**
     * Posts the logout request to the configured logout URL. The shared pattern applies, and no
     * local data is changed here.
     */
    @Override
    public LogoutResponse logout(LogoutRequest request) throws UserException {
        LogoutResponse response = null;
        long start = System.currentTimeMillis();
        try {
            logTrace(DbConstants.class, Level.debug, "start logout request to cloud.");

            String url = UserServiceManager.instance.config.getProperty("service.user.cloud.logout.url");

            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("content-type", "application/json");

            StringEntity entity = new StringEntity(request.toJsonPacket().toString());

            logTrace(DbConstants.class, Level.debug, "logout url: " + url);

            HttpResult hResult = HttpRequester.instance.postWithContext(url, headers, request.context, entity);
            byte[] resultData = hResult.body;

            response = new LogoutResponse();
            response.status = new ServiceStatus();
            if (resultData != null && resultData.length > 0) {
                response.readJson(new JSONObject(new String(resultData)));
            } else {
                try {
                    try {
                        if (hResult.errorBody != null) {
                            response.readJson(new JSONObject(new String(hResult.errorBody)));
                        }
                    } catch (Throwable t) {
                        response.status.errorData = new String(hResult.errorBody);
                    }
                } finally {
                    response.status.headers = hResult.headers;
                    response.status.networkStatus = hResult.statusCode;
                }
            }

        } catch (Throwable e) {
            throw new UserException(e);
        } finally {
            StringUtils.logElapsed(start,
                    StringUtils.newBuilder("finish logout request to cloud, and cost time is "),
                    DbConstants.class, Level.debug);
        }

        return response;
    }

    /**
     * Adds a marker to an item as one read-modify-write inside a single transaction. SAVE_LOCK
     * serializes it with saveMarker and unmarkItem.
     */
    @Override
    public MarkResponse markItem(MarkRequest request) throws UserException {
        MarkResponse response = null;

        synchronized (ItemRepository.SAVE_LOCK) {
            long start = System.currentTimeMillis();
            SQLiteDatabase db = null;
            try {
                logTrace(ItemRepository.class, Level.debug, "start markItem request to cloud.");

                db = ItemRepository.openUserDatabase();
                // One timestamp is taken and reused for both the marker and the item, so the two
                // always agree.
                long now = System.currentTimeMillis();

                ServiceStatus status = new ServiceStatus();
                response = new MarkResponse();

                // The transaction begins before the item is resolved, so the lookup and the save
                // see the same state.
                db.beginTransaction();

                // look up the item to mark
                ROItem item = ItemRepository.resolveItem(db, request.item);
                // A missing item is reported as InvalidRequest, not as an exception. The
                // transaction is still marked successful below even though nothing was written.
                if (item == null) {
                    status.status = ResponseCode.InvalidRequest.value();
                    status.message = "Item does not exist with the given ID";
                    response.status = status;
                } else {
                    // The marker takes its id from request.markerId. The request's markerType
                    // decides which marker list putMarker updates.
                    ItemMarker marker = new ItemMarker();
                    marker.markerId = request.markerId;
                    marker.markedUtcTimestamp = now;

                    item.putMarker(marker, request.markerType);
                    // Only a zero timestamp is filled in. For example, an item at 0 gets now, but
                    // an item already at 500 keeps 500 even though a marker was added.
                    if (item.modifiedUtcTimestamp == 0) {
                        item.modifiedUtcTimestamp = now;
                    }

                    // The item is saved under its own itemId. A null return from saveItem is
                    // reported as InternalError, and the transaction still commits.
                    ROItem retItem = ItemRepository.saveItem(db, item.itemId, item);
                    if (retItem != null) {
                        status.status = ResponseCode.OK.value();
                        response.item = retItem;
                    } else {
                        status.status = ResponseCode.InternalError.value();
                    }
                    response.status = status;
                }

                // Reached only if nothing threw. If it is skipped, endTransaction in the finally
                // block rolls the transaction back instead of committing it.
                db.setTransactionSuccessful();

            } catch (Throwable e) {
                throw new UserException(e);
            } finally {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
                // The elapsed time is computed by hand here rather than through
                // StringUtils.logElapsed, and it is only logged.
                long cost = System.currentTimeMillis() - start;
                logTrace(ItemRepository.class, Level.debug, "finish markItem request to cloud, and cost time is "
                        + cost);
            }
        }

        return response;
    }

    /**
     * Checks the local database for a USER-owned marker matching the request marker's id and
     * label. No network call is made.
     */
    @Override
    public MarkerExistsResponse markerExists(MarkerExistsRequest request) throws UserException {
        MarkerExistsResponse response = null;
        long start = System.currentTimeMillis();

        SQLiteDatabase db = null;
        try {
            logTrace(ItemRepository.class, Level.debug, "start markerExists request to cloud.");

            db = ItemRepository.openUserDatabase();

            ServiceStatus status = new ServiceStatus();
            response = new MarkerExistsResponse();

            Marker marker = request.marker;

            // Only markers of OwnerType.USER are considered. A marker with the same id and type
            // under another mark type reports false.
            ROMarker hit = SyncStore.findMarker(db, marker.markerId, marker.label, OwnerType.USER);
            // The status is OK whether or not a marker is found; only exists differs.
            status.status = ResponseCode.OK.value();
            if (hit == null) {
                response.exists = false;
            } else {
                response.exists = true;
            }
            response.status = status;

        } catch (Throwable e) {
            throw new UserException(e);
        } finally {
            if (db != null) {
                db.close();
            }
            StringUtils.logElapsed(start,
                    StringUtils.newBuilder("finish marker exists request to cloud, and cost time is "),
                    ItemRepository.class, Level.debug);
        }
        return response;
    }

    /**
     * Refreshes the token with an HTTP GET rather than a POST. All four credentials travel in the
     * query string instead of a JSON body.
     */
    @Override
    public RefreshTokenResponse refreshToken(RefreshTokenRequest request) throws UserException {
        RefreshTokenResponse response = null;
        long start = System.currentTimeMillis();
        try {
            logTrace(DbConstants.class, Level.debug, "start refreshToken request to cloud.");

            String baseUrl = UserServiceManager.instance.config.getProperty("service.user.cloud.refreshToken.url");
            // For example, with base URL B and fields A, S, T and R, the result is
            // B?application_id=A&application_signature=S&secure_token=T&refresh_token=R. The
            // values are appended exactly as the request holds them.
            String url = new StringBuilder(baseUrl).append("?")
                    .append("application_id=").append(request.applicationId)
                    .append("&application_signature=").append(request.applicationSignature)
                    .append("&secure_token=").append(request.secureToken)
                    .append("&refresh_token=").append(request.refreshToken)
                    .toString();

            // the full url carries the tokens, so only the base url is logged
            logTrace(DbConstants.class, Level.debug, "refreshToken url: " + baseUrl);

            // No headers are sent on this GET, unlike the POST methods, which set content-type.
            HttpResult hResult = HttpRequester.instance.getWithContext(url, request.context);

            byte[] resultData = hResult.body;

            response = new RefreshTokenResponse();
            response.status = new ServiceStatus();
            if (resultData != null && resultData.length > 0) {
                response.readJson(new JSONObject(new String(resultData)));
            } else {
                try {
                    try {
                        if (hResult.errorBody != null) {
                            response.readJson(new JSONObject(new String(hResult.errorBody)));
                        }
                    } catch (Throwable t) {
                        response.status.errorData = new String(hResult.errorBody);
                    }
                } finally {
                    response.status.headers = hResult.headers;
                    response.status.networkStatus = hResult.statusCode;
                }
            }

        } catch (Throwable e) {
            throw new UserException(e);
        } finally {
            StringUtils.logElapsed(start,
                    StringUtils.newBuilder("finish refreshToken request to cloud, and cost time is "),
                    DbConstants.class, Level.debug);
        }

        return response;
    }

    /**
     * Posts the registration packet to the URL configured under service.user.cloud.register.url
     * and maps the reply with the shared pattern.
     */
    @Override
    public RegisterResponse registerUser(RegisterRequest request) throws UserException {
        RegisterResponse response = null;
        long start = System.currentTimeMillis();
        try {
            logTrace(DbConstants.class, Level.debug, "start registerUser request to cloud.");

            String url = UserServiceManager.instance.config.getProperty("service.user.cloud.register.url");

            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("content-type", "application/json");

            StringEntity entity = new StringEntity(request.toJsonPacket().toString());

            logTrace(DbConstants.class, Level.debug, "register url: " + url);

            HttpResult hResult = HttpRequester.instance.postWithContext(url, headers, request.context, entity);
            byte[] resultData = hResult.body;

            response = new RegisterResponse();
            response.status = new ServiceStatus();
            if (resultData != null && resultData.length > 0) {
                response.readJson(new JSONObject(new String(resultData)));
            } else {
                try {
                    try {
                        if (hResult.errorBody != null) {
                            response.readJson(new JSONObject(new String(hResult.errorBody)));
                        }
                    } catch (Throwable t) {
                        response.status.errorData = new String(hResult.errorBody);
                    }
                } finally {
                    response.status.headers = hResult.headers;
                    response.status.networkStatus = hResult.statusCode;
                }
            }

        } catch (Throwable e) {
            throw new UserException(e);
        } finally {
            StringUtils.logElapsed(start,
                    StringUtils.newBuilder("finish registerUser request to cloud, and cost time is "),
                    DbConstants.class, Level.debug);
        }

        return response;
    }

    /**
     * Posts feedback to the configured feedback URL. Unlike the other remote calls, it also logs
     * the HTTP status before parsing.
     */
    @Override
    public SaveFeedbackResponse saveFeedback(SaveFeedbackRequest request) throws UserException {
        SaveFeedbackResponse response = null;
        long start = System.currentTimeMillis();
        try {
            logTrace(DbConstants.class, Level.debug, "start feedback request to cloud.");

            String url = UserServiceManager.instance.config.getProperty("service.user.cloud.feedback.url");

            logTrace(DbConstants.class, Level.debug, "feedback url: " + url);

            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("content-type", "application/json");

            StringEntity entity = new StringEntity(request.toJsonPacket().toString());

            HttpResult hResult = HttpRequester.instance.postWithContext(url, headers, request.context, entity);

            // hasData only checks for non-null, so a zero-length body logs true and still takes
            // the error path below.
            logTrace(DbConstants.class, Level.debug,
                    "feedback response status: " + hResult.statusCode + " ,hasData : " + (hResult.body != null)
            );

            byte[] resultData = hResult.body;

            response = new SaveFeedbackResponse();
            response.status = new ServiceStatus();
            if (resultData != null && resultData.length > 0) {
                response.readJson(new JSONObject(new String(resultData)));
            } else {
                try {
                    try {
                        if (hResult.errorBody != null) {
                            response.readJson(new JSONObject(new String(hResult.errorBody)));
                        }
                    } catch (Throwable t) {
                        response.status.errorData = new String(hResult.errorBody);
                    }
                } finally {
                    response.status.headers = hResult.headers;
                    response.status.networkStatus = hResult.statusCode;
                }
            }

        } catch (Throwable e) {
            throw new UserException(e);
        } finally {
            StringUtils.logElapsed(start,
                    StringUtils.newBuilder("finish saveFeedback request to cloud, and cost time is "),
                    DbConstants.class, Level.debug);
        }

        return response;
    }

    /**
     * Creates, updates or deletes one USER marker in the local store under SAVE_LOCK. The marker's
     * new status, timestamp and checksum are all settled in memory before the transaction opens.
     */
    @Override
    public SaveMarkerResponse saveMarker(SaveMarkerRequest request) throws UserException {
        SaveMarkerResponse response = null;

        synchronized (ItemRepository.SAVE_LOCK) {
            long start = System.currentTimeMillis();
            SQLiteDatabase db = null;
            try {
                logTrace(ItemRepository.class, Level.debug, "start saveMarker request to cloud.");

                db = ItemRepository.openUserDatabase();
                long now = System.currentTimeMillis();

                ServiceStatus status = new ServiceStatus();
                response = new SaveMarkerResponse();
                // An existing marker is matched on both the request's markerId and its label
                // within USER ownership. A label change therefore misses the old row and creates a
                // new marker.
                ROMarker marker = SyncStore.findMarker(db, request.marker.markerId, request.marker.label,
                        OwnerType.USER);
                if (marker == null) {
                    marker = new ROMarker();
                    // A new marker gets matching local ids built from the current millis. For
                    // example, now = 1700 gives markerId and syncId "-1700".
                    marker.markerId = "-" + now;
                    marker.type = OwnerType.USER;
                    // The record status tells the store whether this is a new row (RECORD_NEW) or
                    // a change to one that already exists (RECORD_UPDATE).
                    marker.status = RecordStatus.RECORD_NEW;
                    marker.syncId = "-" + now;
                } else {
                    marker.status = RecordStatus.RECORD_UPDATE;
                }
                marker.label = request.marker.label;
                marker.modifiedUtcTimestamp = now;
                marker.deleted = request.marker.deleted;
                // The checksum is an MD5 hex of the marker's JSON. It is taken after every other
                // field is set so the hash covers their final values; a field assigned after this
                // line is not reflected in it.
                marker.checksum = AppUtils.md5Hex(marker.toJsonPacket().toString());

                // No transaction is open until this point. A failure before it reaches the finally
                // block with no transaction, which is why that block checks inTransaction.
                db.beginTransaction();
                // a local-only marker (id starting with "-") that is flagged deleted is removed
                if (marker.markerId.indexOf("-") == 0 && marker.deleted) {
                    // A false result from deleteMarker yields InternalError with no savedMarker,
                    // yet the transaction is still committed.
                    if (SyncStore.deleteMarker(db, marker.markerId)) {
                        status.status = ResponseCode.OK.value();
                        response.savedMarker = marker;
                    } else {
                        status.status = ResponseCode.InternalError.value();
                    }
                } else {
                    // The marker is written with the status chosen above, so the store can tell a
                    // new row from an update.
                    SyncStore.createMarker(db, marker, marker.status);
                    status.status = ResponseCode.OK.value();
                    response.savedMarker = marker;
                }
                response.status = status;
                db.setTransactionSuccessful();
            } catch (Throwable e) {
                throw new UserException(e);
            } finally {
                if (db != null) {
                    // endTransaction is called only when a transaction is open. Without a prior
                    // setTransactionSuccessful it rolls back.
                    if (db.inTransaction()) {
                        db.endTransaction();
                    }
                    db.close();
                }
                long cost = System.currentTimeMillis() - start;
                logTrace(ItemRepository.class, Level.debug, "finish saveMarker request to cloud, and cost time is "
                        + cost);
            }
        }

        return response;
    }

    /**
     * Creates or updates one Profile row by exact key under MARKER_LOCK. The response is returned
     * from inside the try, and the finally block still closes the database before the caller gets
     * it.
     */
    @Override
    public SaveProfileResponse saveProfile(SaveProfileRequest request) throws UserException {
        synchronized (ItemRepository.MARKER_LOCK) {
            long start = System.currentTimeMillis();
            SQLiteDatabase db = null;
            try {

                logTrace(ItemRepository.class, Level.debug, "start updateProfile request to cloud.");

                db = ItemRepository.openUserDatabase();
                long now = System.currentTimeMillis();

                ServiceStatus status = new ServiceStatus();
                SaveProfileResponse response = new SaveProfileResponse();

                Cursor cur = null;
                ROProfile profile = null;
                try {
                    // An exact key match, unlike the prefix match in listProfiles.
                    cur = db.query("Profile", null, "key=?", new String[]{request.key}, null, null, null);
                    // If several rows share the key, the loop keeps the last one the cursor
                    // returns.
                    while (cur.moveToNext()) {
                        profile = SyncStore.readProfile(cur);
                    }
                } finally {
                    if (cur != null) {
                        cur.close();
                    }
                }

                if (profile == null) {
                    profile = new ROProfile();
                    profile.key = request.key;
                    // For a new profile, request.flag picks RECORD_UNCHANGED instead of
                    // RECORD_NEW. An existing profile is always marked RECORD_UPDATE, whatever the
                    // flag is.
                    if (request.flag) {
                        profile.status = RecordStatus.RECORD_UNCHANGED;
                    } else {
                        profile.status = RecordStatus.RECORD_NEW;
                    }
                    // New profiles get a syncId of "-" plus the current millis, e.g. now = 42
                    // gives "-42".
                    profile.syncId = "-" + now;
                } else {
                    profile.status = RecordStatus.RECORD_UPDATE;
                }

                // The value and timestamp are overwritten on both paths, so an existing profile
                // always takes the request's value.
                profile.value = request.value;
                profile.modifiedUtcTimestamp = now;
                // checksum holds the MD5 hex of the profile's JSON, computed after key, value,
                // status and updatedTime are set. A field changed after this point is not
                // covered by the hash.
                profile.checksum = AppUtils.md5Hex(profile.toJsonPacket().toString());

                // Only the write is inside the transaction; the lookup above ran outside it.
                db.beginTransaction();
                SyncStore.createProfile(db, profile, profile.status);
                db.setTransactionSuccessful();

                // The status is set only after the commit succeeds. Any exception before this
                // point produces UserException instead of a response.
                status.status = ResponseCode.OK.value();
                response.profile = profile;
                response.status = status;
                return response;
            } catch (Throwable e) {
                throw new UserException(e);
            } finally {
                if (db != null) {
                    if (db.inTransaction()) {
                        db.endTransaction();
                    }
                    db.close();
                }
                long cost = System.currentTimeMillis() - start;
                logTrace(ItemRepository.class, Level.debug,
                        "finish updateProfile request to cloud, and cost time is " + cost);
            }
        }
    }

    /**
     * Runs one kind of sync against the local database under INIT_LOCK. The work is delegated to
     * SyncHelper, and no transaction is opened here.
     */
    @Override
    public SyncResponse sync(SyncRequest request) throws UserException {
        SyncResponse response = null;
        synchronized (ItemRepository.INIT_LOCK) {
            long start = System.currentTimeMillis();
            SQLiteDatabase db = null;
            try {
                logTrace(ItemRepository.class, Level.debug, "start sync request to cloud.");

                db = ItemRepository.openUserDatabase();

                // dispatch on the position of the requested sync type
                switch (request.type.ordinal()) {
                    // Markers are synced before items, and items run only if the marker sync
                    // returned OK. Otherwise the marker response is returned as is.
                    case 0:
                        response = SyncHelper.syncMarkers(db, request);
                        if (response.status.status == ResponseCode.OK.value()) {
                            response = SyncHelper.syncItems(db, request);
                        }
                        break;
                    case 1:
                        response = SyncHelper.syncProfiles(db, request);
                        break;
                    case 2:
                        response = SyncHelper.syncMarkers(db, request);
                        break;
                    // Any other ordinal runs no sync, and the null response is returned.
                    default:
                        break;
                }
            } catch (Throwable e) {
                throw new UserException(e);
            } finally {
                if (db != null) {
                    db.close();
                }
                long cost = System.currentTimeMillis() - start;
                logTrace(ItemRepository.class, Level.debug, "finish sync request to cloud, and cost time is "
                        + cost);
            }

            return response;
        }
    }

    /**
     * Removes a marker from an item under SAVE_LOCK. If that leaves a local-only item with no
     * markers, the item itself is deleted.
     */
    @Override
    public UnmarkResponse unmarkItem(UnmarkRequest request) throws UserException {
        UnmarkResponse response = null;

        synchronized (ItemRepository.SAVE_LOCK) {
            long start = System.currentTimeMillis();
            SQLiteDatabase db = null;
            try {
                logTrace(ItemRepository.class, Level.debug, "start unmarkItem request to cloud.");

                db = ItemRepository.openUserDatabase();
                long now = System.currentTimeMillis();

                ServiceStatus status = new ServiceStatus();
                response = new UnmarkResponse();

                // The item is looked up before the transaction begins. A missing item yields
                // InvalidRequest, and the empty transaction still commits.
                ROItem item = SyncStore.findItem(db, request.itemId);
                db.beginTransaction();
                if (item == null) {
                    status.status = ResponseCode.InvalidRequest.value();
                    status.message = "Item does not exist with the given ID";
                    response.status = status;
                } else {
                    ItemMarker marker = new ItemMarker();
                    // The marker id comes from request.itemKey and is matched against the ids in
                    // the item's marker lists.
                    marker.markerId = request.itemKey;
                    marker.markedUtcTimestamp = now;
                    // The marker is flagged removed before it is applied, so putMarker receives
                    // a removal, not an add.
                    marker.removed = true;

                    // putMarker receives request.itemOwnerType, while the list pruning below always
                    // uses the USER list.
                    item.putMarker(marker, request.itemOwnerType);
                    OwnerType markType = request.itemOwnerType;
                    // markers with an id starting with "-" exist only locally
                    if (marker.markerId.indexOf("-") == 0) {
                        // The mark is stored first, and only then is the matching entry pruned
                        // from the in-memory USER list.
                        SyncStore.saveItemMark(db, item, marker, markType);

                        // The list returned by getMarkers is modified directly, so the removal
                        // shows up in the item that is saved or checked below.
                        List<ItemMarker> markerList = item.getMarkers(OwnerType.USER);
                        for (int i = 0; i < markerList.size(); i++) {
                            ItemMarker m = markerList.get(i);
                            // Only the first matching entry is taken out. The search uses the
                            // OwnerType.USER list whatever request.itemOwnerType is.
                            if (marker.markerId.equals(m.markerId)) {
                                // Removing by index and then breaking avoids skipping the element
                                // that would shift into slot i.
                                markerList.remove(i);
                                break;
                            }
                        }
                    }

                    // Unlike markItem, the item's timestamp is always replaced with now.
                    item.modifiedUtcTimestamp = now;
                    boolean isLocalItem = (item.syncId.indexOf("-") == 0) ? true : false;
                    // A local item (syncId starts with "-") with no primary or secondary entries
                    // left is removed from the store instead of saved. item stays non-null on this
                    // path, so the reply is OK and carries the removed item.
                    if (isLocalItem && item.systemMarks.size() == 0 && item.userMarks.size() == 0) {
                        ArrayList<String> deleteItemIds = new ArrayList<String>();
                        deleteItemIds.add(item.itemId);
                        SyncStore.removeItems(db, deleteItemIds);
                    } else {
                        // The save uses request.itemId rather than item.itemId. A null return
                        // leaves item null, which becomes InternalError below.
                        item = ItemRepository.saveItem(db, request.itemId, item);
                    }

                    if (item != null) {
                        status.status = ResponseCode.OK.value();
                        response.unmarkedItem = item;
                    } else {
                        status.status = ResponseCode.InternalError.value();
                    }
                    response.status = status;
                }

                // The transaction commits for every non-exception outcome, including
                // InvalidRequest and InternalError.
                db.setTransactionSuccessful();
            } catch (Throwable e) {
                throw new UserException(e);
            } finally {
                if (db != null) {
                    // endTransaction rolls back if setTransactionSuccessful was never reached, for
                    // example after an exception in saveItemMark.
                    db.endTransaction();
                    db.close();
                }
                long cost = System.currentTimeMillis() - start;
                logTrace(ItemRepository.class, Level.debug, "finish unmarkItem request to cloud, and cost time is "
                        + cost);
            }
        }
        return response;
    }
}
