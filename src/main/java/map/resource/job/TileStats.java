/*
 * Collects optional download counters in a lazily created singleton; the jobs add to them only
 * while enabled is true.
 */
package map.resource.job;

import java.util.HashSet;
import java.util.Set;

public class TileStats {

	public static class Holder {
		public static final TileStats instance = new TileStats();
	}
	
	public boolean enabled;
	public long vectorBytes;
	public long trafficBytes;
	
	public Set<Long> keys = new HashSet<Long>();
	
	private TileStats(){
		
	}
}
