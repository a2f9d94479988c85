package models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.entity.EntityServiceClient;
import app.util.AppUtils;

import com.fenvovel.entity.bindings.android.EntityException;
import com.fenvovel.entity.bindings.android.EntityServiceConfig;
import com.fenvovel.entity.bindings.android.EntityServiceContext;
import com.fenvovel.entity.bindings.android.address.AddressEntityId;
import com.fenvovel.entity.bindings.android.address.AddressEntityIdCoderFacade;
import com.fenvovel.entity.bindings.android.cloud.CloudConnectionInterface;
import com.fenvovel.entity.bindings.android.cloud.CloudEntityService;
import com.fenvovel.entity.bindings.android.cloud.DefaultCloudConnection;
import com.fenvovel.entity.bindings.android.cloud.NetworkResponse;
import com.fenvovel.entity.service.model.common.Street;
import com.fenvovel.entity.service.model.v4.EntityAddress;
import com.fenvovel.entity.service.model.v4.EntityExitSearchRequest;
import com.fenvovel.entity.service.model.v4.EntityExitSearchResponse;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchRequest;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchResponse;

import java.util.Collections;
import java.util.Map;

import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * A search made by EntityServiceClient, with the entity host that ScoutApplication loads from the
 * environment asset, reaches the stand-in server's /entity/v4/search/json, and its JSON comes back
 * as v4 objects turned into the app's response: the coffee places of stubs/data/places.json,
 * nearest first, with the context of the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class EntitySearchTest
{
    @Test
    public void searchReachesStandInAndComesBackAsResults() throws Exception
    {
        StandInServer.start();
        EntitySearchRequest request = new EntitySearchRequest();
        request.query = "coffee";
        request.currentLocation = new LatLon();
        request.currentLocation.lat = 37.78;
        request.currentLocation.lon = -122.42;
        request.limit = 3;
        EntitySearchResponse response = EntityServiceClient.INSTANCE.searchEntities(request);

        StandInServer.Request sent = StandInServer.requests.get(StandInServer.requests.size() - 1);
        assertEquals("/entity/v4/search/json", sent.path);
        assertEquals("coffee", sent.query.get("query"));
        assertEquals(3, response.results.size());
        assertEquals("Birch Coffee House", response.results.get(0).entity.name);
        assertTrue(response.results.get(0).entity.categories.contains("coffee"));
        for (int i = 1; i < 3; i++)
        {
            assertTrue(response.results.get(i - 1).distance <= response.results.get(i).distance);
        }
        assertTrue(response.hasMore);
        assertNotNull(response.nextPageContext);
        // a street's directions come along into the app's street
        Street street = new Street();
        street.addDir("N");
        assertEquals(Collections.singletonList("N"), AppUtils.toAppStreet(street).directions);
    }

    @Test
    public void addressIdKeepsASemicolonInItsAddress()
    {
        AddressEntityId id = new AddressEntityId();
        id.setAddress(new EntityAddress());
        id.getAddress().setFormattedAddress("1 Main St; Unit 2, Springfield");
        id.getAddress().setCity("Springfield");
        AddressEntityIdCoderFacade coder = AddressEntityIdCoderFacade.getInstance();
        AddressEntityId back = coder.decode(coder.encode(id));
        assertEquals("1 Main St; Unit 2, Springfield", back.getAddress().getFormattedAddress());
        assertEquals("Springfield", back.getAddress().getCity());
    }

    @Test
    public void postWithoutHeadersStillSendsJson()
    {
        HttpUriRequest[] sent = new HttpUriRequest[1];
        new DefaultCloudConnection()
        {
            @Override
            public DefaultHttpClient getHttpClient(int timeout, int numberOfRetry)
            {
                return new DefaultHttpClient()
                {
                    @Override
                    public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> handler)
                    {
                        sent[0] = request;
                        return null;
                    }
                };
            }
        }.post("{}", "http://localhost/", null, null, 1000, 0);
        assertEquals(CloudConnectionInterface.APPLICATION_JSON,
                sent[0].getFirstHeader(CloudConnectionInterface.CONTENT_TYPE).getValue());
    }

    @Test
    public void exitSearchCutOffReplyComesBackAsErrorStatus()
    {
        EntityExitSearchResponse response = new CloudEntityService(new DefaultCloudConnection()
        {
            @Override
            public NetworkResponse post(String postData, String serviceUrl, Map<String, String> requestVariables,
                    EntityServiceContext context, int timeout, int numberOfRetry)
            {
                NetworkResponse reply = new NetworkResponse();
                reply.status = 200;
                reply.data = "{\"results\":[".getBytes();
                return reply;
            }
        }, EntityServiceConfig.createCloudEntityServiceConfig("key", "secret", "http://localhost/", null))
                .exitSearch(new EntityExitSearchRequest(), null);
        assertEquals(EntityException.STATUS_GENERAL_ERROR, response.getStatus().getCode());
    }
}
