package gps.tracking.upload;

import android.location.Location;

import com.fenvovel.scout.module.gpstracking.vo.Policy;

import java.util.ArrayList;
import java.util.List;

/**
 * Buffers received locations and hands out an evenly sampled subset of them.
 */
public class LocationBuffer {

    public List<Location> locations = new ArrayList<Location>();
    public Policy policy;

    public final Object lock = new Object();


    /**
     * Drops every point while no policy is set or the policy is disabled. Otherwise keeps at most
     * 300 points and discards the oldest.
     */
    public void add(Location location) {

        if (policy == null || !policy.enabled) {
            return;
        }

        // A point slower than minSpeed is skipped unless ignoreSpeed is set.
        if (policy.ignoreSpeed || (!policy.ignoreSpeed && (location.getSpeed() >= policy.minSpeed))) {
            synchronized (lock) {
                locations.add(location);
            }
        }

        synchronized (lock) {
            if (locations.size() > 300) {
                locations.remove(0);
            }
        }
    }


    /**
     * Takes every (size / sampleLimit)-th point from index 0 and empties the buffer. For example,
     * 130 points with limit 40 gives step 3 and returns 44 points.
     */
    public List<Location> drainSampled() {
        
        int sampleLimit = policy.sampleCount > 0 ? policy.sampleCount : 40;

        List<Location> sampledLocations = new ArrayList<Location>();

        synchronized (lock) {

            int sampleRate = locations.size() / sampleLimit;

            if (sampleRate <= 0) {
                sampleRate = 1;
            }

            for (int i = 0; i < locations.size(); i += sampleRate) {
                sampledLocations.add(locations.get(i));

            }

            // clear buffer
            locations = new ArrayList<Location>();
        }
        return sampledLocations;
    }
}
