/*
 * Loads a JSON resource of legal and info page URLs and keeps them in public fields on one shared
 * instance. The constructor asks the resource manager for the resource, fetched remotely with
 * remote updates, registers itself as listener and parses whatever comes back at once. Each later
 * update arrives through onUpdated and is parsed the same way. A key missing from the JSON leaves
 * its field as it was, which is null at first.
 */
package app.config.legal;

import app.config2.ResourceConfig;
import app.resource.cache.LoadStrategy;
import app.resource.cache.ResourceListener;
import app.resource.cache.ResourceManager;
import app.resource.cache.ServerUrl;

import com.fenvovel.app.resource.Resource;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ExternalUrls  implements ResourceListener{
    public String termsUrl;
    public String privacyUrl;
    public String noSellUrl;
    public String aboutUrl;
    public String moreUrl;
    /**
     * Built eagerly when the class is first loaded, so the resource request runs at that moment.
     */
    public static ExternalUrls instance = new ExternalUrls();
    public ExternalUrls() {
        ServerUrl serverUrl =  ResourceConfig.instance.getResource();
        // Passing this registers the object for onUpdated; the returned resource may be null or
        // have no data, which parseResource ignores.
        Resource resource = ResourceManager.INSTANCE.requestResource("app/legal/ExternalUrl.json", LoadStrategy.remote, LoadStrategy.remoteUpdate, serverUrl.endpoint, this);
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

    public final void parseResource(Resource resource){
        if(resource!=null && resource.data!=null){
            try{
                // Bytes are decoded as UTF-8; a JSON error is printed and swallowed, and any field
                // already assigned before the failure keeps its new value.
                String json = new String(resource.data, "UTF-8");

                JSONObject jsonObject = new JSONObject(json);

                if(jsonObject.has("TermsAndConditionUrl"))
                    termsUrl = jsonObject.getString("TermsAndConditionUrl");

                if(jsonObject.has("PrivacyUrl"))
                    privacyUrl = jsonObject.getString("PrivacyUrl");

                if(jsonObject.has("NoSellUrl"))
                    noSellUrl = jsonObject.getString("NoSellUrl");
                if(jsonObject.has("AboutUrl"))
                    aboutUrl = jsonObject.getString("AboutUrl");
                if(jsonObject.has("MoreUrl"))
                    moreUrl = jsonObject.getString("MoreUrl");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}
