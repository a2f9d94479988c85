/*
 * Maps a widget layout resource to one of three layout kinds, each carrying the code string that
 * value() hands to intent extras.
 */
package app.searchwidget.layout;

import com.fenvovel.app.android.uscc.R;

/**
 * search widget layout
 *
 */
public enum SearchWidgetLayout {

    FULL("19"),
    MINI("20"),
    HALF("21");

    public String code;

    private SearchWidgetLayout(String code) {
        this.code = code;
    }

    /**
     * Matches the three widget layout resources; any other id, including 0, maps to FULL.
     */
    public static SearchWidgetLayout fromLayoutId(int layoutId) {
        if(layoutId == R.layout.searchwidget_full){
            return FULL;
        } else if(layoutId == R.layout.searchwidget_half){
            return HALF;
        } else if(layoutId == R.layout.searchwidget_mini_cat){
            return MINI;
        }
        //default
        return FULL;
    }

    public String value() {
        return code;
    }
}
