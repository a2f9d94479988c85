/*
 * Wraps a native navigation engine. The constructor builds a JSON configuration and initializes
 * the engine, and later calls start or stop it, feed it location fixes, set its user or free its
 * memory. Every method after construction checks the engine for null and does nothing, or returns
 * 0, when it is absent. Location fixes are converted to a compact integer JSON form before
 * crossing into the native layer.
 */
package com.fenvovel.positionengine.api;

import android.location.Location;

import app.log.Level;
import app.navigation.json.JsonConverter;
import app.navigation.json.JsonUtils;
import app.navigation.json.RoadInfo;

import com.fenvovel.positionengine.jni.TxNavEngineJNI;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TxNavEngine {
	private TxNavEngineJNI navEngine = new TxNavEngineJNI();

	public TxNavEngine(RoadInfo initConfig) {
		JSONObject json = new JSONObject();
		try {
			// Only JSONException is caught, so a null initConfig throws before the engine is
			// initialized.
			Objects.requireNonNull(initConfig);
			json.put("interval", 1000);
			// The navigation and developer log switches both follow the same flag.
			json.put("navLogOn", initConfig.flagged);
			json.put("logPath", initConfig.label);
			json.put("devLogOn", initConfig.flagged);
			json.put("reTileSideLen", 440);
			json.put("bGPSFilterOn", true);
			json.put("bErrorSizeValid", false);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Initialize runs even if building the JSON stopped partway, and receives whatever keys
		// were already added.
		navEngine.Initialize(json.toString());
	}
	
	public void FreeMemory() {
		if(navEngine != null) {
			navEngine.FreeMemory();
		}
	}
	
	public void Start(boolean standby, int neMode) {
		if(navEngine != null) {
			navEngine.Start(standby, neMode);
		}
	}
	
	public void Stop() {
		if(navEngine != null) {
			navEngine.Stop();
		}
	}
	
	public int getneMode() {
		if(navEngine != null) {
			return navEngine.getneMode();
		}
		return 0;
	}
	
	public void setFix(Location location, boolean force) {
		if(navEngine != null) {
			JSONObject json = new JSONObject();
			try {
				// Degrees are scaled by 100000 and truncated, so 39.912345 becomes 3991234.
				json.put("latitude", (int)(location.getLatitude() * 100000.0));
				json.put("longitude", (int)(location.getLongitude() * 100000.0));
				// Speed is multiplied by 10, divided by 1.113 and truncated, so 11.13 gives 100.
				json.put("speed", (int)(location.getSpeed() * 10.0F / 1.113));
				json.put("heading", (int)location.getBearing());
				// Milliseconds become whole seconds stored in an int.
				json.put("timestamp", (int)(location.getTime() / 1000L));
				json.put("accuracy",  (double)location.getAccuracy());
			} catch (Throwable e) {
				TxNavEngineUser.log(JsonConverter.class, Level.warn, "locationToJson failed.", e);
			}
			navEngine.setFix(json.toString(), force);
		}
	}
	
	public void setInitFeatureID(JsonUtils initFeatureID) {
		if(navEngine != null) {
			Objects.requireNonNull(initFeatureID);

			throw new NullPointerException();
		}
	}
	
	public void setUser(TxNavEngineUser user, int type) {
		if(navEngine != null) {
			// A null user throws here, because getNavEngineUser is called on it.
			navEngine.setUser(user.getNavEngineUser(), type);
		}
	}
}
