/*
 * Image loader callback that makes the target ImageView visible and sets the loaded bitmap on it
 * when a response arrives.
 */
package app.dashboard.poidetail;

import android.view.View;
import android.widget.ImageView;

import app.cache.image.ImageLoader;

public class IconLoadCallback implements ImageLoader.ImageListener {
	public final ImageView imageView;

	public IconLoadCallback(PoiDetailFragment poiDetailFragment, ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
		imageView.setVisibility(View.VISIBLE);
		imageView.setImageBitmap(response.bitmap);
	}

	/**
	 * On failure, the view keeps the visibility and image it already had.
	 */
	@Override
	public void onError(Throwable t) {
		// leave default
	}
}
