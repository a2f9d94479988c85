package models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.entity.EntityConfigHolder;
import app.entity.EntityProperties;
import app.entity.EntityServiceFactory;

import com.fenvovel.entity.bindings.android.EntityServiceContext;
import com.fenvovel.entity.service.model.common.GeoPoint;
import com.fenvovel.entity.service.model.v4.Entity;
import com.fenvovel.entity.service.model.v4.EntitySearchRequest;
import com.fenvovel.entity.service.model.v4.EntitySearchResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/**
 * An entity search made through the app's entity service factory (EntityServiceClient's base:
 * the cloud EntityService over HTTP) reaches the stand-in server's /entity/v4/search/json, and its
 * JSON comes back as v4 response objects: the coffee places of stubs/data/places.json, nearest
 * first, with the context of the next page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EntitySearchStandInTest
{
    @Test
    public void searchReachesStandInAndComesBackAsV4Objects() throws Exception
    {
        StandInServer.start();
        EntityProperties properties = new EntityProperties();
        properties.setProperty("ENTITY", "http://127.0.0.1:" + StandInServer.PORT + "/entity");
        EntityConfigHolder.instance.entityProperties = properties;

        EntitySearchRequest request = new EntitySearchRequest();
        request.setQuery("coffee");
        request.setLocation(new GeoPoint(37.78, -122.42));
        request.setLimit(3);
        EntitySearchResponse response = new EntityServiceFactory() {}.createEntityService()
                .search(request, new EntityServiceContext());

        StandInServer.Request sent = StandInServer.requests.get(StandInServer.requests.size() - 1);
        assertEquals("/entity/v4/search/json", sent.path);
        assertEquals("coffee", sent.query.get("query"));
        assertEquals("12200", response.getStatus().getCode());
        assertEquals(3, response.getResults().size());
        Entity first = response.getResults().get(0);
        assertEquals("Birch Coffee House", first.getPlace().getName());
        assertEquals("coffee", first.getPlace().getCategory().get(0).getId());
        for (int i = 1; i < 3; i++)
        {
            assertTrue(response.getResults().get(i - 1).getDistance() <= response.getResults().get(i).getDistance());
        }
        assertTrue(response.hasMore());
        assertNotNull(response.getPaginationContext().getNextPageContext());
    }
}
