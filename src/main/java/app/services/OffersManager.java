/*
 * Provides the offers JSON for the current locale and a cached user-service configuration.
 * getOffers requests the offers resource through the resource manager, with this object as
 * listener, and passes the returned resource straight to onUpdated. onUpdated parses the resource
 * and asks the subscription manager to sync; on a parse failure it falls back to the bundled asset
 * at the same path. Once offers is set it is reused, so getOffers requests again only while
 * nothing has parsed.
 */
package app.services;

import app.billing.subscription.SubscriptionManager2;
import app.cache.db.ServiceConfig;
import app.config2.EnvironmentConfig;
import app.config2.ResourceConfig;
import app.config4.AssetReader;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.log.Level;
import app.resource.cache.LoadStrategy;
import app.resource.cache.ResourceListener;
import app.resource.cache.ResourceManager;
import app.resource.cache.ServerUrl;
import app.util.AppUtils;

import com.fenvovel.app.resource.Resource;

import org.json.JSONException;
import org.json.JSONObject;

public class OffersManager implements ResourceListener {
    public static OffersManager instance = new OffersManager();

    public JSONObject offers;

    public ServiceConfig userConfig;

    /**
     * Built once with the user-service database name and the USER host, then reused.
     */
    public synchronized ServiceConfig getUserConfig() {
        if (userConfig != null) {
            return userConfig;
        }

        userConfig = new ServiceConfig();
        userConfig.put("service.user.sqlite.database", ContextFactory.ScoutDatabase.scoutUserServiceDatabase.name());
        userConfig.put("USER", EnvironmentConfig.instance.getHosts().getProperty("USER"));
        return userConfig;
    }


    /**
     * Load and error notifications are ignored; only onUpdated changes state.
     */
    @Override
    public void onLoaded(Resource res) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onUpdated(Resource resource) {

        try {
            String path = "service/user/"+ SessionStore.instance.getCurrentLocale()+"/offers.json";
            // The resource is used only when its name matches the current-locale path and it
            // carries data. Otherwise offers is left as it was, which may be null.
            if (resource != null && path.equals(resource.name) && resource.data != null) {
                String offersStr = new String(resource.data);
                offers = new JSONObject(offersStr);
                SubscriptionManager2.getInstance().syncSubscriptionIfNeeded();
            }
        } catch (JSONException e) {
            // Reached only when the payload is malformed. A resource that is null or belongs to
            // another path never triggers this local fallback.
            String path = "service/user/" + SessionStore.instance.getCurrentLocale() + "/offers.json";
            String content = AssetReader.readText(ContextFactory.instance.getAppState().application, path);
            AppUtils.logErrorEvent(Level.debug, OffersManager.class, "load offer from local.");
            try {
                offers = new JSONObject(content);
                SubscriptionManager2.getInstance().syncSubscriptionIfNeeded();
            } catch (JSONException ee) {
                AppUtils.logErrorEventWithCause(Level.error, OffersManager.class, "load offer from local failed.", ee);
            }
            AppUtils.logErrorEventWithCause(Level.error, OffersManager.class, "load default offer failed.", e);

        }
    }

    public JSONObject getOffers() {
        if (offers != null) {
            return offers;
        }
        String path = "service/user/" + SessionStore.instance.getCurrentLocale() + "/offers.json";
        ServerUrl server = ResourceConfig.instance.getResource();
        // The resource returned here is parsed at once through onUpdated, so offers is set before
        // this method returns whenever that resource matches the path and parses.
        onUpdated(ResourceManager.INSTANCE.requestResource(path,
                LoadStrategy.localThenRemote, LoadStrategy.remoteUpdate,
                server.endpoint, this));

        // Null when neither this request nor an earlier one produced parsable offers.
        return offers;
    }
}
