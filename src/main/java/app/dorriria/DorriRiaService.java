/*
 * Requests a short link and submits a share-ETA request over HTTP, with both base URLs read from
 * AppLinksConfig. requestTinyUrl builds a GET query from the request fields and returns the raw
 * reply body. requestShareEta posts the request's JSON packet as form fields and fills the
 * response from the JSON reply. Both use the shared HttpRequester with gzip and a browser-style
 * User-Agent, start from a fresh ServiceStatus, and wrap every exception in DorriRiaException. The
 * class keeps no state besides its static instance, so the methods can be called in any order.
 */
package app.dorriria;

import app.config2.AppLinksConfig;
import app.log.Level;
import app.util.AppUtils;

import com.fenvovel.foundation.vo.ServiceStatus;
import com.fenvovel.scout.service.dorriria.vo.DorriRiaShareETARequest;
import com.fenvovel.scout.service.dorriria.vo.DorriRiaShareETAResponse;
import com.fenvovel.scout.service.dorriria.vo.DorriRiaTinyUrlRequest;
import com.fenvovel.scout.service.dorriria.vo.DorriRiaTinyUrlResponse;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.jalvovia.HttpRequester;
import net.jalvovia.HttpResult;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class DorriRiaService {

  public static DorriRiaService instance = new DorriRiaService();


  /**
   * Sends a GET and returns the raw response text as shortUrl, without parsing it. shortUrl stays
   * unset when there is no body. Any failure, including encoding, is rethrown as DorriRiaException.
   */
  public DorriRiaTinyUrlResponse requestTinyUrl(DorriRiaTinyUrlRequest request ) throws DorriRiaException {
    try {
      StringBuilder sb = new StringBuilder();
      // Only dt and name are URL-encoded. The token, shareContext, clientVer, ptn and uid values go
      // into the query as given, so they must already be URL-safe.
      sb.append("?token=").append(request.productToken);
      sb.append("&dt=").append(URLEncoder.encode(request.dataToken, "utf-8"));
      // The name parameter is left out entirely when name is null or empty, so the query then goes
      // straight from dt to context.
      if ( null != request.name && request.name.length() > 0 ) {
        sb.append("&name=").append(URLEncoder.encode(request.name, "utf-8"));
      }
      // These values go through StringBuilder.append, so a null object field appears as the
      // literal text null, for example &ptn=null.
      sb.append("&context=").append(request.shareContext).append("&clientVer=").append(request.clientVer)
              .append("&ptn=").append(request.ptn)
              .append("&uid=").append(request.uid);
      // The built query begins with ?, so the full URL is the configured base followed directly by
      // ?token=...
      String url = AppLinksConfig.instance.getAppLinks().getProperty("appLinks.scout4app.tinyUrl.url") + sb;
      AppUtils.logEventAndCrashlytics( getClass(), "getTinyURL url: %1$s", null, Level.info, url);
      HashMap<String, String> headers = new HashMap<String, String>();
      headers.put("Accept-Encoding", "gzip");
      headers.put("User-Agent", "Mozilla/5.0");
      HttpResult result = HttpRequester.instance.executeGet(url,headers,60*1000/3,1);
      if ( result.errorBody != null ) {
        String errorBodyJson = new String(result.errorBody, "utf-8");
      }
      // The HTTP status code is not copied into this status, so callers can tell a reply only by
      // tinyUrl being non-null.
      DorriRiaTinyUrlResponse resObj = new DorriRiaTinyUrlResponse();
      resObj.status = new ServiceStatus();

      if ( result.body != null ) {
        String resp = new String(result.body, "utf-8");
        AppUtils.logErrorEvent(Level.info, getClass(), "tinyurl is " + resp);
        resObj.tinyUrl = resp;
      }
      return resObj;
    }
    catch (Exception e) {
      throw new DorriRiaException(e);
    }


  }

  /**
   * When the reply body is missing or zero-length, only status.networkStatus is filled, with the
   * HTTP status code.
   */
  public DorriRiaShareETAResponse requestShareEta(DorriRiaShareETARequest request) throws DorriRiaException {
    try {
      String url = AppLinksConfig.instance.getAppLinks().getProperty("appLinks.scout4app.shareEta.url");
      AppUtils.logEventAndCrashlytics(getClass(), "shareETA url: %1$s", null, Level.info, url);
      HashMap<String, String> headers = new HashMap<String, String>();
      headers.put("content-type", "application/x-www-form-urlencoded");
      headers.put("Accept-Encoding", "gzip");
      headers.put("User-Agent", "Mozilla/5.0");
      JSONObject json = request.toJsonPacket();

      // send every JSON field as a form parameter
      List<NameValuePair> params = new ArrayList<NameValuePair>();
      final Iterator<?> it = json.keys();
      while (it.hasNext()) {
        final String key = it.next().toString();
        // optString turns non-string values into text, so a number 5 becomes "5" and a nested
        // object becomes its JSON text.
        final String value = json.optString(key);
        params.add(new BasicNameValuePair(key, value));
      }

      // UrlEncodedFormEntity percent-encodes every key and value as UTF-8, so these values need no
      // escaping beforehand.
      UrlEncodedFormEntity postParams = new UrlEncodedFormEntity(params, "utf-8");
      HttpResult result = HttpRequester.instance.executePost(url, headers, postParams, 60*1000/3, 1);
      byte[] body = result.body;
      DorriRiaShareETAResponse resObj = new DorriRiaShareETAResponse();
      resObj.status = new ServiceStatus();

      if (result.errorBody != null) {
        String errorText = new String(result.errorBody, "utf-8");
      }

      if ( body != null && body.length > 0 ) {

        // Decoded with the platform default charset, not UTF-8 as elsewhere in this class.
        String reponse = new String(body);

        // A body that is not JSON throws here and surfaces as DorriRiaException.
        JSONObject jObj = new JSONObject(reponse);
        resObj.readJson(jObj);
      }else{
        resObj.status.networkStatus = result.statusCode;
      }
      return resObj;

    } catch (Exception e) {
      throw new DorriRiaException(e);
    }
  }


}
