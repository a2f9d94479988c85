/*
 * Fetches the current map and entity data versions from configured server urls on a background
 * thread and applies any change. start launches an AsyncTask that runs loadVersionData, which
 * loads the type-to-url table from the dataVersionCheck config, fills session and host
 * placeholders into each url, fetches it and hands each 200 response to applyVersionUpdate.
 * applyVersionUpdate compares the response with the raw version kept in DataVersionStore; on a
 * difference it stores the new versions, updates service configuration and, for maps, clears the
 * map caches. While a pass is in progress start returns false. A resource update re-parses the
 * table and starts a pass with no listener.
 */
package app.dataversion;

import android.os.AsyncTask;
import android.text.TextUtils;

import app.cloud.map.MapCacheManager;
import app.cloud.map.MapResourceCache;
import app.config.legal.MapInfo;
import app.config2.EnvironmentConfig;
import app.config2.ResourceConfig;
import app.context.ContextFactory;
import app.datastore.DataVersionStore;
import app.datastore.OpenGlConfigStore;
import app.datastore.SessionStore;
import app.datastore.StoreManager;
import app.datastore.UserMarkerManager;
import app.datastore.UserSettings;
import app.dialog.request.SessionManager;
import app.log.Category;
import app.log.Level;
import app.log.Logger;
import app.log.Module;
import net.jalvovia.HttpRequester;
import net.jalvovia.HttpResult;
import app.resource.cache.LoadStrategy;
import app.resource.cache.ResourceListener;
import app.resource.cache.ResourceManager;
import app.resource.cache.ServerUrl;
import app.services.AdsConfig;
import app.services.CategoryLoader;
import app.services.MapConfig;
import storage.PrefsStore;

