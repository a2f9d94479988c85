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
	 * Entries are weighed by their data length, so 3 * 1024 * 1024 = 3,145,728 bytes in all.
	 */
	public b.d.f<String, Entry> trafficCache = new b.d.f<String, Entry>(3 * 1024 * 1024){
		@Override
		public int sizeOf(String key, Entry value){
			return value.data.length;
		}
	};
	/**
	 * This cache does not override sizeOf.
	 */
	public b.d.f<String, Entry> mapengineCache = new b.d.f<String, Entry>(40);
	public b.d.f<String, Entry> httpCache = new b.d.f<String, Entry>(3 * 1024 * 1024){
		@Override
		public int sizeOf(String key, Entry value) {
			return value.data.length;
		}
	};
}
