package guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.weather.WeatherService;

import com.fenvovel.scout.service.weather.vo.WeatherRequest;
import com.fenvovel.scout.service.weather.vo.WeatherResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** A place's weather comes from the stand-in server's nearest station. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    @Test
    public void weatherOfThePlaceIsTheNearestStations() throws Exception {
        StandInServer.start();
        WeatherRequest request = new WeatherRequest();
        // a point in the Mission: the Mission District station is nearer than downtown's
        request.latitude = 37.7601;
        request.longitude = -122.4150;
        request.metric = true;
        WeatherResponse response = WeatherService.instance.getWeather(request);
        assertNotNull(response);
        assertEquals("Sunny", response.weatherCode);
        assertEquals(17.5, response.temperature, 0.01);
    }
}
