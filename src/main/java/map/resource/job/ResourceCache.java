/*
 * Holds the process-wide LRU caches that the request jobs share, each mapping a key to bytes plus
 * the time they were stored.
 */
package map.resource.job;

public class ResourceCache {
	public static class Entry {
		public byte[] data;
		public long timestamp;
		public Entry(byte[] data, long timestamp){
			this.data = data;
			this.timestamp = timestamp;
		}
	}
	
	public static ResourceCache instance = new ResourceCache();
	
	/**
	 * sizeOf returns the array length, so this cache and httpCache each hold up to 3 MiB of data.
	 * mapengineCache keeps the default size of one per entry, so it holds at most 40 entries.
	 */
	public androidx.collection.LruCache<String, Entry> trafficCache = new androidx.collection.LruCache<String, Entry>(3 * 1024 * 1024){
		@Override
		public int sizeOf(String key, Entry value){
			return value.data.length;
		}
	};
	public androidx.collection.LruCache<String, Entry> mapengineCache = new androidx.collection.LruCache<String, Entry>(40);
	public androidx.collection.LruCache<String, Entry> httpCache = new androidx.collection.LruCache<String, Entry>(3 * 1024 * 1024){
		@Override
		public int sizeOf(String key, Entry value) {
			return value.data.length;
		}
	};
}
