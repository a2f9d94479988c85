/*
 * Captures an incident's title, icon, style and text so the owner's map activity can show them
 * later in a full dialog with the default incident text and a single OK button.
 */
package app.map.data;

import android.graphics.Bitmap;

import com.fenvovel.app.android.uscc.R;

public class IncidentInfoRunnable implements Runnable {
    public final String title;
    public final Bitmap icon;
    public final int style;
    public final String content;
    public final MapMiniPoiController owner;
    public IncidentInfoRunnable(MapMiniPoiController argOwner , String argTitle, Bitmap argIcon, int argStyle, String argContent) {
        owner = argOwner;
        title = argTitle;
        icon = argIcon;
        style = argStyle;
        content = argContent;
    }
    public void run() {
        owner.mapActivity.showDialogFull(title, icon, "", style, content,R.string.DefaultIncidentInfo,new int[]{R.string.commonOk},true);

    }
}
