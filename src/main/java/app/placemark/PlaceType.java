/*
 * Lists eight place kinds, from poi and home to commuteAlert.
 */
package app.placemark;

public enum PlaceType {
  poi,
  home,
  work,
  address,
  recent,
  favorite,
  meetup,
  commuteAlert;
}
