/*
 * Image-load callback that makes a given ImageView visible and puts the loaded bitmap into it on
 * each response; load errors are ignored and leave the view as it was.
 */
package app.map.data;

import android.view.View;
import android.widget.ImageView;

import app.cache.image.ImageLoader;

public class BitmapLoadListener implements ImageLoader.ImageListener {
    public final ImageView imageView;
    public BitmapLoadListener(final PlaceDetailFragment owner, final ImageView argImageView) {
        imageView = argImageView;
    }
    @Override
    public void onResponse(ImageLoader.ImageContainer imageContainer, boolean immediate){
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(imageContainer.bitmap);
    }
    @Override
    public void onError(Throwable error) {
    }
}
