/*
 * Supplies the weather for a position by choosing the nearest record, either from WeatherCache or
 * from an HTTP find query. getWeather drives the flow. It compares the requested unit and the last
 * save time in the OpenGL config store, and reuses cached records only when they are recent and in
 * the same unit. Otherwise it empties the cache, fetches, and parses the reply with
 * parseWeatherList, which also rewrites the cache. findNearest then picks the record. The
 * singleton keeps the last list and result in public fields that getWeather overwrites.
 */
package app.weather;

import app.config2.EnvironmentConfig;
import app.datastore.OpenGlConfigStore;
import app.datastore.StoreManager;
import app.log.Level;
import app.util.AppUtils;
import app.weather.cache.WeatherCache;

import com.fenvovel.foundation.vo.ServiceStatus;
import com.fenvovel.scout.service.weather.vo.WeatherRequest;
import com.fenvovel.scout.service.weather.vo.WeatherResponse;
import com.fenvovel.scout.service.weather.vo.WeatherVo;

import java.util.ArrayList;
import java.util.List;

import net.jalvovia.HttpRequester;
import net.jalvovia.HttpResult;
import storage.PrefsStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherService {

  public static WeatherService instance = new WeatherService();

  public ArrayList<WeatherVo> cachedVos;
  public WeatherResponse cachedResponse;

  /**
   * Coordinates use Java's default double formatting, so lat 52.5 gives &lat=52.5, while 0.0001
   * prints as 1.0E-4.
   */
  public static String buildWeatherUrl(double latitude, double longitude, boolean metric) {
    String weatherHost = EnvironmentConfig.instance.getHosts().getProperty("WEATHER");
    String appId = "YOUR_OPENWEATHERMAP_APP_ID";
    int searchCount = 10;
    String apiVersion = "2.5";

    if (metric) {
      return weatherHost + "/data/" + apiVersion + "/find?" + "&cnt=" + searchCount
              + "&lang=en&APPID=" + appId + "&lat="
              + latitude + "&lon=" + longitude + "&units=metric";
    }
    else {
      return weatherHost + "/data/" + apiVersion + "/find?" + "&cnt=" + searchCount
              + "&lang=en&APPID=" + appId + "&lat="
              + latitude + "&lon=" + longitude + "&units=imperial";
    }
  }



  /**
   * Ranks records by squared degree difference, weighting latitude and longitude alike, then
   * checks only the winner with the haversine formula; returns null for an empty list or a winner
   * beyond 30 km.
   */
  public final WeatherResponse findNearest( List<WeatherVo> vos, double latitude, double longitude ) {
    // find nearest record
    double radius = Double.MAX_VALUE;
    WeatherVo targetVo = null;

    if ( !vos.isEmpty() ) {
      for ( WeatherVo vo : vos ) {
        double lat = vo.latitude;
        double lng = vo.longitude;
        double dLat = lat - latitude;
        double dLng = lng - longitude;
        double dR2 = (dLat * dLat) + (dLng * dLng);
        if ( dR2 < radius ) {
          radius = dR2;
          targetVo = vo;
        }
      }
      // validate result
      if ( null != targetVo ) {
        double startLat = latitude;
        double startLng = longitude;
        double endLat = targetVo.latitude;
        double endLng = targetVo.longitude;
        double dLat = Math.toRadians(endLat - startLat);
        double dLon = Math.toRadians(endLng - startLng);
        double earthRadiusKm = 6371.01;

        startLat = Math.toRadians(startLat);
        endLat = Math.toRadians(endLat);

        // On a 6371.01 km sphere, a record 0.1 degree north gives about 11.1 km and is accepted;
        // 0.3 degree gives about 33.4 km and yields null.
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.pow(Math.sin(dLon / 2), 2) * Math.cos(startLat) * Math.cos(endLat);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = earthRadiusKm * c;
        double distanceM = distance * 1000;
        // only accept a record within 30 km
        if ( distanceM <= 30000.0 ) {
          WeatherResponse resObj = new WeatherResponse();
          resObj.iconName = targetVo.weatherIconName;
          resObj.temperature = targetVo.temperature;
          resObj.weatherCode = targetVo.weatherCode;
          return resObj;
        }
      }

    }
    return null;
  }

  /**
   * Parses the weather list of the response content and caches it.
   */
  public final ArrayList<WeatherVo> parseWeatherList( String urlContent ) {

    // Content that is empty or has no list key returns an empty list and leaves the cache
    // untouched; an empty list array still overwrites the cache with nothing.
    ArrayList<WeatherVo> vos = new ArrayList<WeatherVo>( 10 );
    // Json parsering
    try {

      if ( !urlContent.isEmpty() ) {
        JSONObject weatherObj = new JSONObject( urlContent );

        String key = "list";

        if ( weatherObj.has( key ) ) {
          JSONArray weatherArray = weatherObj.getJSONArray( key );
          for ( int i = 0; i < weatherArray.length(); i++ ) {
            WeatherResponse resObj = new WeatherResponse();
            resObj.readJson( weatherArray.getJSONObject( i ) );
            vos.add( resObj.weather );
          }

          // cache the data
          WeatherCache.saveWeather( vos );

        }
      }
    }
    catch ( JSONException e ) {

      // Inside getWeather this unchecked exception is caught and rethrown as WeatherException.
      throw new RuntimeException( e );
    }

    return vos;
  }

  public WeatherResponse getWeather( WeatherRequest req )
          throws WeatherException {

    try {
      boolean changeUnit = false;
      StoreManager storeManager = StoreManager.INSTANCE;
      StoreManager.StoreId storeId;
      PrefsStore openGlStore;
      synchronized (storeManager) {
        storeId = StoreManager.StoreId.openglConfigStore;
        openGlStore = storeManager.getStore(storeId);
      }
      // A missing lastUnit reads as false, so a first metric request counts as a unit change and
      // bypasses the cache.
      if ( req.metric != openGlStore.readBoolean( OpenGlConfigStore.MapLayerKey.lastUnit.name(), false ) ) {
        changeUnit = true;
      }
      WeatherCache.loadCachedWeather();
      boolean hasCache = WeatherCache.loadCachedWeather().size() > 0;
      boolean cacheFresh = false;
      if (hasCache && !changeUnit) {
        // With no saved time the default 0 makes the age enormous, so the cache counts as stale.
        long now = System.currentTimeMillis();
        PrefsStore timeStore;
        synchronized (storeManager) {
          timeStore = storeManager.getStore(storeId);
        }
        // cached weather stays valid for three hours
        cacheFresh = now - timeStore.prefs.getLong(
                OpenGlConfigStore.MapLayerKey.lastTime_storeWeather.name(), 0L) <= 10800000L;
      }
      if (cacheFresh) {
        // find nearest one
        cachedVos = WeatherCache.loadCachedWeather();
        cachedResponse = findNearest( cachedVos, req.latitude, req.longitude );
        if (null != cachedResponse) {
          return cachedResponse;
        }
      } else {
        // A stale or other-unit cache is emptied and saved back, so a failed fetch below has no
        // old records to fall back on.
        if (hasCache){
          ArrayList<WeatherVo> list = WeatherCache.loadCachedWeather();
          if (!list.isEmpty()) {
            list.clear();
            WeatherCache.saveWeather(list);
          }
        }
      }

      // On the stale path this is the previous call's response, returned only while WeatherCache
      // still reports entries.
      if ( null != cachedResponse ) {
        WeatherCache.loadCachedWeather();
        // check whether data exist, if not do not use cached response
        if(WeatherCache.loadCachedWeather().size() > 0) {
          return cachedResponse;
        }
      }

      // Cleared so that a fetch yielding no nearby record returns null instead of an older result.
      this.cachedResponse = null;
      HttpResult result;

      String url = buildWeatherUrl( req.latitude, req.longitude, req.metric );
      AppUtils.logEventAndCrashlytics( getClass(), "getWeather url: %1$s", null, Level.info, url );
      result = HttpRequester.instance.getWithTimeout( url, 50000, 3 );

      if ( result.body != null ) {
        String body = new String( result.body );

        if ( !body.isEmpty() ) {
          this.cachedVos = parseWeatherList( body );
          // Time and unit are saved whenever a non-empty body arrives, even when no record lies
          // within 30 km.
          this.cachedResponse = findNearest( this.cachedVos, req.latitude, req.longitude );
          /** Save latest update date **/
          WeatherCache.saveLastTime( System.currentTimeMillis() );
          /** save unit **/
          WeatherCache.saveUnit( req.metric );
        }
      }

      // Only network results get a status with the HTTP code; responses returned from the cache
      // earlier have none set here.
      if ( null != cachedResponse ) {
        cachedResponse.status = new ServiceStatus();
        cachedResponse.status.networkStatus = result.statusCode;
      }
      return this.cachedResponse;

    }
    catch ( Exception e ) {
      throw new WeatherException( e );
    }
  }

}
