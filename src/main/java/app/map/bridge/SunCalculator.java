/*
 * Estimates sunrise and sunset for a date and position from solar-position series, and uses them
 * to decide whether it is day. sunriseTime and sunsetTime turn the calendar into Julian centuries
 * and feed that through meanObliquity, sunMeanLongitude, sunDeclination and equationOfTime. They
 * then solve hourAngle for zenith 90.83333 and turn minutes after UTC midnight into a
 * java.sql.Time through hoursToTime. isDaytimeAt runs both in GMT, compares the current GMT time
 * with them, and keeps the answer in two static fields shared by every caller.
 */
package app.map.bridge;

import android.location.Location;

import java.sql.Time;
import java.util.Calendar;
import java.util.TimeZone;

public class SunCalculator {

	/**
	 * Wall-clock millis of the last full computation. The value -1 means none yet, which makes
	 * isDaytimeAt fall back to a local-hour guess.
	 */
	public static long lastCheckMillis = -1;
	/**
	 * Cached answer that isDaytimeAt returns between recomputations; it starts as true.
	 */
	public static boolean isDaytime = true;

	public static class Coordinate {
		public double latitude;
		public double longitude;

		public Coordinate(double lat, double lng) {
			this.latitude = lat;
			this.longitude = lng;
		}
	}

	// calculates the sunrise time
	public static Time sunriseTime(Calendar date, Coordinate coords, TimeZone tZone, boolean adjusted) {

		// julianDay pins the date to noon, so for dates after February 1900 jd is a whole number;
		// 2000-01-01 gives 2451545.0, which is 0 centuries.
		double jd = julianDay(date);
		double latitude = coords.latitude;
		// Negated so that west is positive; each degree is 4 minutes of time, because 1440 minutes
		// / 360 degrees = 4.
		double longitude = -coords.longitude;
		double julianCent = julianCentury(jd);

		// first estimate, then refined with the estimated time of day
		double eqtime = equationOfTime(julianCent);
		// Here 720 is noon UTC in minutes after midnight. Subtracting 4 times the hour angle in
		// degrees and the equation of time in minutes gives sunrise in minutes after UTC midnight.
		double minutes = 720 + (4 * (longitude - Math.toDegrees(hourAngle(latitude, sunDeclination(julianCent), 90.83333)))) - eqtime;
		// julianCent*36525+2451545 gets jd back, and minutes/1440 adds the estimate as a fraction
		// of a day, so the second pass uses the sun's position nearer that moment.
		julianCent = julianCentury(julianCent * 36525 + 2451545 + (minutes / 1440));
		eqtime = equationOfTime(julianCent);
		double solarDec = sunDeclination(julianCent);

		double hourAngleSunrise = hourAngle(latitude, solarDec, 90.83333);
		double d = Math.toDegrees(hourAngleSunrise);
		minutes = 720 + (4 * (longitude - d)) - eqtime;

		// getRawOffset is in ms and excludes daylight saving. For example, +3600000 adds 60
		// minutes. The result is local standard time in minutes.
		double localMinutes = minutes + (tZone.getRawOffset() / 60000.0);
		// adjusted moves the result one hour later, on top of the raw offset.
		if (adjusted) {
			localMinutes = localMinutes + 60;
		}

		return hoursToTime(localMinutes);
	}

	// calculates the sunset time
	public static Time sunsetTime(Calendar date, Coordinate coords, TimeZone tZone, boolean adjusted) {

		double jd = julianDay(date);
		double latitude = coords.latitude;
		double longitude = -coords.longitude;
		double julianCent = julianCentury(jd);

		// first estimate, then refined with the estimated time of day
		double eqtime = equationOfTime(julianCent);
		// For sunset the hour angle is negated, so subtracting it puts the time after noon rather
		// than before.
		double minutes = 720 + (4 * (longitude - Math.toDegrees(-hourAngle(latitude, sunDeclination(julianCent), 90.83333)))) - eqtime;
		julianCent = julianCentury(julianCent * 36525 + 2451545 + (minutes / 1440));
		eqtime = equationOfTime(julianCent);
		double solarDec = sunDeclination(julianCent);

		double hourAngleSunset = -hourAngle(latitude, solarDec, 90.83333);

		double d = Math.toDegrees(hourAngleSunset);
		minutes = 720 + (4 * (longitude - d)) - eqtime;

		double localMinutes = minutes + (tZone.getRawOffset() / 60000.0);
		if (adjusted) {
			localMinutes = localMinutes + 60;
		}

		return hoursToTime(localMinutes);
	}

	// Note: longitude is positive for east and negative for west
	public static double julianCentury(double jd) {
		// Days past 2451545 divided by 36525 days per century; 2488070 gives 1.0, and earlier
		// dates give negative values.
		return (jd - 2451545) / 36525;
	}

