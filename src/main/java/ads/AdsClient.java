package ads;

import com.fenvovel.ad.vo.AdDetailRequest;
import com.fenvovel.ad.vo.AdDetailResponse;
import com.fenvovel.ad.vo.AdEventRequest;
import com.fenvovel.ad.vo.AdEventResponse;
import com.fenvovel.ad.vo.OrganicAdsRequest;
import com.fenvovel.ad.vo.OrganicAdsResponse;
import com.fenvovel.ad.vo.SearchAdsRequest;
import com.fenvovel.ad.vo.SearchAdsResponse;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceStatus;

import app.log.Level;
import net.jalvovia.HttpRequester;
import net.jalvovia.HttpResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * The client of the "ad" cloud service: ad details, organic ads, search ads
 * and event reports.
 *
 */
public final class AdsClient extends AdsLogger {

    /**
     * The instance of ads client object.
     */
    final public static AdsClient instance = new AdsClient();

    /**
     * Retrieves the detail information of an ad identified by a specified ad ID.
     *
     * @param request the request to get the detail info of an ad.
     * @return the response to the operation which returns ad detail information
     *         retrieved from server.
     * @throws AdsException an ad exception.
     */
    public AdDetailResponse detail (AdDetailRequest request)
        throws AdsException {

        // The start time is taken before try so the finally block can log the total time even on
        // failure.
        long traceTimeBegin = System.currentTimeMillis();
        try {
            log(AdsClient.class, Level.debug, "start detail request to cloud.");

            AdDetailResponse response = null;

            // The URL is the base detail URL, then "/", the ad id and "/json". For example, id 42
            // gives the base followed by "/42/json".
            StringBuffer requestUrl = new StringBuffer(AdsContext.instance
                .properties.getProperty("service.ads.cloud.detail.url"));
            requestUrl.append("/").append(request.adId).append("/json");

            log(AdsClient.class, Level.debug, "detail url: " + requestUrl.toString());

            HttpResult httpResult = HttpRequester.instance.getWithContext(
                    requestUrl.toString(), request.context);

            byte[] httpBody = httpResult.body;
            response = new AdDetailResponse();
            ServiceStatus status = new ServiceStatus();
            response.status = status;

            // A non-empty body is parsed as JSON. An empty or missing body leaves status to be
            // filled from the HTTP result, and a response is returned either way.
            if ((httpBody != null) && (httpBody.length > 0)) {
                // new String(byte[]) decodes with the platform default charset.
                response.readJson(new JSONObject(new String(httpBody)));
            } else {
                status.fromResponse(httpResult);
            }

            long traceTimeEnd = System.currentTimeMillis();

            // elapsedTime covers the HTTP call and the parsing. The finally log measures again
            // slightly later.
            response.elapsedTime = traceTimeEnd - traceTimeBegin;

            return response;
        } catch (Throwable e) {
            throw new AdsException(e);
        } finally {
            log(AdsClient.class, Level.debug, "finish detail request to " +
                    "cloud, and cost time is " + (System.currentTimeMillis() - traceTimeBegin));
        }
    }

    /**
     * this method sends ad id list to server and retrieves related ad list back.
     *
     * @param request the request to retrieve organic ad list by the id list.
     * @return the response to the operation contains the organic ad list,
     *         or null if the request contains no id.
     * @throws AdsException an ad exception.
     */
    public OrganicAdsResponse organicAds (OrganicAdsRequest request)
        throws AdsException {
        long traceTimeBegin = System.currentTimeMillis();
        try {
            log(AdsClient.class, Level.debug, "start organicAds request to cloud.");

            OrganicAdsResponse response = null;
            StringBuilder requestUrl = new StringBuilder(AdsContext
                    .instance.properties.getProperty("service.ads.cloud.organic.url"));
            requestUrl.append("/json?");

            // A null ids list throws here and is wrapped as an AdsException.
            int requestCount = request.ids.size();

            // With no ids, no HTTP call is made and null is returned.
            if (requestCount > 0) {

                int i = 0;

                // Each id becomes its own entity_id parameter. For example, ids "a" and "b" give
                // "/json?entity_id=a&entity_id=b&geo_source=...".
                for (String id: request.ids) {
                    if (i > 0) {
                        requestUrl.append("&");
                    }

                    requestUrl.append("entity_id=");
                    requestUrl.append(id);

                    i++;
                }

                // geo_source is always sent, empty when the property is unset.
                requestUrl.append("&geo_source=");
                String geoSource = AdsContext.instance.properties.getProperty("service.ads.geo.source");
                requestUrl.append(geoSource == null? "" : geoSource);

                log(AdsClient.class, Level.debug, "organicAds url: " + requestUrl.toString());

                HttpResult httpResult = HttpRequester.instance.
                        getWithContext(requestUrl.toString(), request.context);

                byte[] httpBody = httpResult.body;
                response = new OrganicAdsResponse();
                ServiceStatus status = new ServiceStatus();
                response.status = status;

                if ((httpBody != null) && (httpBody.length > 0)) {
                    response.readJson(new JSONObject(new String(httpBody)));
                } else {
                    status.fromResponse(httpResult);
                }

                long traceTimeEnd = System.currentTimeMillis();

                response.elapsedTime = traceTimeEnd - traceTimeBegin;
            } else {
                log(AdsClient.class, Level.debug, "the request didn't contain any entity id.");
            }

            return response;
        } catch (Throwable e) {
            throw new AdsException(e);
        } finally {
            log(AdsClient.class, Level.debug, "finish organicAds request to " +
                    "cloud, and cost time is " + (System.currentTimeMillis() - traceTimeBegin));
        }
    }

