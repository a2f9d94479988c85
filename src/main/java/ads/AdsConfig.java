/*
 * Resolves the four ads cloud URL keys by joining the "ADS" property with a fixed path, and hands
 * every other key unchanged to the parent properties.
 */
package ads;

import app.config.PlaceholderProperties;

import java.util.HashMap;

/**
 * a bridge used to centralize the configurations
 *
 */
public class AdsConfig extends PlaceholderProperties
{
    public HashMap<String, String> urls;
    public AdsConfig()
    {
        this.urls = new HashMap<String, String>();
        // Only these four keys are rewritten; a key missing here falls through to the parent
        // lookup.
        this.urls.put("service.ads.cloud.search.url", "/ads/v1/search");
        this.urls.put("service.ads.cloud.organic.url", "/ads/v1/organic");
        this.urls.put("service.ads.cloud.detail.url", "/ads/v1/detail");
        this.urls.put("service.ads.cloud.report.url", "/ads/v1/events");
    }
    @Override
    public String getProperty (String keyOrUrl) {

        String uri = this.urls.get(keyOrUrl);
        if (uri == null)
        {
            return super.getProperty (keyOrUrl);
        }
        StringBuffer adsServiceUrl = new StringBuffer();

        // For a base value B, "service.ads.cloud.search.url" yields "B/ads/v1/search".
        adsServiceUrl.append(super.getProperty("ADS")).append(uri);

        return adsServiceUrl.toString();
    }
}
