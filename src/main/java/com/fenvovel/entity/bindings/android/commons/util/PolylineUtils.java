package com.fenvovel.entity.bindings.android.commons.util;

import com.fenvovel.entity.service.model.common.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Encodes points as an encoded polyline (coordinates at 1e-5 degrees, each the signed difference
 * from the one before, written in 5-bit chunks as characters from '?'), and decodes them back.
 */
public class PolylineUtils {

    public static String encodePolyLine(List<GeoPoint> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0;
        long lastLon = 0;
        for (GeoPoint point : points) {
            long lat = Math.round(point.getLatitude() * 1e5);
            long lon = Math.round(point.getLongitude() * 1e5);
            encode(lat - lastLat, sb);
            encode(lon - lastLon, sb);
            lastLat = lat;
            lastLon = lon;
        }
        return sb.toString();
    }

    public static List<GeoPoint> decodePolyLine(String encoded) {
        List<GeoPoint> points = new ArrayList<GeoPoint>();
        if (encoded == null) {
            return points;
        }
        int index = 0;
        long lat = 0;
        long lon = 0;
        while (index < encoded.length()) {
            long[] value = decode(encoded, index);
            lat += value[0];
            value = decode(encoded, (int) value[1]);
            lon += value[0];
            index = (int) value[1];
            points.add(new GeoPoint(lat / 1e5, lon / 1e5));
        }
        return points;
    }

    private static void encode(long value, StringBuilder sb) {
        value = value < 0 ? ~(value << 1) : (value << 1);
        while (value >= 0x20) {
            sb.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        sb.append((char) (value + 63));
    }

    /**
     * Returns the value read at index and the index after it.
     */
    private static long[] decode(String encoded, int index) {
        long result = 0;
        int shift = 0;
        int b;
        do {
            b = encoded.charAt(index++) - 63;
            result |= (long) (b & 0x1f) << shift;
            shift += 5;
        } while (b >= 0x20 && index < encoded.length());
        long value = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
        return new long[] {value, index};
    }
}
