/*
 * Detects a preset sequence of touches on a view split into a 5×5 zone grid. Each touch event is
 * mapped to a zone and compared with the next expected zone, and the callback fires once every
 * zone has matched in order. A gap of over one second or a wrong zone restarts matching from the
 * first zone.
 */
package app.config4;

import android.view.MotionEvent;
import android.view.View;

import java.util.Vector;

public class TouchGridListener implements View.OnTouchListener {
	public enum GridZone {
		LEFT_TOP, LEFT_MIDDLE, LEFT_BOTTOM, MIDDLE_TOP, MIDDLE_MIDDLE, MIDDLE_BOTTOM, RIGHT_TOP, RIGHT_MIDDLE, RIGHT_BOTTOM
	}

	/**
	 * Indexed as [column from x][row from y]. The outer columns are LEFT and RIGHT and the inner
	 * three are MIDDLE; within each column the first and last rows are TOP and BOTTOM.
	 */
	public static GridZone[][] ZONE_GRID = {
			{ GridZone.LEFT_TOP, GridZone.LEFT_MIDDLE, GridZone.LEFT_MIDDLE,
					GridZone.LEFT_MIDDLE, GridZone.LEFT_BOTTOM },
			{ GridZone.MIDDLE_TOP, GridZone.MIDDLE_MIDDLE,
					GridZone.MIDDLE_MIDDLE, GridZone.MIDDLE_MIDDLE,
					GridZone.MIDDLE_BOTTOM },
			{ GridZone.MIDDLE_TOP, GridZone.MIDDLE_MIDDLE,
					GridZone.MIDDLE_MIDDLE, GridZone.MIDDLE_MIDDLE,
					GridZone.MIDDLE_BOTTOM },
			{ GridZone.MIDDLE_TOP, GridZone.MIDDLE_MIDDLE,
					GridZone.MIDDLE_MIDDLE, GridZone.MIDDLE_MIDDLE,
					GridZone.MIDDLE_BOTTOM },
			{ GridZone.RIGHT_TOP, GridZone.RIGHT_MIDDLE, GridZone.RIGHT_MIDDLE,
					GridZone.RIGHT_MIDDLE, GridZone.RIGHT_BOTTOM }, };

	public SequenceListener callback;

	public TouchGridListener(Vector<TouchGridListener.GridZone> sequence,
			SequenceListener callback) {
		this.expectedSequence = sequence;
		this.callback = callback;
	}

	public long lastTouchTime = -1;
	public int hitCount = 0;

	public Vector<GridZone> expectedSequence;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		long thisTime = System.currentTimeMillis();
		// Every event passed in counts as one step whatever its action, so a tap's down and up
		// events are checked separately.
		if (thisTime - lastTouchTime > 1000) {
			hitCount = 0;
		}
		lastTouchTime = thisTime;

		// expectedSequence must hold at least one zone, because element hitCount is read before
		// the touch is examined.
		GridZone expectedZone = expectedSequence.elementAt(hitCount);
		int width = v.getWidth();
		int height = v.getHeight();
		int x = (int) event.getX();
		int y = (int) event.getY();

		GridZone touchedZone = GridZone.LEFT_TOP;
		// Points on or outside the view's edges count as LEFT_TOP.
		if (x < width && y < height && x > 0 && y > 0) {

			// On a 500-px-wide view, x=100 gives ceil(1.0)-1=0 (first column), x=101 gives 1 and
			// x=499 gives 4.
			Double gridX = Math.ceil(x * 1.0 * ZONE_GRID.length / width) - 1;
			Double gridY = Math.ceil(y * 1.0 * ZONE_GRID.length / height) - 1;

			touchedZone = ZONE_GRID[gridX.intValue()][gridY.intValue()];
		}
		if (expectedZone == touchedZone) {
			hitCount++;
		} else {
			// A wrong zone resets the count without rechecking that touch as the first step.
			hitCount = 0;
		}

		if (hitCount == expectedSequence.size()) {
			callback.onComplete();
			hitCount = 0;
		}

		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
