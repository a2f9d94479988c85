/*
 * Clickable text span that opens its URL with a view intent through the owning fragment, and draws
 * its text in an opaque blue and underlined.
 */
package app.map.data;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class UrlClickSpan extends ClickableSpan {
    /**
     * Place detail fragment.
     */
    public final PlaceDetailFragment owner;
    /**
     * Url string.
     */
    public final String url;

    public UrlClickSpan (PlaceDetailFragment argOwner, String argURL) {
        owner = argOwner;
        url   = argURL;
    }

    @Override
    public void onClick(View widget) {
        // Uri.parse does not validate the string; whatever it holds is handed to the view intent
        // as is.
        Uri uri       = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        owner.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) { // override updateDrawState
        super.updateDrawState(ds);
        // Set after the superclass call, so this color replaces the default link color.
        ds.setARGB(0xFF, 0x06, 0x7A, 0xB4);
        ds.setUnderlineText(true); // set to false to remove underline
    }
}