	// sun's geometric mean longitude
	public static double sunMeanLongitude(double jcent) {
		double quad = 280.46646;
		double coeff = 36000.76983;
		double doubcoeff = 0.0003032;
		double sunLongDeg;

		sunLongDeg = quad + (coeff + doubcoeff * jcent) * jcent;

		// Wraps into [0, 360] one turn per pass. At jcent 1 the raw 36281.2366 needs 100 passes to
		// reach about 281.2366.
		while (sunLongDeg < 0 || sunLongDeg > 360) {
			if (sunLongDeg > 360) {
				sunLongDeg = sunLongDeg - 360;
			}
			if (sunLongDeg < 0) {
				sunLongDeg = sunLongDeg + 360;
			}
		}

		return sunLongDeg;
	}

	public static double sunDeclination(double jcent) {
		double x, y, z, e;

		x = meanObliquity(jcent);
		y = sunMeanLongitude(jcent);
		// Sun's mean anomaly in degrees, the same expression that equationOfTime uses.
		z = 357.52911 + jcent * (35999.05029 - 0.0001537 * jcent);

		e = (1.914602 - jcent * (0.004817 + 0.000014 * jcent)) * Math.sin(Math.toRadians(z));
		e = e + ((0.019993 - (0.000101 * jcent)) * Math.sin(2 * Math.toRadians(z)));
		e = e + (0.000289 * Math.sin(3 * Math.toRadians(z)));

		// Adding the mean longitude and a small correction on 125.04 - 1934.136*jcent turns the
		// equation of centre into the sun's apparent longitude.
		e = e + y - 0.00569 - (0.00478 * Math.sin(Math.toRadians(125.04 - (1934.136 * jcent))));

		// Declination in degrees, asin(sin(obliquity) * sin(apparent longitude)), so it never
		// exceeds the obliquity in size.
		return Math.toDegrees(Math.asin(Math.sin(Math.toRadians(x)) * Math.sin(Math.toRadians(e))));
	}

	public static Time hoursToTime(double timeUTC) {
		// Adds whole days until the value is not negative; -30 becomes 1410, which gives 23:30:00.
		while (timeUTC < 0) {
			timeUTC = timeUTC + (60 * 24);
		}
		// Truncation splits the value into hours, minutes and seconds; 1500.5 gives 25 hours, 0
		// minutes and 30 seconds.
		int hours = (int) (timeUTC / 60);
		double hourMinutes = hours * 60;
		int minutes = (int) (timeUTC - hourMinutes);
		int seconds = (int) ((timeUTC - minutes - hourMinutes) * 60);

		// A value of a day or more wraps, so 25 becomes 1 and the example above gives 01:00:30.
		if (hours > 23) {
			hours = hours % (24);
		}

		return new Time(hours, minutes, seconds);
	}

	public static double julianDay(Calendar inCal) {
		// Works on a clone, so the caller's Calendar keeps its own time.
		Calendar cal = (Calendar) inCal.clone();
		cal.set(Calendar.MILLISECOND, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MINUTE, 0);
		// Pinning to 12:00:00.000 in the calendar's own zone makes fullDays always 0.5, so only
		// the date matters.
		cal.set(Calendar.HOUR_OF_DAY, 12);

		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1; // months in Java are zero-indexed
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int hours = cal.get(Calendar.HOUR_OF_DAY);
		int minutes = cal.get(Calendar.MINUTE);
		int seconds = cal.get(Calendar.SECOND);

		double fullDays = ((seconds / 60.0 + minutes) / 60.0 + hours) / 24.0;
		double A = Math.floor((month + 9.0) / 12.0);
		double T = year + A;
		double J_0 = 367.0 * year - Math.floor(7.0 * T / 4.0);
		double F = Math.floor(275.0 * month / 9.0);
		double J_1 = day + F;
		double J_2 = year * 100.0 + month - 190002.5;
		double J_d = J_0 + J_1 + 1721013.5;
		// The J_2 term is +0.5 or -0.5 by the sign of J_2. For 2000-01-01 the trace gives A 0, J_0
		// 730500, F 30, J_1 31 and J_d 2451544.5, so the result is 2451544.5+0.5-0.5+0.5 =
		// 2451545.0.
		return J_d + fullDays - ((0.5 * J_2) / Math.abs(J_2)) + 0.5;
	}

