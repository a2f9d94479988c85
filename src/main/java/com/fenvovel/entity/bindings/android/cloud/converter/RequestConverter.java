/*
 * Turns a list of points into one string with "lat,lon;" for each point, such as
 * "lat1,lon1;lat2,lon2;", so every pair ends in a semicolon, including the last.
 */
package com.fenvovel.entity.bindings.android.cloud.converter;

import com.fenvovel.entity.service.model.common.GeoPoint;
import com.fenvovel.entity.service.model.common.Polygon;

import java.util.List;

public class RequestConverter {

	public static String formatGeoPoints(Polygon polygon) {
		// A null polygon or a null point list gives null here, while a null list passed straight
		// to the List overload gives an empty string.
		return (polygon != null && polygon.getPoints() != null) ? formatGeoPoints(polygon.getPoints()) : null;
	}

	public static String formatGeoPoints(List<GeoPoint> points) {
		StringBuilder sb = new StringBuilder();
		if (points != null) {
			for (GeoPoint gp : points) {
				sb.append(gp.getLatitude()).append(",").append(gp.getLongitude()).append(";");
			}
		}
		return sb.toString();
	}
}
