package voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ads.AdsClient;
import ads.AdsConfig;
import ads.AdsContext;

import com.fenvovel.ad.vo.SearchAdsRequest;
import com.fenvovel.ad.vo.SearchAdsResponse;
import com.fenvovel.foundation.vo.LatLon;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** A place search asks the ads stand-in for sponsored ads and gets none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdsTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void searchAdsAnswersNoAds() throws Exception {
        StandInServer.start();
        AdsConfig config = new AdsConfig();
        config.put("ADS", "http://127.0.0.1:" + StandInServer.PORT);
        AdsContext.instance.properties = config;
        SearchAdsRequest request = new SearchAdsRequest();
        request.query = "coffee";
        request.location = new LatLon();
        request.location.lat = 37.4;
        request.location.lon = -122.1;
        request.pageSize = 10;

        SearchAdsResponse response = AdsClient.instance.searchAds(request);

        assertEquals(15200, response.status.status);
        assertTrue(response.results.isEmpty());
        assertTrue(StandInServer.requests.stream().anyMatch(r -> r.path.equals("/ads/v1/search/json")
                && "coffee".equals(r.query.get("query"))));
    }
}
