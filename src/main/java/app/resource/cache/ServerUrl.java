/*
 * Builds a resource server URL the same way ResourceManager.getUrl does: a non-empty baseUrl gains
 * /carrier/android/appId with the carrier lower-cased, then the configured resource endpoint's
 * segment is appended when it is non-empty.
 */
package app.resource.cache;

import app.config2.ApplicationIdConfig;
import app.config2.BrandConfig;
import app.config2.ResourceConfig;

public class ServerUrl
{
    public String baseUrl;
    public Endpoint endpoint;

    public String buildUrl()
    {
        String url = baseUrl;

        String carrier = BrandConfig.instance.getBrandConfig().getProperty("carrierName");

        if (url != null && !url.isEmpty())
        {
            url =
            new StringBuilder(url)
            .append('/')
            .append(carrier.toLowerCase())
            .append('/')
            .append("android")
            .append("/")
            .append(ApplicationIdConfig.instance.appId)
            .toString();
        }
        String resourceBaseUrl = ResourceConfig.instance.getResource().endpoint.segment;

        if (resourceBaseUrl != null && !resourceBaseUrl.isEmpty())
        {
            url = url + "/" + resourceBaseUrl;
        }
        return url;
    }
}
