package app.cache.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import app.log.Level;
import app.util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Helper that handles loading and caching images by their URLs.
 *
 * <p/>
 * <p class="note">
 * ImageLoader keeps loaded images in memory and on disk, see {@link LruImageCache}.
 * </p>
 * <p/>
 * <h4>Threading</h4>
 * <p/>
 * <p class="note">
 * Every instance starts its own dispatch threads,
 * so a single global instance from {@link #getInstance(Context)} is recommended.
 * </p>
 */
public class ImageLoader {

  /**
   * Queue all request
   */
  public final HashMap<String, BatchedRequest> inFlight = new HashMap<>();

  /**
   * All complete bitmap requests
   */
  public final HashMap<String, BatchedRequest> completed = new HashMap<>();

  /**
   * Dispatch task to load bitmap.
   */
  public RequestDispatcher dispatcher;

  /**
   * The cache of taking bitmap from disk.
   */
  public ImageCache cache;

  /**
   * Handler posted message to deliver bitmap/error.
   */
  public final Handler mainHandler;

  /**
   * Runnable that batched Bitmaps into one response to listeners.
   */
  public Runnable dispatchRunnable;

  /**
   * The instance handed out by {@link #getInstance(Context)}.
   */
  public static ImageLoader instance;

  /**
   * Constructor.
   */
  public ImageLoader(Context context) {
    // Bound to the main looper, so queued deliveries and listener callbacks run on the UI thread.
    mainHandler = new Handler(Looper.getMainLooper());

    // Disk entries live in an "image" folder under the app cache directory.
    LruImageCache diskCache = new LruImageCache(new File(context.getCacheDir(), "image"));

    // Create the cache directory, or read the headers of the files already in it.
    synchronized (diskCache) {
      // getBitmap and putBitmap lock this same object, so they cannot interleave with building the
      // index.
      if (!diskCache.rootDir.exists()) {
        // A failure is only logged. Later writes into the missing folder fail and are logged by
        // putBitmap.
        if (!diskCache.rootDir.mkdirs()) {
          AppUtils.logErrorEvent(Level.warn, diskCache.getClass(),
              "Unable to create cache dir " + diskCache.rootDir.getAbsolutePath());
        }
      } else {
        File[] files = diskCache.rootDir.listFiles();
        // listFiles returns null on an I/O error, and then the index stays empty.
        if (files != null) {
          for (File file : files) {
            FileInputStream stream = null;
            try {
              stream = new FileInputStream(file);
              DiskCache.CacheHeader header = DiskCache.CacheHeader.readHeader(stream);
              // The size is the whole file length, header bytes included.
              header.size = file.length();
              // The index is keyed by the key stored in the header, not by the file name.
              diskCache.putEntry(header.key, header);
            } catch (IOException e) {
              // Unreadable entries are dropped.
              if (file != null) {
                file.delete();
              }
            } finally {
              if (stream != null) {
                try {
                  stream.close();
                } catch (IOException e) {
                  // Ignored, the entry is already read or dropped.
                }
              }
            }
          }
        }
      }
    }
    cache = diskCache;

    RequestDispatcher requestDispatcher = new RequestDispatcher(diskCache);
    dispatcher = requestDispatcher;

    // Stop any running dispatch threads, then start new ones.
    for (RequestDispatcher.DispatchThread thread : requestDispatcher.dispatchThreads) {
      if (thread != null) {
        // Threads already in a slot are told to quit and interrupted before the slot is refilled
        // below.
        thread.quit = true;
        thread.interrupt();
      }
    }
    // One thread per slot. All threads share the dispatcher's queue and disk cache.
    for (int i = 0; i < requestDispatcher.dispatchThreads.length; i++) {
      RequestDispatcher.DispatchThread thread =
          requestDispatcher.new DispatchThread(requestDispatcher.pendingQueue, requestDispatcher.cache);
      requestDispatcher.dispatchThreads[i] = thread;
      thread.start();
    }
  }

  /**
   * Get the sole instance.
   */
  public static synchronized ImageLoader getInstance(Context context) {
    // The lock makes concurrent first calls build a single loader. Later calls ignore their
    // context.
    if (instance == null) {
      instance = new ImageLoader(context);
    }

    return instance;
  }

  /**
   * Interface for the response handler on image requests.
   * <p/>
   * <p> The call flow is </p>
   * <ol>
   * <li>Upon launch of the request, {@link #onResponse(ImageContainer,
   * boolean)} will be invoked with the imageContainer, which holds the bitmap
   * if it was already cached. Otherwise it will be invoked again once the bitmap is loaded. </li>
   * <li>
   * On error, {@link #onError(Throwable)} will be invoked to notify the
   * caller of the problem. </li>
   * </ol>
   */
  public interface ImageListener {
    /**
     * Listens on response to the successful load of an image.
     *
     * @param imageContainer Holds the bitmap if loaded.
     * @param isImmediate    True if invoked while the request is being launched,
     *                       false if invoked later after loading.
     */
    void onResponse(ImageContainer imageContainer, boolean isImmediate);

    /**
     * Error callback if the image could not be loaded.
     */
    void onError(Throwable e);
  }

  /**
   * ImageLoader that shall give a Bitmap back to client when request loads complete.
   * <p class='note'>
   * please check threading in {@link ImageLoader}.
   * </p>
   *
   * @param requestUrl        The URL of the image to be loaded.
   * @param imageListener     The listener to feedback this request.
   *                          and for caller's convenient , must not be null.
   */
  public ImageContainer load(String requestUrl, ImageListener imageListener) {
    // The URL is the key as given, so two different spellings of one image are cached separately.
    String cacheKey = requestUrl;

    // On a memory miss this reads and decodes the file on the calling thread.
    Bitmap bitmap = ((LruImageCache) cache).getBitmap(cacheKey);
    // A recycled bitmap counts as a miss.
    if (bitmap != null && !bitmap.isRecycled()) {
      // A hit container has no listener and is never notified again.
      ImageContainer imageContainer = new ImageContainer(bitmap, requestUrl, null, null);
      imageListener.onResponse(imageContainer, true);
      return imageContainer;
    }

    ImageContainer imageContainer = new ImageContainer(null, requestUrl, cacheKey, imageListener);
    // On a miss the listener is called at once with a null bitmap, and again with isImmediate
    // false after loading.
    imageListener.onResponse(imageContainer, true);

    BatchedRequest bufferRequest = inFlight.get(cacheKey);
    // Later loads for a key already loading join that batch and start no new request.
    if (bufferRequest != null) {
      // In flight request, just batch it.
      bufferRequest.listeners.add(imageContainer);
      return imageContainer;
    }

    // Build request from url.
    Request mRequest = new Request(requestUrl, new Request.RequestListener() {
    }, mainHandler);

    // Hand the request to the dispatcher.
    RequestDispatcher requestDispatcher = this.dispatcher;
    mRequest.dispatcher = requestDispatcher;
    synchronized (requestDispatcher.activeRequests) {
      requestDispatcher.activeRequests.add(mRequest);
    }
    // The sequence gives first-queued-first order among requests of equal priority.
    mRequest.sequence = requestDispatcher.requestCount.incrementAndGet();
    synchronized (requestDispatcher.queuesByUrl) {
      // A key mapped to null has one request running and none waiting. A non-null list holds the
      // waiting requests.
      if (requestDispatcher.queuesByUrl.containsKey(cacheKey)) {
        // A request with the same key is running, hold this one back.
        Queue<Request> waiting = requestDispatcher.queuesByUrl.get(cacheKey);
        // The first waiter for a key creates the list.
        if (waiting == null) {
          waiting = new LinkedList<>();
        }
        waiting.add(mRequest);
        requestDispatcher.queuesByUrl.put(cacheKey, waiting);
        AppUtils.logErrorEvent(Level.info, requestDispatcher.getClass(),
            String.format("Request for cacheKey=%s is in flight, putting on hold.", cacheKey));
      } else {
        // Marks the key as running, so a later request with the same key is held back instead of
        // queued.
        requestDispatcher.queuesByUrl.put(cacheKey, null);
        requestDispatcher.pendingQueue.add(mRequest);
      }
    }

    // Reached only when no batch exists for the key, so no waiting containers are lost.
    inFlight.put(cacheKey, new BatchedRequest(mRequest, imageContainer));
    return imageContainer;
  }

  /**
   * Container object for a loaded image.
   */
  public class ImageContainer {

    /**
     * The bitmap of this container, null until it is loaded.
     */
    public Bitmap bitmap;

    /**
     * Listener to notify when the bitmap is loaded.
     */
    public final ImageListener listener;

    /**
     * The URL and cache key arguments are not stored.
     */
    public ImageContainer(Bitmap mBitmap, String mReqUrl, String mReqCacKey, ImageListener mListener) {
      this.bitmap = mBitmap;
      this.listener = mListener;
    }

  }

  /**
   * Simple cache adapter interface.
   * <p/>
   * <p> please check threading in {@link ImageLoader}.
   * </p>
   */
  public interface ImageCache {
  }

  /**
   * Default in-memory cache of bitmap, besides {@link DiskCache}.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
  public class LruImageCache extends DiskCache implements ImageCache {

    public LruImageCache(File cacheDir) {
      super(cacheDir);
    }

    /**
     * In-memory cache has separated limit size from {@link DiskCache}.
     */
    public LruCache<String, Bitmap> memoryCache =
        new LruCache<String, Bitmap>(4 * 1024 * 1024) {
          @Override
          public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
            // The removed bitmap is not recycled: containers may still show it, and it is freed
            // once nothing holds it.
          }

          @Override
          public int sizeOf(String key, Bitmap value) {
            // Pixel bytes, e.g. 100x100 ARGB_8888: 400 row bytes * 100 rows = 40,000.
            return value.getRowBytes() * value.getHeight();
          }
        };

    /**
     * Gets bitmap firstly from in-{@link #memoryCache},
     * if not hit, then from {@link DiskCache}.
     */
    public Bitmap getBitmap(String key) {
      // A disk hit is decoded but not put into memoryCache, so each later miss reads the file
      // again.
      Bitmap bitmap = memoryCache.get(key);
      if (bitmap == null) {
        Value value = null;
        synchronized (this) {
          CacheHeader header = entries.get(key);
          File file = getFileForKey(key);
          CountingInputStream stream = null;
          try {
            stream = new CountingInputStream(new FileInputStream(file), null);
            // The header is read only to move past it, e.g. a 5,000-byte file with a 120-byte
            // header leaves 4,880 data bytes.
            CacheHeader.readHeader(stream);
            value = header.toEntry(streamToBytes(stream, (int) (file.length() - stream.bytesRead)));
          } catch (IOException e) {
            AppUtils.logErrorEventWithCause(Level.warn, getClass(),
                "get disk cache failed on file path = " + file.getAbsolutePath(), e);
            // A read failure drops the entry from the index.
            remove(key);
          } finally {
            if (stream != null) {
              try {
                stream.close();
              } catch (IOException e) {
                // An entry whose stream fails to close is not used.
                value = null;
              }
            }
          }
        }
        if (value != null) {
          // Decoding runs after the lock is released.
          bitmap = BitmapFactory.decodeByteArray(value.data, 0, value.data.length);
        }
      }
      return bitmap;
    }

    public void putBitmap(String key, byte[] bytes) {
      /**
       * Only data that decodes to a bitmap is cached.
       */
      Bitmap bitmap = null;
      try {
        // OutOfMemoryError is caught, so an image too large to decode is just not cached.
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
      } catch (OutOfMemoryError e) {
        AppUtils.logErrorEventWithCause(Level.error, LruImageCache.class, "Parse image out of memory.", e);
      }
      if (bitmap != null) {
        // The memory copy stays even if the disk write below fails.
        memoryCache.put(key, bitmap);
        Value value = new Value();
        value.data = bytes;
        synchronized (this) {
          // Space is made for the data bytes only; the header is not counted.
          pruneIfNeeded(value.data.length);
          File file = getFileForKey(key);
          FileOutputStream stream = null;
          try {
            stream = new FileOutputStream(file);
            CacheHeader header = new CacheHeader(key, value);
            header.writeHeader(stream);
            stream.write(value.data);
            // The entry is indexed only after a full write, and return skips the delete below.
            putEntry(key, header);
            return;
          } catch (IOException e) {
            // The partly written file is deleted below.
          } finally {
            if (stream != null) {
              try {
                stream.close();
              } catch (IOException e) {
                // Ignored.
              }
            }
          }
          // Reached only after an IOException.
          if (!file.delete()) {
            AppUtils.logErrorEvent(Level.warn, getClass(), "Could not clean up file " + file.getAbsolutePath());
          }
        }
      }
    }
  }

  /**
   * Groups the image containers waiting on one request
   * together with the outcome of that request.
   */
  public class BatchedRequest {

    /**
     * Listener collection to notify
     */
    public final LinkedList<ImageContainer> listeners = new LinkedList<>();

    /**
     * The coming response of this request if loads success
     * otherwise it is null.
     */
    public Bitmap bitmap;

    /**
     * The coming response error of this request if loads fail
     * otherwise it is null.
     */
    public Throwable error;

    public BatchedRequest(Request mRequest, ImageContainer imageContainer) {
      // The request argument is not kept; only the first container is recorded.
      listeners.add(imageContainer);
    }
  }
}
