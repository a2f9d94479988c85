/*
 * Clearable preferences store whose single INSTANCE reads the PrefsStore that StoreManager builds
 * once under openglConfigStore; MapLayerKey lists its key names.
 */
package app.datastore;

import app.datastore.StoreManager.StoreId;
import storage.PrefsStore;

public class OpenGlConfigStore extends ClearableStore
{
	public static OpenGlConfigStore INSTANCE = new OpenGlConfigStore();

	@Override
	public PrefsStore getStore()
	{
		synchronized (StoreManager.INSTANCE)
		{
			return StoreManager.INSTANCE.getStore(StoreId.openglConfigStore);
		}
	}

	public enum MapLayerKey {
		trafficLayer,
		cameraLayer,
		satelliteLayer,
		isMapDataSourceChanged,
		cached_weather,
		lastTime_storeWeather,
		lastUnit;

		MapLayerKey()
		{
		}
	}
}
