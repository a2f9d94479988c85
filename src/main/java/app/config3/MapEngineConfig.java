/*
 * Supplies map-engine data from the app bundle: a locale-specific list of selectable models
 * grouped by name, traffic incident icons chosen by incident type, and a properties-based render
 * configuration. The model list and the properties are parsed once and kept in the singleton.
 * findModel goes through getModelGroups, so it works on loaded data. The model list is reloaded
 * while it is null or empty, whereas the properties object is kept even when loading failed.
 */
package app.config3;

import android.app.Application;
import android.graphics.Bitmap;

import app.config4.AssetReader;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.log.Level;
import app.map.bridge.RenderTaskBase;
import app.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapEngineConfig {
    public static final MapEngineConfig instance = new MapEngineConfig();

    /**
     * One selectable model as read from a modelList entry: display title, icon reference and the
     * name used by findModel.
     */
    public class ModelInfo {
        public String title;
        public String icon;
        public String name;
    }

    /**
     * A named group holding its models in file order.
     */
    public class ModelGroup {
        public String name;
        public ArrayList<ModelInfo> models;
    }

    /**
     * Starts empty. getModelGroups treats both null and empty as not yet loaded.
     */
    public ArrayList<ModelGroup> modelGroups = new ArrayList<>();
    public RenderTaskBase mapProperties = null;

    /**
     * Returns the model whose name matches exactly. When none matches, it returns the first model
     * of the first non-empty group, so an unknown name still yields that entry. It returns null
     * only when no group holds a model.
     */
    public ModelInfo findModel(String name) {
        // Called only to make sure the field is loaded; its return value is ignored and the field
        // is iterated directly.
        getModelGroups();
        ModelInfo defaultMode = null;
        for (MapEngineConfig.ModelGroup group : modelGroups) {
            for (MapEngineConfig.ModelInfo modelInfo : group.models) {
                if (defaultMode == null) {
                    defaultMode = modelInfo;
                }
                if (modelInfo.name.equals(name)) {
                    return modelInfo;
                }
            }
        }
        return defaultMode;
    }

    public synchronized ArrayList<ModelGroup> getModelGroups() {
        try {
            // Both null and empty count as unloaded, so a file with no groups is read and parsed
            // again on every call.
            if (modelGroups == null || modelGroups.isEmpty()) {
                modelGroups = new ArrayList<>();

                Application application = ContextFactory.instance.getAppState().application;
                String locale = SessionStore.instance.getCurrentLocale();
                String path = "lib/mapengine/models/models_config_en.json";
                // Only es_MX, in any letter case, selects the Spanish file. Every other locale,
                // for example en_US or es_ES, gets the English file.
                if (locale.equalsIgnoreCase("es_MX")) {
                    path = "lib/mapengine/models/models_config_es.json";
                }
                String content = AssetReader.readText(application, path);
                JSONObject object = new JSONObject(content);
                JSONArray groups = object.getJSONArray("modelGroups");
                for (int i = 0; i < groups.length(); i++) {
                    JSONObject jGroup = groups.getJSONObject(i);
                    String groupName = jGroup.getString("groupName");
                    JSONArray models = jGroup.getJSONArray("modelList");

                    ModelGroup group = new ModelGroup();
                    group.name = groupName;
                    group.models = new ArrayList<>();
                    // The group joins the shared list before its models are read. A parse error
                    // midway therefore leaves the groups read so far in the field, and the next
                    // call sees a non-empty list and does not reload.
                    modelGroups.add(group);
                    for (int j = 0; j < models.length(); j++) {
                        JSONObject jModel = models.getJSONObject(j);
                        String modelTitle = jModel.getString("modelTitle");
                        String modelIcon = jModel.getString("modelIcon");
                        String modelName = jModel.getString("modelName");

                        ModelInfo modelInfo = new ModelInfo();
                        modelInfo.icon = modelIcon;
                        modelInfo.name = modelName;
                        modelInfo.title = modelTitle;
                        group.models.add(modelInfo);
                    }
                }
            }
            return modelGroups;
        } catch (JSONException e) {
            AppUtils.logErrorEventWithCause(Level.warn, getClass(), "getCarModelGroups failed", e);
            return null;
        }
    }

    /**
     * Maps an incident type, compared ignoring case, to a texture path. Null or any unlisted type
     * gets the generic incident icon, and SPEED TRAP and SPEED CAMERA share one icon. The bitmap
     * is read from assets on every call, with no caching.
     */
    public Bitmap getTrafficIcon(String type) {
        String path = "lib/mapengine/textures/traffic_incident_unfocused@2x.png";
        if (type != null) {
            if ("SPEED TRAP".equalsIgnoreCase(type) || "SPEED CAMERA".equalsIgnoreCase(type)) {
                path = "lib/mapengine/textures/traffic_speed_trap_unfocused@2x.png";
            }else if ("TRAFFIC CAMERA".equalsIgnoreCase(type)) {
                path = "lib/mapengine/textures/traffic_camera_unfocused@2x.png";
            }else if ("ACCIDENT".equalsIgnoreCase(type) ) {
                path = "lib/mapengine/textures/traffic_accident_unfocused@2x.png";
            } else if ("CONGESTION".equalsIgnoreCase(type)) {
                path = "lib/mapengine/textures/traffic_congestion_unfocused@2x.png";
            } else if ("CONSTRUCTION".equalsIgnoreCase(type)) {
                path = "lib/mapengine/textures/traffic_construction_unfocused@2x.png";
            } else if ("ROAD HAZARD".equalsIgnoreCase(type)) {
                path = "lib/mapengine/textures/traffic_hazard_unfocused@2x.png";
            } else if ("POLICE".equalsIgnoreCase(type)) {
                path = "lib/mapengine/textures/traffic_police_unfocused@2x.png";
            }
        }
        return AssetReader.readBitmap(ContextFactory.instance.getAppState().application, path);
    }


    public synchronized RenderTaskBase getMapConfig() {
        if (mapProperties != null) {
            return mapProperties;
        }
        // Cached before loading, so a failed read leaves an empty or partial object that is
        // returned from then on without retrying.
        mapProperties = new RenderTaskBase();
        InputStream fi = null;
        try {
            fi = ContextFactory.instance.getAppState().application.getAssets()
                    .open("lib/mapengine/mapengine.config.properties");
            mapProperties.load(fi);
        } catch (Throwable th) {
            AppUtils.logErrorEvent(Level.warn, getClass(), "init map engine assert failed.");
        } finally {
            if (fi != null) {
                try {
                    fi.close();
                } catch (IOException e) {
                    AppUtils.logErrorEventWithCause(Level.warn, getClass(), "close input stream failed.", e);
                }
            }
        }
        return mapProperties;
    }
}
