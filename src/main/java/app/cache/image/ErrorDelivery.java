/*
 * Error counterpart of the bitmap delivery: records a failure on the batch waiting for the
 * request's cache key, moves it to the completed map and schedules a DeliveryRunnable after 100
 * ms.
 */
package app.cache.image;

public class ErrorDelivery implements Runnable {

  public final Request request;
  public final Throwable error;

  public ErrorDelivery(Request request, Throwable error) {
    this.request = request;
    this.error = error;
  }

  @Override
  public void run() {
    Throwable error = this.error;

    // Broadcast the error to all batched requests
    final ImageLoader imageLoader = ImageLoader.instance;
    String cacheKey = request.cacheKey;
    // With no batch waiting on the key, the error is dropped.
    ImageLoader.BatchedRequest batchedRequest = imageLoader.inFlight.remove(cacheKey);
    if (batchedRequest != null) {
      batchedRequest.error = error;
      imageLoader.completed.put(cacheKey, batchedRequest);
      // Post in small batches of response .
      imageLoader.dispatchRunnable = new DeliveryRunnable(imageLoader);
      imageLoader.mainHandler.postDelayed(imageLoader.dispatchRunnable, 100);
    }
  }
}
