/*
 * Runnable that stores a loaded bitmap on the batch waiting for its request's cache key and
 * schedules listener notification on the main thread.
 */
package app.cache.image;

import android.graphics.Bitmap;

public class BitmapDelivery implements Runnable {

  public final Request request;
  public final Bitmap bitmap;

  public BitmapDelivery(Request request, Bitmap bitmap) {
    this.request = request;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    Bitmap bitmap = this.bitmap;
    // Broadcast the bitmap to all batched requests
    ImageLoader imageLoader = ImageLoader.instance;
    String cacheKey = request.cacheKey;
    // Removing the batch lets a later load of the same key start a new request; with no batch
    // waiting, nothing is delivered.
    ImageLoader.BatchedRequest batchedRequest = imageLoader.inFlight.remove(cacheKey);

    if (batchedRequest != null) {
      batchedRequest.bitmap = bitmap;
      imageLoader.completed.put(cacheKey, batchedRequest);
      // Post in small batches of response .
      imageLoader.dispatchRunnable = new DeliveryRunnable(imageLoader);
      imageLoader.mainHandler.postDelayed(imageLoader.dispatchRunnable, 100);
    }
  }
}
