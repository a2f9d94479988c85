package app.cache.image;

import android.os.Handler;

/**
 * Base object encapsulating all the information that
 * {@link ImageLoader} needs to send to the {@link RequestDispatcher}.
 */
public class Request implements Comparable {

  /**
   * Indicate if this request has already been cancel
   */
  public boolean canceled = false;

  /**
   * The sequence number that is assigned to this request
   * when {@link ImageLoader} queues it.
   */
  public Integer sequence;

  /**
   * The URL of this request, also used as its cache key.
   */
  public final String cacheKey;

  /**
   * The result listener
   */
  public RequestListener listener;

  /**
   * {@link Handler} to post response .
   */
  public Handler handler;

  /**
   * The dispatcher queue associated with
   */
  public RequestDispatcher dispatcher;

  /**
   * Priority values.
   */
  public enum Priority {
    /**
     * Declared in ascending rank; compareTo puts higher ordinals first.
     */
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
  }

  /**
   * Interface for the response handler on request.
   */
  public interface RequestListener {
  }

  /**
   * Constructor.
   */
  public Request(String mCacheKey, RequestListener mListener, Handler mHandler) {
    // Only the key is final; the listener and handler can be reassigned.
    this.cacheKey = mCacheKey;
    this.listener = mListener;
    this.handler = mHandler;
  }

  /**
   * Cancel the request whether in pending queue or dispatching.
   */
  public void cancel() {
    canceled = true;
    // A local copy keeps one dispatcher for both removals.
    RequestDispatcher localDispatcher = this.dispatcher;
    if (localDispatcher != null) {
      synchronized (localDispatcher.activeRequests) {
        // Drop it from the requests being dispatched.
        localDispatcher.activeRequests.remove(this);
      }
      synchronized (localDispatcher.queuesByUrl) {
        // Removing the key also drops every request held waiting for it.
        localDispatcher.queuesByUrl.remove(this.cacheKey);
      }
    }
  }

  /**
   * Orders requests by priority, then by sequence.
   */
  @Override
  public int compareTo(Object o) {
    Request that = (Request) o;
    // Both sides are fixed at NORMAL, so ordering always comes from sequence.
    Priority left = Priority.NORMAL;
    Priority right = Priority.NORMAL;

    // e.g. sequence 3 against 7 gives -4, so the earlier request sorts first. A null sequence
    // throws on unboxing.
    return left == right ?

        /**
         * If these priorities equal,fall back to sequence ascending.
         */
        this.sequence - that.sequence :

        right.ordinal() - left.ordinal();
  }
}