import com.fenvovel.app.resource.Resource;
import com.fenvovel.foundation.vo.ServiceContext;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataVersionChecker implements ResourceListener {
    public static DataVersionChecker instance;
    public DataVersionListener listener;
    /**
     * Maps a data type such as "Map" or "Entity" to its url template; null until first parsed, and
     * always replaced as a whole map rather than edited.
     */
    public volatile HashMap<String, String> dataVersionUrls = null;
    /**
     * Set by start before the task runs and cleared by the task's finally block.
     */
    public boolean running = false;

    /**
     * Creates the checker on the first call; later calls return that same object.
     */
    public static DataVersionChecker getInstance() {
        if (instance == null) {
            instance = new DataVersionChecker();
        }
        return instance;
    }

    /**
     * Returns true only when it launched a new pass; the listener may be null, as onUpdated
     * passes, in which case no readiness callback is made.
     */
    public boolean start(DataVersionListener listener) {
        if (running) {
            return false;
        }

        this.listener = listener;
        // Set before execute so a second call made before the background thread begins already
        // sees it and returns false.
        running = true;

        new DataVersionTask().execute();
        return true;
    }

    public class DataVersionTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {

            try {
                loadVersionData();
            } finally {
                // Cleared only after the pass has ended, so start() calls made before then
                // return false.
                running = false;
            }

            return null;
        }

    }

    /**
     * Parses the table only on the first pass, or while it is still null after a failed parse; a
     * failed parse is logged and the pass continues with whatever table is set.
     */
    public void loadVersionData() {
        if(dataVersionUrls == null){
            if (!parseDataVersionConfig(null)) {
                Logger.Holder.instance.log(Module.application, Category.trace, Level.error,
                        ContextFactory.instance.buildServiceContext("dataVersionCheck"), "DataVersionCheck", "can't load dataVersionCheck Config File");
            }
        }

        // Reads the volatile field once, so the loop walks one map even if onUpdated publishes a
        // new table meanwhile.
        HashMap<String, String> urls = dataVersionUrls;
        if (urls != null && urls.size() > 0) {

            for (String type : urls.keySet()) {

                // Runs before each request, ahead of reading the secure token for this url.
                SessionManager.instance.ensureValidSession();
                String url = urls.get(type);
                // An empty url ends the whole pass, not just this entry; since HashMap order is
                // unspecified, which other types get skipped can vary.
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                // fill in the placeholders of the configured url
                url = url.replace("${endpoint_vectormap}", EnvironmentConfig.instance.getHosts().getProperty("VECTORMAP"));
                // These replacements sit outside the try below, so an exception raised here, such
                // as a null replacement value, leaves loadVersionData and ends the pass.
                url = url.replace("${map_source}", SessionStore.instance.getMapSource());

                url = url.replace("${endpoint_entity}", EnvironmentConfig.instance.getHosts().getProperty("ENTITY"));
                url = url.replace("${entity_source}", SessionStore.instance.getSourceValue(SessionStore.SourceType.PoiSource));
                url = url.replace("${geo_source}", SessionStore.instance.getAddressSource());
                url = url.replace("${region}", UserSettings.INSTANCE.getRegion().name());

                url = url.replace("${secure_token}", SessionStore.instance.getSecureToken());

                // Any exception from the request, decoding or applyVersionUpdate is printed and
                // the loop moves on to the next type.
                try {

                    ServiceContext serviceContext = ContextFactory.instance.buildServiceContext(type);

                    HttpResult result = HttpRequester.instance.getWithContext(url, serviceContext);
                    // Responses with any other status are skipped and the stored versions stay as
                    // they were.
                    if (result.statusCode == 200) {

                        // The whole decoded body becomes the raw version that applyVersionUpdate
                        // compares and stores.
                        String response = new String(result.body, "UTF-8");

                        if(type.equalsIgnoreCase("Entity")){
                        }
                        applyVersionUpdate(type, response);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

        }
    }

    /**
     * Reads the "key"/"url" pairs of the "dataVersionCheck" array, from the given resource
     * or, if it has no data, from the local dataVersionCheck.json file.
     */
    public final boolean parseDataVersionConfig(Resource resourceJson) {

        // With no usable data, the local config file is requested instead, with this checker
        // registered as the listener.
        if (resourceJson == null || resourceJson.data == null) {
            ServerUrl url = ResourceConfig.instance.getResource();

            resourceJson = ResourceManager.INSTANCE.requestResource("app/dataVersion/dataVersionCheck.json", LoadStrategy.local, LoadStrategy.local, url.endpoint, this);
        }

        HashMap<String, String> urls = null;
        try {
            JSONArray dataVersionArray = null;
            // The catch covers only encoding and JSON errors; anything else, such as a null
            // resource or data here, propagates to the caller.
            String response = new String(resourceJson.data, "UTF-8");

            JSONObject rootJO = new JSONObject(response);
            // A missing or non-array "dataVersionCheck" entry throws JSONException and lands in
            // the catch.
            dataVersionArray = rootJO.getJSONArray("dataVersionCheck");

            if (dataVersionArray != null) {
                urls = new HashMap<String, String>();
                // A later item with the same key overwrites an earlier one; an item lacking "key"
                // or "url" throws JSONException.
                for (int i = 0; i < dataVersionArray.length(); i++) {
                    JSONObject itemJO = dataVersionArray.getJSONObject(i);
                    String key = itemJO.getString("key");
                    String url = itemJO.getString("url");

                    urls.put(key, url);
                }
                // Published only after every item has been read.
                dataVersionUrls = urls;
                return true;
            }
        } catch (UnsupportedEncodingException | JSONException e) {
            e.printStackTrace();
            // urls is non-null only when the failure came mid-loop, so the entries read so far are
            // still published; for example, a third item without "url" keeps the first two, and
            // false is returned.
            if (urls != null) {
                dataVersionUrls = urls;
            }
            return false;
        }
        return false;

    }

    @Override
    public void onLoaded(Resource resource) { }

    @Override
    public void onUpdated(Resource resource) {
        // A null resource here falls back to the local file; if a pass is still running, start
        // returns false and the new table is used from the next pass on.
        parseDataVersionConfig(resource);
        start(null);
    }

    @Override
    public void onError(String message) { }

    /**
     * Types are matched case-insensitively; any type other than Map or Entity is ignored.
     */
    public final void applyVersionUpdate(String type, String data) {

        if (type.equalsIgnoreCase("Map")) {
            String currentRawVersion = DataVersionStore.INSTANCE.getString(DataVersionStore.DataVersionKey.mapRawVersion.name());
            // The whole response text is compared, ignoring case; an identical response stores
            // nothing.
            if (!currentRawVersion.equalsIgnoreCase(data)) {

                try {
                    JSONObject object = new JSONObject(data);
                    String mapVersion = object.getString("data_version");

                    // mapDataVersion is saved before the raw version, so if "data_version" is
                    // missing neither is saved and the next pass sees a difference again.
                    DataVersionStore.INSTANCE.setString(DataVersionStore.DataVersionKey.mapDataVersion.name(), mapVersion);
                    DataVersionStore.INSTANCE.getStore().save();

                    DataVersionStore.INSTANCE.setString(DataVersionStore.DataVersionKey.mapRawVersion.name(), data);
                    DataVersionStore.INSTANCE.getStore().save();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Uses the raw version read before the store, so this runs even when the JSON above
            // failed; getMapDataVersion then returns the previously stored value.
            if (!currentRawVersion.equalsIgnoreCase(data)) {

                String mapVersion = DataVersionStore.INSTANCE.getMapDataVersion();
                MapConfig.instance.getConfig().setProperty("service.map.cloud.map.version", mapVersion);
                MapConfig.instance.getConfig().setProperty("service.map.cloud.map.dataSet", SessionStore.instance.getMapSource());

                // clear the cached map data
                if (MapCacheManager.INSTANCE.serviceConfig == null) {
                    // loadVersionData catches this, and the listener below is not notified in that
                    // pass.
                    throw new IllegalStateException("map service configuration is null, and please init().");
                }
                MapResourceCache embeddedCache = MapCacheManager.INSTANCE.buildingCache;
                if (embeddedCache != null) {
                    embeddedCache.clear();
                }
                MapResourceCache cloudCache = MapCacheManager.INSTANCE.tileCache;
                if (cloudCache != null) {
                    cloudCache.clear();
                }

                StoreManager storeManager = StoreManager.INSTANCE;
                StoreManager.StoreId openglConfigStore;
                PrefsStore store;
                synchronized (storeManager) {
                    openglConfigStore = StoreManager.StoreId.openglConfigStore;
                    store = storeManager.getStore(openglConfigStore);
                }
                String key = OpenGlConfigStore.MapLayerKey.isMapDataSourceChanged.name();
                store.editor.putBoolean(key, true);
                PrefsStore commitStore;
                synchronized (storeManager) {
                    commitStore = storeManager.getStore(openglConfigStore);
                }
                commitStore.commit();
            }

            // Runs for every successful Map response, changed or not, on the task's background
            // thread, so onDataVersionReady is called off the main thread.
            if (listener != null) {
                String source = SessionStore.instance.getMapSource();
                ContextFactory.mapCopyright = MapInfo.instance.copyrights.get(source);
                listener.onDataVersionReady();
            }

        } else if (type.equalsIgnoreCase("Entity")) {
            String currentRawVersion = DataVersionStore.INSTANCE.getString(DataVersionStore.DataVersionKey.entityRawVersion.name());
            if (currentRawVersion.equals(data)) {
            }

            String poiSource = SessionStore.instance.getSourceValue(SessionStore.SourceType.PoiSource);
            // A null or empty PoI source falls back to a fixed default source name.
            if(TextUtils.isEmpty(poiSource)){
                poiSource = "Fenvovel";
            }
            String geoSource = SessionStore.instance.getAddressSource();

            // Search and ads configuration take the current sources only when the response differs
            // from the stored raw version.
            if (!currentRawVersion.equalsIgnoreCase(data)) {
                CategoryLoader.instance.getSearchConfig().setProperty("service.entity.entity.source", poiSource);
                CategoryLoader.instance.getSearchConfig().setProperty("service.entity.geo.source", geoSource);

                AdsConfig.instance.getConfig().setProperty("service.ads.geo.source", geoSource);
            }

            if (!currentRawVersion.equalsIgnoreCase(data)) {
                // Versions are stored only when syncEntities(true) returns true; otherwise the raw
                // version stays old and the next pass retries.
                if(UserMarkerManager.instance.syncEntities(true)){
                    try {
                        JSONObject object = new JSONObject(data);

                        JSONObject versions = object.getJSONObject("versions");
                        JSONObject entity_source_version = versions.getJSONObject("entity_source");
                        String entity_data_version = entity_source_version.getString("data-version");
                        DataVersionStore.INSTANCE.setString(DataVersionStore.DataVersionKey.entityDataVersion.name(), entity_data_version);
                        DataVersionStore.INSTANCE.getStore().save();

                        JSONObject geo_source_version = versions.getJSONObject("geo_source");
                        String entity_geo_data_version = geo_source_version.getString("data-version");
                        DataVersionStore.INSTANCE.setString(DataVersionStore.DataVersionKey.entityGeoDataVersion.name(), entity_geo_data_version);
                        DataVersionStore.INSTANCE.getStore().save();

                        // Saved last, so a JSONException part-way, for example a missing
                        // "geo_source", leaves entityDataVersion updated but the raw version
                        // unchanged, and the next pass tries again.
                        DataVersionStore.INSTANCE.setString(DataVersionStore.DataVersionKey.entityRawVersion.name(), data);
                        DataVersionStore.INSTANCE.getStore().save();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }

    }

}
