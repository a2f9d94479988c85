/*
 * Checked wrapper that WeatherService.getWeather throws, keeping the cause.
 */
package app.weather;

public class WeatherException extends Exception {
  public WeatherException( Exception ex ) {
    super(ex);
  }
}
