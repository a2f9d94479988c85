package core.common.app.weather.icon.mapping;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a weather service condition id (as a string, e.g. "800") to the condition text shown for
 * a place. Day icons ("01d") use DAY_CODES and night icons ("01n") NIGHT_CODES.
 */
public final class WeatherCodes {

    public static final Map<String, String> DAY_CODES = new HashMap<String, String>();
    public static final Map<String, String> NIGHT_CODES = new HashMap<String, String>();

    static {
        String[][] shared = {
                {"200", "Thunderstorms"}, {"201", "Thunderstorms"}, {"202", "Thunderstorms"},
                {"210", "Thunderstorms"}, {"211", "Thunderstorms"}, {"212", "Thunderstorms"},
                {"221", "Thunderstorms"}, {"230", "Thunderstorms"}, {"231", "Thunderstorms"},
                {"232", "Thunderstorms"},
                {"300", "Drizzle"}, {"301", "Drizzle"}, {"302", "Drizzle"}, {"310", "Drizzle"},
                {"311", "Drizzle"}, {"312", "Drizzle"}, {"313", "Drizzle"}, {"314", "Drizzle"},
                {"321", "Drizzle"},
                {"500", "Light Rain"}, {"501", "Rain"}, {"502", "Heavy Rain"}, {"503", "Heavy Rain"},
                {"504", "Heavy Rain"}, {"511", "Freezing Rain"}, {"520", "Showers"}, {"521", "Showers"},
                {"522", "Showers"}, {"531", "Showers"},
                {"600", "Light Snow"}, {"601", "Snow"}, {"602", "Heavy Snow"}, {"611", "Sleet"},
                {"612", "Sleet"}, {"615", "Rain and Snow"}, {"616", "Rain and Snow"},
                {"620", "Snow Showers"}, {"621", "Snow Showers"}, {"622", "Snow Showers"},
                {"701", "Mist"}, {"711", "Smoke"}, {"721", "Haze"}, {"731", "Dust"}, {"741", "Fog"},
                {"751", "Sand"}, {"761", "Dust"}, {"762", "Ash"}, {"771", "Squalls"}, {"781", "Tornado"},
                {"803", "Mostly Cloudy"}, {"804", "Cloudy"}};
        for (String[] code : shared) {
            DAY_CODES.put(code[0], code[1]);
            NIGHT_CODES.put(code[0], code[1]);
        }
        DAY_CODES.put("800", "Sunny");
        DAY_CODES.put("801", "Mostly Sunny");
        DAY_CODES.put("802", "Partly Cloudy");
        NIGHT_CODES.put("800", "Clear");
        NIGHT_CODES.put("801", "Mostly Clear");
        NIGHT_CODES.put("802", "Partly Cloudy");
    }

    private WeatherCodes() {
    }
}
