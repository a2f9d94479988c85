/*
 * Text span that opens its URL with an ACTION_VIEW intent started from the hosting fragment. It is
 * drawn underlined in a fixed colour.
 */
package app.dashboard.poidetail;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class UrlClickableSpan extends ClickableSpan {
	public final PoiDetailFragment host;
	public final String url;

	public UrlClickableSpan(PoiDetailFragment fragment, String url) {
		super();
		this.host = fragment;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse(url);

		final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		host.startActivity(intent);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// Alpha 255 makes the colour fully opaque. Set after the superclass call, it replaces the
		// link colour that call applies.
		ds.setARGB(255, 6, 122, 180);
		ds.setUnderlineText(true);
	}
}
