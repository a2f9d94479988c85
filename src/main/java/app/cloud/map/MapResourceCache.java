/*
 * Two-level byte cache: a memory LRU, sized by total byte length, sits in front of a disk LRU kept
 * in one folder. Lookups try memory first and copy disk hits into memory, while stores go to both
 * levels. Keys are rewritten the same way in get and put so both levels agree. open must run
 * before any other call because it creates the memory cache. Disk failures are logged and treated
 * as misses.
 */
package app.cloud.map;

import android.app.Application;
import android.content.pm.PackageManager;
import android.util.LruCache;

import com.jakewharton.disklrucache.DiskLruCache;
import app.log.Level;
import app.config.StreamUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MapResourceCache {
    /**
     * Null when opening failed, and every disk step is then skipped so only memory is used.
     */
    public DiskLruCache diskCache;
    public LruCache<String, byte[]> memoryCache;

    public MapResourceCache() {
    }

    /**
     * Afterwards the disk cache is closed and its folder deleted, so later get and put calls see
     * isClosed and use memory only.
     */
    public void clear() {
        this.memoryCache.evictAll();
        if (this.diskCache != null) {
            try {
                DiskLruCache cache = this.diskCache;
                cache.close();
                cache.delete();
            } catch (Exception e) {
                MapService.logTraceError(MapResourceCache.class, Level.warn, "clear", e);
            }
        }

    }

    public byte[] get(String key) {
        // Keys are normalized so that URLs map to valid cache file names
        key = key.toLowerCase().replaceAll("[^a-z0-9_-]", "_");
        byte[] data = this.memoryCache.get(key);
        if (data != null) {
            return data;
        } else {
            if (this.diskCache != null && !this.diskCache.isClosed()) {
                DiskLruCache.Snapshot snapshot = null;
                InputStream stream = null;

                try {
                    // A null snapshot means there is no readable entry for this key, which counts
                    // as a miss.
                    snapshot = this.diskCache.get(key);
                    if (snapshot == null) {
                        return null;
                    }

                    // Index 0 because each entry holds a single value, matching the value count of
                    // 1 given in open.
                    stream = snapshot.getInputStream(0);
                    if (stream != null) {
                        data = StreamUtil.readAllBytes(stream);
                        if (data != null) {
                            // Promotes the disk hit so the next get for this key is served from
                            // memory.
                            this.memoryCache.put(key, data);
                        }
                    }
                } catch (Exception e) {
                    MapService.logTraceError(this.getClass(), Level.warn, "get", e);
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            MapService.logTraceError(MapResourceCache.class, Level.warn, "get", e);
                        }
                    }

                    // Closing the snapshot releases the entry's open file after success and
                    // exceptions alike.
                    if (snapshot != null) {
                        snapshot.close();
                    }
                }
            }

            return data;
        }
    }

    public void open(Application application, String name) {
        String cacheDir = application.getCacheDir().getAbsolutePath();
        File directory = new File(cacheDir + "/" + name);
        if (!directory.exists()) {
            boolean created = directory.mkdir();
            Level level = Level.debug;
            MapService.logTrace(MapResourceCache.class, level, "open mkdir: " + created);
        }

        int versionCode;
        try {
            PackageManager packageManager = application.getPackageManager();
            // The version code is passed as the cache's app version, and DiskLruCache discards
            // existing entries when that changes, so an app update starts with an empty disk
            // cache. A lookup failure falls back to 0.
            versionCode = packageManager.getPackageInfo(application.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            MapService.logTraceError(MapResourceCache.class, Level.warn, "open", e);
            versionCode = 0;
        }

        try {
            // Maximum size is 5 × 10,000,000 = 50,000,000 bytes with one value per entry. On
            // failure diskCache stays unset and the cache runs from memory alone.
            this.diskCache = DiskLruCache.open(directory, versionCode, 1, 5L * 10_000_000L);
        } catch (Exception e) {
            MapService.logTraceError(MapResourceCache.class, Level.warn, "open", e);
        }

        // The budget of 2,000,000 counts bytes because sizeOf returns each array's length.
        // Example: 20 arrays of 100,000 bytes fill it, and the next put evicts the least recently
        // used one.
        this.memoryCache = new LruCache<String, byte[]>(2000000) {
            @Override
            public int sizeOf(String key, byte[] value) {
                return value.length;
            }
        };
    }

    public synchronized void put(String key, byte[] data) {
        key = key.toLowerCase().replaceAll("[^a-z0-9_-]", "_");
        if (data == null) {
            return;
        }
        // An entry already present in memory is left as it is, on disk too, so put does not
        // replace data for a key held in memory.
        if (this.memoryCache.get(key) != null) {
            return;
        }

        this.memoryCache.put(key, data);
        if (this.diskCache != null && !this.diskCache.isClosed()) {
            DiskLruCache.Editor editor = null;
            OutputStream stream = null;

            try {
                editor = this.diskCache.edit(key);
                // edit returns null while another edit of the same key is open; the disk write is
                // then skipped and only the memory copy remains.
                if (editor == null) {
                    return;
                }

                stream = editor.newOutputStream(0);
                stream.write(data);
            } catch (Exception e) {
                MapService.logTraceError(this.getClass(), Level.warn, "put", e);
            } finally {
                // The stream is closed before commit so the bytes are written out to the entry
                // file that commit publishes.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        MapService.logTraceError(this.getClass(), Level.warn, "put", e);
                    }
                }

                if (editor != null) {
                    try {
                        editor.commit();
                    } catch (IOException e) {
                        MapService.logTraceError(this.getClass(), Level.warn, "put", e);
                    }
                }
            }
        }
    }
}
