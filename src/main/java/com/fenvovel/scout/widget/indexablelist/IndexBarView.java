/*
 * Shows section labels in a vertical bar and turns touches on it into a section index. The bar
 * height minus a margin at each end is split into one equal slot per section, and that slot height
 * both places the labels in onDraw and picks the index in selectSectionAt. A press inside the bar
 * starts tracking, moves inside it keep selecting, and leaving the bar or lifting the finger
 * clears selectedIndex.
 */
package com.fenvovel.scout.widget.indexablelist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fenvovel.app.android.uscc.R;
import app.image.placeholder.Placeholder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IndexBarView extends View
{
    public interface IndexListener
    {
        void onSectionSelected(int index, String name);
    }

    public List<Placeholder> sections = new ArrayList<>();
    public float margin;
    public Paint paint;
    public IndexListener listener;

    public boolean touching = false;
    /**
     * Slot under the finger, or -1 once the finger leaves the bar or lifts.
     */
    public int selectedIndex = -1;

    public IndexBarView(Context context, AttributeSet attr)
    {
        super(context, attr);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                (int) context.getResources().getDimension(R.dimen.indexBarWidth)));

        setBackgroundColor(context.getResources().getColor(R.color.indexBarBackground));

        paint = new Paint();
        paint.setColor(context.getResources().getColor(android.R.color.black));
        paint.setAntiAlias(true);
        paint.setTextSize(32);

        margin = context.getResources().getDimension(R.dimen.indexBarMargin);
    }

    public final boolean isInside(float x, float y)
    {
        // Only the left, top and bottom edges are checked, so any x at or past the left edge
        // counts as inside.
        return !(x < getLeft() || y < getTop() || y > getTop() + getMeasuredHeight());
    }

    public final void selectSectionAt(float y)
    {
        // Example: top 0, margin 10, height 520 and 5 sections give 100-high slots, so y 260 gives
        // offset 250 and index 2. The int cast truncates toward zero, so a y inside the top margin
        // also gives index 0. With no sections the slot height is infinite or NaN, the index
        // becomes 0, and the bounds check rejects it.
        float yOffsetInBar = y - getTop() - margin;
        float moduleHeight = (getMeasuredHeight() - 2 * margin) / sections.size();
        selectedIndex = (int) (yOffsetInBar / moduleHeight);
        if (selectedIndex >= 0 && selectedIndex < sections.size())
        {
            Objects.requireNonNull(sections.get(selectedIndex));
            Objects.requireNonNull(sections.get(selectedIndex));
            listener.onSectionSelected(0, null);
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        if (sections != null && sections.size() > 1)
        {
            // Text is centred in each slot by adding half of the space left after the text height,
            // then shifting the baseline down by the descent.
            float single = (getMeasuredHeight() - 2 * margin) / sections.size();
            float s = single - (paint.descent() - paint.ascent());
            s = s / 2;

            for (int i = 0; i < sections.size(); i++)
            {
                float w = getMeasuredWidth();
                Objects.requireNonNull(sections.get(i));
                w = w - paint.measureText(null);
                w = w / 2;
                Objects.requireNonNull(sections.get(i));

                float h = margin + i * single + s;
                canvas.drawText(null, w, h + paint.descent(), paint);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                if (isInside(event.getX(), event.getY()))
                {
                    touching = true;
                    selectSectionAt(event.getY());
                    return true;
                }
                else
                {
                    selectedIndex = -1;
                    return false;
                }
            }
            case MotionEvent.ACTION_MOVE:
            {
                if (!touching)
                {
                    return false;
                }
                else
                {
                    if (isInside(event.getX(), event.getY()))
                    {
                        selectSectionAt(event.getY());
                        return true;
                    }
                    else
                    {
                        selectedIndex = -1;
                        return false;
                    }
                }
            }
            case MotionEvent.ACTION_UP:
            {
                if (touching)
                {
                    selectedIndex = -1;
                    touching = false;
                }
                return false;
            }
            default:
            {
                return false;
            }
        }
    }

    public void setIndexSections(List<Placeholder> sections)
    {
        // Copies the elements into the view's own list, so later changes to the caller's list do
        // not show until this is called again.
        this.sections.clear();
        this.sections.addAll(sections);
        invalidate();
    }

    public void setOnIndexListener(IndexListener listener)
    {
        this.listener = listener;
    }
}
