/*
 * Turns a web page's JSON description of a place or event into an Entity for the native favorites,
 * share and drive features. The input must contain poi, poi.bizPoi and poi.bizPoi.stop, and stop
 * must hold a label, coordinates, city, province, country and zip. A missing required key, a bad
 * number, an unknown country code or a null argument ends in one logged JSONException, so callers
 * get either a filled entity or that exception.
 */
package app.webview.bridge;

import app.constants.CountryCode;
import app.entity.model.EntityType;
import app.log.Level;
import app.util.AppUtils;

import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.Street;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import org.json.JSONException;
import org.json.JSONObject;

public class EntityJsonParser {

    public static Entity parseEntity(JSONObject data) throws JSONException {
        Entity entity = new Entity();
        try {
            // Event ids get a prefix, while POI ids are used as they are; for example eventId "42"
            // gives entityId "event-42". A null data argument fails here, and the catch below
            // reports it.
            JSONObject pidInfo = data.getJSONObject("poi");
            if (pidInfo.has("eventId")) {
                entity.entityType = EntityType.Event;
                String evnetId = pidInfo.getString("eventId");
                entity.entityId = "event-" + evnetId;
            } else {
                entity.entityType = EntityType.POI;
                String pid = pidInfo.getString("id");
                entity.entityId = pid;
            }
            JSONObject bizPoi = pidInfo.getJSONObject("bizPoi");
            // The phone number is optional; without k_phoneNumber the entity's phoneNumber field
            // is not set.
            if(bizPoi.has("k_phoneNumber")){
            	String phoneNumber = bizPoi.getString("k_phoneNumber");
                entity.phoneNumber = phoneNumber;
            }

            JSONObject stopInfo = bizPoi.getJSONObject("stop");
            String label = stopInfo.getString("label");
            entity.name = label;

            LatLon rooftop_geocode = new LatLon();
            rooftop_geocode.lat = stopInfo.getDouble("lat");
            rooftop_geocode.lon = stopInfo.getDouble("lon");
            entity.rooftopGeocode = rooftop_geocode;

            Address displayAddress = new Address();
            entity.displayAddress = displayAddress;

            String city = stopInfo.getString("city");
            displayAddress.city = city;

            String province = stopInfo.getString("province");
            displayAddress.state = province;

            String country = stopInfo.getString("country");
            // valueOf needs the exact name of a CountryCode constant. Any other value throws
            // IllegalArgumentException, and the broad catch turns that into a JSONException.
            displayAddress.country = CountryCode.valueOf(country);


            String zipCode = stopInfo.getString("zip");
            displayAddress.postalCode = zipCode;
            
            // The cross street is stored only as a field and is not part of the formatted address
            // built below.
            if(stopInfo.has("crossStreet")){
            	String crossStreet = stopInfo.getString("crossStreet");
                Street street =  new Street();
                street.formattedName = crossStreet;
            	displayAddress.crossStreet = street;
            }
            
            // The formatted address joins street line, city, state and postal code with ", ". For
            // example, 1 Main St, Springfield, IL and 62701 give "1 Main St, Springfield, IL,
            // 62701".
            String address = "";
            if(stopInfo.has("firstLine")){
            	String streetName = stopInfo.getString("firstLine");
                Street street =  new Street();
                street.formattedName = streetName;
                displayAddress.street = street;
                address += street.formattedName+", ";
            }

            if (displayAddress.city != null) {
                address += displayAddress.city + ", ";
            }

            if (displayAddress.state != null) {
                address += displayAddress.state + ", ";
            }

            if (displayAddress.postalCode != null) {
                address += displayAddress.postalCode + ", ";
            }
            // Removes the separator left after the last part; an empty string stays empty.
            if (address.endsWith(", ")) {
                address = address.substring(0, address.lastIndexOf(", "));
            }
            displayAddress.formattedAddress = address;
        } catch (Exception e) {
            AppUtils.logErrorEventWithCause(Level.warn, EntityJsonParser.class, "", e);
            throw new JSONException("entity not parsed: " + e);
        }
        return entity;
    }
}
