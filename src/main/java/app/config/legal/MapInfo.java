package app.config.legal;

import app.config2.ResourceConfig;
import app.resource.cache.LoadStrategy;
import app.resource.cache.ResourceListener;
import app.resource.cache.ResourceManager;
import app.resource.cache.ServerUrl;

import com.fenvovel.app.resource.Resource;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapInfo  implements ResourceListener{
    public HashMap<String, String> copyrights = new HashMap<String, String>();

    /**
     * Plain holder for the upgradeInfo object; optional fields absent from the JSON stay null, and
     * frequency stays 0.
     */
    public static class UpgradeInfo{
        public String upgradeType;
        public String upgradeVersion;
        public String upgradeUrl;
        public String upgradeSummary;
        public String upgradeBuildNumber;
        public String minOsVersion;
        public String maxOsVersion;
        public int frequency;
    }

    public UpgradeInfo upgradeInfo;

    public int maxEntries = 10;

    public boolean poiOnMapEnabled = false;
    public static MapInfo instance = new MapInfo();
    public MapInfo() {
        ServerUrl serverUrl =  ResourceConfig.instance.getResource();
        Resource resource = ResourceManager.INSTANCE.requestResource("app/legal/mapInfo.json", LoadStrategy.localThenRemote, LoadStrategy.remoteUpdate, serverUrl.endpoint, this);
        parseResource(resource);
    }
    @Override
    public void onUpdated(Resource resource) {
        parseResource(resource);
    }
    @Override
    public void onLoaded(Resource resource) {
    }
    @Override
    public void onError(String message) {
    }
    public final void parseResource( Resource resource){
        try{
            if(resource!=null && resource.data!=null){

                String json = new String(resource.data, "UTF-8");

                JSONObject jObject = new JSONObject(json);

                // Assigned as soon as it is read, so this flag changes even if a later step of the
                // parse fails.
                if(jObject.has("POIonMapEnable")){
                    poiOnMapEnabled = jObject.getBoolean("POIonMapEnable");
                }

                if(jObject.has("UseSpeechServiceType")){
                    jObject.getString("UseSpeechServiceType");
                }

                // Starts from the current value, so when the key is absent the old upgrade info is
                // kept rather than cleared.
                UpgradeInfo upgradeInfo = this.upgradeInfo;
                if(jObject.has("upgradeInfo")){
                    upgradeInfo = new UpgradeInfo();
                    JSONObject upObject = jObject.getJSONObject("upgradeInfo");

                    // Every key here except upgradeBuildNumber and frequency is required;
                    // getString throws JSONException when one is missing, which aborts the whole
                    // parse.
                    upgradeInfo.upgradeType = upObject.getString("upgradeType");
                    upgradeInfo.upgradeVersion = upObject.getString("upgradeVersion");
                    upgradeInfo.upgradeUrl = upObject.getString("upgradeUrl");
                    upgradeInfo.upgradeSummary = upObject.getString("upgradeSummary");
                    if (upObject.has("upgradeBuildNumber")) upgradeInfo.upgradeBuildNumber = upObject.getString("upgradeBuildNumber");
                    upgradeInfo.minOsVersion = upObject.getString("minOSVersion");
                    upgradeInfo.maxOsVersion = upObject.getString("maxOSVersion");
                    if (upObject.has("frequency")) upgradeInfo.frequency = upObject.getInt("frequency");
                }

                // The mapInfo array is required; without it the parse ends here and nothing below
                // is committed.
                JSONArray arrayObject = jObject.getJSONArray("mapInfo");
                HashMap<String, String> newCopyrights = new HashMap<String, String>();

                for (int i = 0; i < arrayObject.length(); i++) {
                    JSONObject mapObject = arrayObject.getJSONObject(i);
                    String source = mapObject.getString("dataSource");
                    String copyright = mapObject.getString("copyright");
                    // A repeated dataSource overwrites the earlier entry, so the last one in the
                    // array wins.
                    newCopyrights.put(source, copyright);
                }
                copyrights.clear();
                copyrights.putAll(newCopyrights);
                this.upgradeInfo = upgradeInfo;
            }
        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
