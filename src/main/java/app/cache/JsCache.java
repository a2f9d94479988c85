/*
 * String-to-string table whose values a WebView's JavaScript can read by key.
 */
package app.cache;

import android.webkit.JavascriptInterface;

import java.util.Hashtable;

public class JsCache extends Hashtable<String, String> {

  @JavascriptInterface
  public String getCacheValue(String key) {
    return get(key);
  }
}
