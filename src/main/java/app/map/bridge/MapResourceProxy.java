/*
 * Resource loader the map engine calls through IMapResourceProxy. Each requested id is turned into
 * a request job by its URL prefix. The job then runs on one of four thread pools, is fetched on
 * the caller's thread, or is removed from a pool's queue on cancel. executorFor picks the pool
 * unless the job is already marked loaded, which sends it to the priority pool. No job is built
 * while factory is null.
 */
package app.map.bridge;

import com.fenvovel.app.android.jni.IMapResourceProxy;

import map.resource.job.BuildingBlockResourceRequestJob;
import map.resource.job.HttpResourceRequestJob;
import map.resource.job.MapEngineResourceRequestJob;
import map.resource.job.TrafficTileRequestJob;
import map.resource.job.VectorTileRequestJob;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MapResourceProxy implements IMapResourceProxy {
    /**
     * Single shared instance, created when the class loads.
     */
    public static MapResourceProxy instance = new MapResourceProxy();

    /**
     * Fixed five-thread pools with unbounded queues, so extra requests wait instead of being
     * rejected.
     */
    public ThreadPoolExecutor defaultExecutor = new ThreadPoolExecutor(5, 5, 15 * 1000, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    public ThreadPoolExecutor trafficExecutor = new ThreadPoolExecutor(5, 5, 15 * 1000, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    public ThreadPoolExecutor landmarkExecutor = new ThreadPoolExecutor(5, 5, 15 * 1000, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    /**
     * An unbounded LinkedBlockingQueue accepts every task, so this ThreadPoolExecutor stays at its
     * single core thread and never reaches the maximum of 2.
     */
    public ThreadPoolExecutor priorityExecutor = new ThreadPoolExecutor(1, 2, 15 * 1000, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    public boolean ready;
    public RenderBase factory;
    public AnnotationListener listener;

    public MapResourceProxy() {
    }

    /**
     * Traffic and annotation URLs share the traffic pool, and tile URLs and every other id go to
     * the default pool. A non-null pool is always returned.
     */
    public final ThreadPoolExecutor executorFor(String url) {
        ThreadPoolExecutor target = null;
        if (url.startsWith("http://service_traffic.com")) {
            target = trafficExecutor;
        } else if (url.startsWith("http://service_landmark.com")) {
            target = landmarkExecutor;
        } else if (url.startsWith("http://service_annotation.com")) {
            target = trafficExecutor;
        } else {
            target = defaultExecutor;
        }
        return target;
    }

    public final TileUpdateTask createRequest(String url, int version) {
        if (factory == null) {
            return null;
        }
        if (url.startsWith("http://service_tile.com")) {
            String[] components = null;
            // Drops the 23-character prefix. The leading slash leaves an empty first part, so
            // "/3/5/10" yields 10, 5 and 17 - 3 = 14, passed in that order.
            String substring = url.substring(23);
            components = substring.split("/");
            return new VectorTileRequestJob(url, Integer.parseInt(components[3]), Integer.parseInt(components[2]), 17 - Integer.parseInt(components[1]), version);
        } else if (url.startsWith("http://service_traffic.com")) {
            // After the 26-character prefix, the text after '=' in each of the first three '&'
            // parts is parsed. For example, "?a=3&b=4&c=5" gives 3, 4 and 5.
            String param = url.substring(26);
            String[] queries = null;
            queries = param.split("&");
            return new TrafficTileRequestJob(
                    url,
                    Integer.parseInt(queries[0].substring(queries[0].indexOf("=") + 1)),
                    Integer.parseInt(queries[1].substring(queries[1].indexOf("=") + 1)),
                    Integer.parseInt(queries[2].substring(queries[2].indexOf("=") + 1)),
                    version);
        } else if (url.startsWith("http://service_annotation.com")) {
            String param = url.substring(29);
            // Parts from index 3 on must be bare integers, and the first three need numeric values
            // after '='. A bad value throws NumberFormatException out of createRequest, and fewer
            // than three parts make the array size negative.
            String[] queries = param.split("&");
            int[] query2 = new int[queries.length - 3];
            for (int i = 3; i < queries.length; i++) {
                query2[i - 3] = Integer.parseInt(queries[i]);
            }
            Integer.parseInt(queries[0].substring(queries[0].indexOf("=") + 1));
            Integer.parseInt(queries[1].substring(queries[1].indexOf("=") + 1));
            Integer.parseInt(queries[2].substring(queries[2].indexOf("=") + 1));
            // no request job is created for annotations
            return null;
        } else if (url.startsWith("http://service_landmark.com")) {
            // Image URLs on the landmark host get no job.
            if (url.endsWith(".png") || url.endsWith(".PNG")
                    || url.endsWith(".jpg") || url.endsWith(".JPG")
                    || url.endsWith(".jpeg") || url.endsWith(".JPEG")) {
                return null;
            }
            // After the 27-character prefix, "/a/7/9/42.bin" splits into "", a, 7, 9 and 42.bin,
            // and the job gets 42, 9 and 7 after the version.
            String param = url.substring(27);
            String[] queries = param.split("/");
            String target = queries[4].split("\\.")[0];
            return new BuildingBlockResourceRequestJob(
                    url,
                    version,
                    Integer.parseInt(target),
                    Integer.parseInt(queries[3]),
                    Integer.parseInt(queries[2]));
        } else if (url.contains("://")) {
            return new HttpResourceRequestJob(url, version);
        } else {
            return new MapEngineResourceRequestJob(url, version);
        }
    }

    @Override
    public void cancelResource(String id, int version) {
        if (id == null) {
            return;
        }

        // Searches only the pool chosen by executorFor, so a job that requestResource sent to
        // priorityExecutor is not found here.
        ThreadPoolExecutor executor = executorFor(id);
        if (executor == null || executor.isShutdown()) {
            return;
        }
        TileUpdateTask cancelled = null;
        // Only queued jobs can be cancelled, and a job a worker has already taken keeps running.
        // The cast holds because requestResource submits only TileUpdateTask jobs.
        Iterator<Runnable> it = executor.getQueue().iterator();
        for (; it.hasNext(); ) {
            Runnable runnable = it.next();
            TileUpdateTask request = (TileUpdateTask) runnable;
            if (request == null)
                continue;
            // Both url and version must match, and only the first match is flagged and removed.
            if (request.url != null && request.url.equals(id) && request.version == version) {
                cancelled = request;
                break;
            }
        }
        if (cancelled != null) {
            cancelled.cancelled = true;
            executor.remove(cancelled);
        }
    }

    @Override
    public void requestResource(String id, int version) {
        if (id == null) {
            return;
        }

        TileUpdateTask request = createRequest(id, version);
        if (request == null) {
            return;
        }

        ThreadPoolExecutor target = request.loaded ? priorityExecutor : executorFor(id);
        if (target == null || target.isShutdown()) {
            return;
        }
        // Queues or starts the job on a pool thread and returns without waiting.
        target.execute(request);
    }

    @Override
    public byte[] requestResourceSynchronously(String id, int version) {
        TileUpdateTask request = createRequest(id, version);
        if (request == null) {
            return null;
        }
        // Runs the fetch on the calling thread and blocks until it returns.
        return request.fetchData();
    }
}
