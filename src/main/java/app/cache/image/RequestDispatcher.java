/*
 * Holds image requests in shared collections and defines worker threads that download them into
 * the cache given to the constructor. Each DispatchThread blocks on its queue, fetches the
 * request's cacheKey with HttpRequester, stores the response body in the cache and reads a Bitmap
 * back from it. It then posts a BitmapDelivery or an ErrorDelivery to the request's handler. The
 * outer class and every thread share the same cache instance.
 */
package app.cache.image;

import android.graphics.Bitmap;
import android.os.Process;

import app.log.Level;
import app.util.AppUtils;

import net.jalvovia.HttpRequester;
import net.jalvovia.HttpResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds pending image requests and the threads that download them into the cache.
 */
public class RequestDispatcher
{
    /**
     * Atomic, so it can be incremented from several threads without a lock.
     */
    public AtomicInteger requestCount = new AtomicInteger();
    public DispatchThread[] dispatchThreads;
    /**
     * A plain HashMap is not thread-safe, so any access from more than one thread has to be
     * synchronized by the caller.
     */
    public final Map<String, Queue<Request>> queuesByUrl = new HashMap<>();
    public final Set<Request> activeRequests = new HashSet<>();
    /**
     * PriorityBlockingQueue orders elements by their natural ordering, so Request must be
     * Comparable or an insert throws ClassCastException.
     */
    public final PriorityBlockingQueue<Request> pendingQueue = new PriorityBlockingQueue<Request>();
    public final ImageLoader.ImageCache cache;

    public RequestDispatcher(ImageLoader.ImageCache cache)
    {
        this.cache = cache;
        // Only the array is allocated: its four slots start null, and the constructor creates and
        // starts no thread.
        dispatchThreads = new DispatchThread[4];
    }

    /**
     * thread waiting photo requests
     */
    public class DispatchThread extends Thread
    {
        public final BlockingQueue<Request> queue;
        public final ImageLoader.ImageCache cache;

        /**
         * Volatile so that a value set from another thread is seen by the loop, which checks it
         * only after an interrupt.
         */
        public volatile boolean quit = false;

        public DispatchThread(BlockingQueue<Request> queue, ImageLoader.ImageCache cache)
        {
            this.queue = queue;
            this.cache = cache;
        }

        @Override
        public void run()
        {
            // Android background priority lets downloads yield CPU time to the UI thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            while (true)
            {

                Request request;
                try
                {
                    // Get a request from the queue, blocking until
                    // one is available.
                    request = queue.take();
                } catch (InterruptedException e)
                {
                    // Not much to do about this. We'll just retry.
                    if (quit)
                    {
                        return;
                    }
                    // Without quit, an interrupt only retries the take, so stopping a thread needs
                    // quit set before it is interrupted.
                    continue;
                }
                try
                {
                    // Download a request from url
                    HttpResult result = HttpRequester.instance.get(request.cacheKey);
                    // The flag is read after the download, so a request canceled during the
                    // network call gets no cache write and no delivery.
                    if (request.canceled)
                    {
                        request.cancel();
                        continue;
                    } else
                    {
                        request.canceled = true;
                    }
                    Bitmap bitmap = null;
                    if (result.body != null)
                    {
                        ((ImageLoader.LruImageCache) cache).putBitmap(request.cacheKey, result.body);
                        bitmap = ((ImageLoader.LruImageCache) cache).getBitmap(request.cacheKey);
                    }
                    if (bitmap != null)
                    {
                        // Post the downloaded bitmap to the request's handler.
                        request.handler.post(new BitmapDelivery(request, bitmap));
                    } else
                    {
                        Exception e = new Exception("Response is empty");
                        request.handler.post(new ErrorDelivery(request, e));
                    }
                } catch (final Throwable e)
                {
                    // Catching Throwable keeps the loop alive after any failure, including a null
                    // result. Each failure is logged at warn and delivered to the request's
                    // handler.
                    AppUtils.logErrorEventWithCause(Level.warn, DispatchThread.class, "Network error.", e);
                    request.handler.post(new ErrorDelivery(request, e));
                }
            }
        }
    }
}