    /**
     * This method will report all triggered events since the last report.
     *
     * @param request the request to send events to server.
     * @return the response to the operation contains the regard about
     *      whether all events are reported successfully ornot
     * @throws AdsException an ad exception.
     */
    public AdEventResponse reportEvents (AdEventRequest request)
        throws AdsException {
        long traceTimeBegin = System.currentTimeMillis();
        try {
            log(AdsClient.class, Level.debug, "start report events request to cloud.");

            AdEventResponse response = null;

            // Events are posted as a JSON body with an empty header map, unlike the other calls,
            // which use GET.
            String reportUrl = AdsContext.instance.properties
                    .getProperty("service.ads.cloud.report.url");

            log(AdsClient.class, Level.debug, "Ad event report url: " + reportUrl);

            JSONObject jsonObject = request.toJsonPacket();
            StringEntity entity = new StringEntity(jsonObject.toString());
            HttpResult httpResult = HttpRequester.instance.
            postWithContext(reportUrl, new HashMap<String, String>(),
                        request.context, entity);

            byte[] httpBody = httpResult.body;
            response = new AdEventResponse();
            ServiceStatus status = new ServiceStatus();
            response.status = status;

            if ((httpBody != null) && (httpBody.length > 0)) {
                response.readJson(new JSONObject(new String(httpBody)));
            } else {
                status.fromResponse(httpResult);
            }

            long traceTimeEnd = System.currentTimeMillis();

            response.elapsedTime = traceTimeEnd - traceTimeBegin;

            return response;
        } catch (Throwable e) {
            throw new AdsException(e);
        } finally {
            log(AdsClient.class, Level.debug, "finish report events request to " +
                    "cloud, and cost time is " + (System.currentTimeMillis() - traceTimeBegin));
        }
    }

    /**
     * This method will send search ad request to server and  retrieve related
     * ad list over server.
     *
     * @param request the request to retrieve ads by key words.
     * @return the response to the operation contains the matched ads
     *      list by key words.
     * @throws AdsException an ad exception.
     */
    public SearchAdsResponse searchAds (SearchAdsRequest request)
        throws AdsException {
        long traceTimeBegin = System.currentTimeMillis();
        try {
            log(AdsClient.class, Level.debug, "start searchAds request to cloud.");

            SearchAdsResponse response = null;

            StringBuilder requestUrl = new StringBuilder(AdsContext
                    .instance.properties.getProperty("service.ads.cloud.search.url"));

            requestUrl.append("/json?query=");

            String query = (request.query != null) ? request.query : "";
            // A null query is sent as empty. URLEncoder encodes the text as UTF-8 and turns spaces
            // into "+".
            requestUrl.append(URLEncoder.encode(query, "utf-8"));

            // location must be non-null. A point at 37.5 and -122.1 gives
            // "&current_location=37.5,-122.1".
            requestUrl.append("&current_location=").append(
                    request.location.lat).append(",").append(
                    request.location.lon);

            /**
             * Add ads categories.
             */
            ArrayList<String> categories = request.categories;
            // A null list adds nothing. Each category is sent as a separate repeated parameter.
            if (categories != null) {
                for (String category : categories) {
                    requestUrl.append("&category=").append(category);
                }
            }

            /**
             * Add route points.
             */
            ArrayList<LatLon> locations = request.locations;
            // Each route point becomes its own route_point parameter, in list order.
            if (locations != null) {
                for (LatLon location : locations) {
                    requestUrl.append("&route_point=").append(location.lat)
                            .append(",").append(location.lon);
                }
            }

            // pageIndex is sent unchanged as offset, and pageSize as limit.
            requestUrl.append("&offset=").append(request.pageIndex).append(
                    "&limit=").append(request.pageSize);

            requestUrl.append("&geo_source=");
            String geoSource = AdsContext.instance.properties.getProperty("service.ads.geo.source");
            requestUrl.append(geoSource == null? "" : geoSource);

            log(AdsClient.class, Level.debug, "searchAds url: " + requestUrl.toString());

            HttpResult httpResult = HttpRequester.instance.getWithContext(
                    requestUrl.toString(), request.context);

            byte[] httpBody = httpResult.body;
            response = new SearchAdsResponse();
            ServiceStatus status = new ServiceStatus();
            response.status = status;

            if ((httpBody != null) && (httpBody.length > 0)) {
                response.readJson(new JSONObject(new String(httpBody)));
            } else {
                status.fromResponse(httpResult);
            }

            long traceTimeEnd = System.currentTimeMillis();

            response.elapsedTime = traceTimeEnd - traceTimeBegin;

            return response;
        } catch (Throwable e) {
            throw new AdsException(e);
        } finally {
            log(AdsClient.class, Level.debug, "finish searchAds request to cloud, " +
                    "and cost time is " + (System.currentTimeMillis() - traceTimeBegin));
        }
    }
}
