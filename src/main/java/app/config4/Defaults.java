/*
 * Declares a zero flag constant and an empty private string map.
 */
package app.config4;

import java.util.HashMap;

public class Defaults {
  public static final int NO_FLAG = 0;

  private static final HashMap<String, String> defaultValues = new HashMap<>();
}