	public static double equationOfTime(double jcent) {
		double epsilon, var_y, geomMeanLongSun, eccentEarthOrbit, geomMeanAnomSun;
		double etime;
		epsilon = meanObliquity(jcent);
		geomMeanLongSun = sunMeanLongitude(jcent);
		eccentEarthOrbit = 0.016708634 - jcent * (0.000042037 + 0.0000001267 * jcent);
		geomMeanAnomSun = 357.52911 + jcent * (35999.05029 - 0.0001537 * jcent);

		var_y = Math.tan(Math.toRadians(epsilon) / 2.0);
		var_y = var_y * var_y;
		double sin2l0 = Math.sin(2.0 * Math.toRadians(geomMeanLongSun));
		double sin4l0 = Math.sin(2.0 * 2.0 * Math.toRadians(geomMeanLongSun));
		double sinml = Math.sin(Math.toRadians(geomMeanAnomSun));
		double sin2ml = Math.sin(2.0 * Math.toRadians(geomMeanAnomSun));

		etime = var_y * sin2l0 - 2.0 * eccentEarthOrbit * sinml + 4.0 * eccentEarthOrbit * var_y * sinml * Math.cos(2.0 * Math.toRadians(geomMeanLongSun))
				- 0.5 * (var_y * var_y) * sin4l0 - 1.25 * eccentEarthOrbit * eccentEarthOrbit * sin2ml;

		// etime is in radians; converting to degrees and multiplying by 4 gives minutes, the unit
		// that sunriseTime and sunsetTime subtract.
		return 4.0 * Math.toDegrees(etime);
	}

	public static double meanObliquity(double julianCentury) {

		// Drift is in arcseconds. With 23 degrees, 26 arcminutes and 21.448 arcseconds it gives
		// about 23.4393 degrees at jcent 0, before the cosine term.
		double obliquityDrift = julianCentury * (46.8150 + julianCentury * (0.00059 - julianCentury * (0.001813)));
		double minutesEcliptic = 26.0 + ((21.448 - obliquityDrift) / 60.0);
		double degreesEcliptic = 23.0 + (minutesEcliptic / 60.0);
		double changeObliquity = 0.00256 * Math.cos(Math.toRadians(125.04 - 1934.136 * julianCentury));
		return degreesEcliptic + changeObliquity;
	}

	public static double hourAngle(double latitude, double solarDec, double solarZenith) {
		// Result is in radians. If the sun never reaches solarZenith that day, the acos argument
		// falls outside [-1, 1] and the result is NaN.
		double HA_rad = Math.acos(Math.cos(Math.toRadians(solarZenith)) / (Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(solarDec)))
				- Math.tan(Math.toRadians(latitude)) * Math.tan(Math.toRadians(solarDec)));
		return HA_rad;
	}

	public static boolean isDaytimeAt(Location location) {
		// Before any full computation, it guesses from the device's local hour: hours 6 through
		// 19, both included, count as day.
		if(lastCheckMillis<=0){
			int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			isDaytime = hour>=6&&hour<=19;
		}
		if (location != null) {
			// calculate for every 1 minute
			long delta = System.currentTimeMillis() - lastCheckMillis;
			// Recomputes only after 60000 ms or when the clock has gone back. On the first call
			// lastCheckMillis is -1, so delta is large.
			if (delta >= 1 * 60 * 1000 || delta <= 0) {
				try {
					double latitude = location.getLatitude();
					double longitude = location.getLongitude();
					// Coordinates of exactly (0, 0) are skipped, which leaves both cached fields
					// unchanged.
					if(latitude != 0 || longitude != 0){
						Coordinate coords = new Coordinate(latitude, longitude);

						// calculate for GMT
						TimeZone tZone = TimeZone.getTimeZone("GMT");

						Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
						int gmtHour = cal.get(Calendar.HOUR_OF_DAY);
						int gmtMin = cal.get(Calendar.MINUTE);
						// GMT sunrise time
						Time sunrise = SunCalculator.sunriseTime(cal, coords, tZone, false);

						Time sunset = SunCalculator.sunsetTime(cal, coords, tZone, false);
						// Only hours and minutes enter the comparison; seconds are dropped.
						float sunriseTime = (float) sunrise.getHours() + sunrise.getMinutes() / 60.0f;
						float sunsetTime = (float) sunset.getHours() + sunset.getMinutes() / 60.0f;

						// order the interval; if swapped, the result is inverted below
						isDaytime = true;
						// If sunrise comes after sunset in GMT hours, daylight spans GMT midnight,
						// so the bounds swap and the base answer becomes night.
						if(sunriseTime > sunsetTime){
							isDaytime = false;
							float tempp = sunriseTime;
							sunriseTime = sunsetTime;
							sunsetTime = tempp;
						}else{
							isDaytime = true;
						}

						float gmtTime = (float) gmtHour + (float) (gmtMin / 60.0);
						// Outside the ordered interval the base answer flips. With sunrise 5.0 and
						// sunset 19.0, 20.0 gives night; with sunrise 22.5 and sunset 10.0 the
						// interval becomes [10.0, 22.5), and 23.0 gives day.
						if (gmtTime < sunriseTime || gmtTime >= sunsetTime) {
							isDaytime = !isDaytime;
						}
						// Set only after a full computation, so a (0, 0) location or an exception
						// leads to a retry on the next call.
						lastCheckMillis = System.currentTimeMillis();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return isDaytime;
	}

}
