/*
 * Debounces queries from several sources. post keeps only the newest query with its source id, and
 * a worker thread started by the constructor hands it to every listener once no post has arrived
 * for delayMillis. post, flush and the worker share lock, pendingQuery and lastPostTime. stop ends
 * the loop and drops all listeners.
 */
package app.config4;

import app.log.Level;
import app.util.AppUtils;

import java.util.ArrayList;

/**
 * Simple queue that holds and batches requests up.
 */
public class SuggestionQueue implements Runnable {
    public interface Listener {
        public void onSuggestion(int listener, String txt);
    }

    /**
     * Quiet period in milliseconds that must pass after the latest post before it is delivered.
     */
    public int delayMillis = 1000;
    public String pendingQuery;
    public long lastPostTime;
    public final Object lock = new Object();
    public ArrayList<Listener> listeners;
    public boolean stopped;

    public SuggestionQueue(int delayMillis, Listener listener) {
        this.delayMillis = delayMillis;
        listeners = new ArrayList<Listener>();
        if (listener != null)
            listeners.add(listener);

        // The worker starts here, so polling begins as soon as the object is constructed.
        Thread t = new Thread(this, "SuggestionQueueExecutor");
        t.start();
    }

    public void stop() {
        synchronized (lock) {
            stopped = true;
            lock.notify();
            listeners.clear();
        }
    }

    public final void flush() {
        if (stopped) {
            return;
        }
        if (pendingQuery != null) {
            // deconcatenate
            int split = pendingQuery.indexOf("~:=:~");
            // Only the first separator is split on. The id is an integer and can't contain it, so
            // a query that does contain it stays intact. For example, "3~:=:~cafe" gives id 3 and
            // term "cafe", while "3~:=:~" gives an empty term.
            int listener = Integer.parseInt(pendingQuery.substring(0, split));
            String term = (split + 5) >= pendingQuery.length() ? "" : pendingQuery
                    .substring(split + 5);

            AppUtils.logEventAndCrashlytics(SuggestionQueue.class,
                    "prepareSuggestion() term: %1$s", null, Level.debug, term);

            // Listeners run on the worker thread while it holds lock, so post calls from other
            // threads wait until every listener returns.
            for (Listener l : listeners) {
                l.onSuggestion(listener, term);
            }
            pendingQuery = null;
        }
    }

    public void post(int listenerId, String query) {
        synchronized (lock) {
            // A newer post overwrites any undelivered query, so a burst of posts yields only the
            // last one.
            pendingQuery = listenerId + "~:=:~" + query;
            if ((System.currentTimeMillis() - lastPostTime) > delayMillis) {
                // wake the worker at once if nothing was posted within the delay
                lock.notify();
            }
            lastPostTime = System.currentTimeMillis();
        }
    }

    @Override
    public void run() {
        while (!stopped) {
            synchronized (lock) {
                try {
                    long now = System.currentTimeMillis();
                    if ((now - lastPostTime) > delayMillis) {
                        flush();
                    }
                    // The timed wait makes the worker recheck about every 100 ms, so delivery
                    // comes roughly delayMillis to delayMillis plus 100 ms after the last post.
                    lock.wait(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
