/*
 * Runnable that notifies every listener of each completed batch, passing the bitmap on success or
 * the error on failure, then clears the completed map so each batch is reported once.
 */
package app.cache.image;

public class DeliveryRunnable implements Runnable {

  public final ImageLoader imageLoader;

  public DeliveryRunnable(ImageLoader imageLoader) {
    this.imageLoader = imageLoader;
  }

  @Override
  public void run() {
    // Notify the requesters that something has changed .
    for (ImageLoader.BatchedRequest batchedRequest : this.imageLoader.completed.values()) {
      for (ImageLoader.ImageContainer imageContainer : batchedRequest.listeners) {
        if (imageContainer.listener == null) {
          // No listener to notify.
          continue;
        }

        if (batchedRequest.error == null) {
          // The bitmap is set on the container before the callback so the listener can read it
          // there.
          imageContainer.bitmap = batchedRequest.bitmap;
          imageContainer.listener.onResponse(imageContainer, false);
        } else {
          imageContainer.listener.onError(batchedRequest.error);
        }
      }
    }
    this.imageLoader.completed.clear();
    this.imageLoader.dispatchRunnable = null;
  }
}
