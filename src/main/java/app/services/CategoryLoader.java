/*
 * Loads search category trees from locale-specific JSON assets, builds a cached search
 * configuration from the session's data sources, and converts flat place records into Entity
 * objects. getCategories reads the per-type cache and on a miss calls loadCategories. That method
 * resolves the asset path from the static path table, which it fills from the current locale on
 * first use, and caches only non-empty results. getSearchConfig assembles its properties once, and
 * setEmbeddedUnavailable relies on it existing. unpackEntity stands apart: it needs a JSON object
 * carrying every expected field.
 */
package app.services;

import android.app.Application;
import android.text.TextUtils;

import app.config2.EnvironmentConfig;
import app.config4.AssetReader;
import app.constants.CountryCode;
import app.context.ContextFactory;
import app.datastore.DataVersionStore;
import app.datastore.SessionStore;
import app.entity.EntityProperties;
import app.log.Level;
import app.util.AppUtils;

import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.Street;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryLoader {

    public static CategoryLoader instance = new CategoryLoader();
    /**
     * Shared across instances and filled by initCategoryPaths with the locale current at that
     * moment. A later locale change keeps the old paths until initCategoryPaths runs again.
     */
    public static HashMap<CategoryType, String> categoryPaths = new HashMap<>();
    /**
     * Holds only non-empty lists. A type whose file is missing, empty or unparsable from its first
     * element has no entry, so each request for it loads again.
     */
    public HashMap<CategoryType, ArrayList<CategoryNode>> categories = new HashMap<>();
    public EntityProperties searchConfig;

    public ArrayList<Entity> entities = new ArrayList<>();

    public enum CategoryType {
        all,
        dashboard,
        poi,
        event,
        nav,
        airports
    }

    /**
     * The fast path reads the cache without locking and enters the synchronized loader only on a
     * miss. It returns null when loading yields no nodes.
     */
    public ArrayList<CategoryNode> getCategories(CategoryType type) {
        if (categories.containsKey(type)) {
            ArrayList<CategoryNode> nodes = categories.get(type);
            if (nodes != null) {
                return nodes;
            }
        }
        AppUtils.logEventAndCrashlytics(CategoryLoader.class, "The res %1$s is not loaded.", null, Level.debug, type.name());
        Application application = ContextFactory.instance.getAppState().application;
        loadCategories(application, type);
        return categories.get(type);
    }

    public synchronized EntityProperties getSearchConfig() {
        if (searchConfig != null) {
            return searchConfig;
        }
        searchConfig = new EntityProperties();

        // An empty POI source falls back to a fixed default, while the address source and map data
        // set are passed through as stored.
        String poiSource = SessionStore.instance.getSourceValue(SessionStore.SourceType.PoiSource);
        if (TextUtils.isEmpty(poiSource)) {
            poiSource = "Acme";
        }
        String addressSource = SessionStore.instance.getAddressSource();
        String mapDataSet = SessionStore.instance.getMapSource();
        String mapVersion = DataVersionStore.INSTANCE.getMapDataVersion();
        // A blank or whitespace-only map version is replaced by a fixed default.
        if (mapVersion.trim().isEmpty()) {
            mapVersion = "13M12";
        }
        searchConfig.put("service.entity.entity.source", poiSource);
        searchConfig.put("service.entity.geo.source", addressSource);
        searchConfig.put("service.map.cloud.map.dataSet", mapDataSet);
        searchConfig.put("service.map.cloud.map.version", mapVersion);
        searchConfig.put("service.map.cloud.map.region", "NA");

        searchConfig.put("ENTITY", EnvironmentConfig.instance.getHosts().getProperty("ENTITY"));
        // Runs after searchConfig is already set, so setEmbeddedUnavailable does not call back
        // into this method.
        setEmbeddedUnavailable();
        return searchConfig;
    }

    /**
     * Forces the embedded-available flag to false, building the config first if needed. It stores
     * a Boolean object, whereas the map configuration stores the string form.
     */
    public void setEmbeddedUnavailable() {
        if (searchConfig == null) {
            getSearchConfig();
        }
        searchConfig.put("service.entity.embedded.available", (false));
    }

    public void initCategoryPaths() {
        // All paths share one root built from the current locale. For example, locale en_US gives
        // service/entity/en_US/all_categories.json for the all type.
        String root = "service/entity/" + SessionStore.instance.getCurrentLocale();
        categoryPaths.put(CategoryType.all, root + "/all_categories.json");
        categoryPaths.put(CategoryType.dashboard, root + "/quick_search_categories.json");
        categoryPaths.put(CategoryType.event, root + "/discovery_categories.json");
        categoryPaths.put(CategoryType.poi, root + "/primary_categories.json");
        categoryPaths.put(CategoryType.nav, root + "/nav_search_categories.json");
        categoryPaths.put(CategoryType.airports, root + "/airports.json");
    }

    public synchronized void loadCategories(Application application, CategoryType type) {
        // A type that is already cached returns at once after a debug log, so repeated loads do no
        // reading.
        if (categories.containsKey(type) && categories.get(type) != null) {
            AppUtils.logEventAndCrashlytics(getClass(), "The res %1$s is loaded already.", null, Level.debug, type.name());
            return;
        }
        long start = System.currentTimeMillis();
        String name = categoryPaths.get(type);
        // The path table is filled lazily the first time a lookup finds no usable path.
        if (name == null || name.trim().length() < 1) {
            initCategoryPaths();
            name = categoryPaths.get(type);
        }

        ArrayList<CategoryNode> nodes = new ArrayList<>();
        String content = AssetReader.readText(application, name);
        // An empty or missing file skips parsing. A parse error stops at the failing element, and
        // the nodes parsed before it are still cached below.
        if (content != null && !content.trim().isEmpty()) {
            try {

                JSONArray array = new JSONArray(content);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    CategoryNode node = new CategoryNode();
                    node.fromJson(object);
                    nodes.add(node);
                }

            } catch (Exception e) {
                AppUtils.logErrorEventWithCause(Level.error, CategoryLoader.class, "load categories failed.", e);
            }
        }
        // Because only non-empty lists are stored, an empty result is retried on later calls
        // instead of being remembered.
        if (nodes.size() > 0) {
            categories.put(type, nodes);
        }
        AppUtils.logEventAndCrashlytics(getClass(), "loadCategoriesFromJson: The res %1$s costs %2$s.", null, Level.debug, type.name(), System.currentTimeMillis() - start);
    }

    /**
     * Every field is read with getString or getDouble, which throw JSONException on a missing key,
     * so one absent field makes the whole record return null after a warning. An unrecognised
     * country code makes valueOf throw IllegalArgumentException, which propagates to the caller.
     */
    public final Entity unpackEntity(JSONObject object) {
        try {
            Entity e = new Entity();

            e.entityId = object.getString("poi_id");
            e.name = object.getString("feature_name");

            Address address = new Address();
            address.city = object.getString("city");
            address.country = CountryCode.valueOf(object.getString("country"));
            address.county = object.getString("county");

            Street crossStreet = new Street();
            crossStreet.body = object.getString("cross_street_body");
            crossStreet.formattedName = object.getString("cross_street_name");
            crossStreet.type = object.getString("cross_street_type");
            address.crossStreet = crossStreet;

            address.houseNumber = object.getString("door_number");

            LatLon latLon = new LatLon();
            latLon.lat = object.getDouble("latitude");
            latLon.lon = object.getDouble("longitude");

            address.locality = object.getString("locality");
            address.postalCode = object.getString("postal_code");
            address.state = object.getString("province");

            Street street = new Street();
            street.body = object.getString("street_body");
            street.formattedName = object.getString("street_name");
            street.type = object.getString("street_type");
            address.street = street;

            address.subLocality = object.getString("sub_locality");
            address.subStreet = object.getString("sub_street");
            address.suite = object.getString("suite");
            // The value is discarded; the call only makes a record without brand_name fail.
            object.getString("brand_name");
            e.displayAddress = address;
            e.rooftopGeocode = latLon;

            // Builds formattedAddress as house number and street name, then city, state and postal
            // code, each after a comma, e.g. 12 Main St, Springfield, IL, 62701. getString does
            // not return null, so each part is appended even when it is an empty string.
            StringBuilder sb = new StringBuilder();
            String no = address.houseNumber;
            if (no != null) {
                sb.append(no).append(" ");
            }
            Street road = address.street;
            if (road != null && road.formattedName != null) {
                sb.append(road.formattedName);
            }
            if (address.city != null) {
                sb.append(", ").append(address.city);
            }
            if (address.state != null) {
                sb.append(", ").append(address.state);
            }
            if (address.postalCode != null) {
                sb.append(", ").append(address.postalCode);
            }
            address.formattedAddress = sb.toString();

            return e;
        } catch (JSONException e) {
            AppUtils.logErrorEventWithCause(Level.warn, CategoryLoader.class, "unpack failed...", e);
        }

        return null;
    }
}
