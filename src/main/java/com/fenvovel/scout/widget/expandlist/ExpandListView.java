/*
 * Makes a list measure to the full height of all its rows rather than a scrolling window, by
 * swapping in its own height spec before the list measures itself; the width spec passes through
 * unchanged.
 */
package com.fenvovel.scout.widget.expandlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ExpandListView extends ListView {

    public ExpandListView(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

	//高度模式为AT_MOST，大小取MeasureSpec能容纳的最大值（30 bits），使列表完整展开。
	int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        //call ListView.onMeasure()，然后父类在这个方法中会具体的mesure我们的列表所需的大小，包括高度和宽。
	super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
