package com.fenvovel.scout.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fenvovel.app.android.uscc.R;

/**
 * An animated view that shows the voice volume.
 * Drawing is done on its own render thread.
 *
 */
public class VoiceSearchView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Diameter of the inner circle in dp; it is converted with dpToPx wherever it is used.
	 */
	private static final int SIZE = 60;
	/** the width of the surface */
	public float width;
	/** the height of the surface */
	public float height;
	/** the hold of the screen canvas */
	public SurfaceHolder surfaceHolder;
	/** the thread for rendering view */
	public RenderThread renderThread;
	/** the brush for drawing */
	public Paint paint;
	/** the screen density */
	public float density;
	/** the canvas for drawing graphics */
	public Canvas canvas;
	/** the flag indicate rendering is running */
	public volatile boolean running;
	
	/** The bitmap show in the center */
	public Bitmap micBitmap;
	/** The bounds of current circle */
	public RectF bounds;
	/** Support animation or not. */
	public boolean animating;
	/** The maximum  allowed volume value. */
	public float maxVolume;
	/** The target volume value set by setCurrentVolume. */
	public float targetVolume;
	/** The volume value用于在屏幕上画圈. */
	public float displayedVolume;
	/** The peak volume value of the mic overlay.*/
	public float peakVolume;
	
	/** 生成一个空对象用in synchronized statement使用. */
    public final Object lock = new Object();
	
	@SuppressWarnings("deprecation")
    public VoiceSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		micBitmap = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.onebox_mic_icon_unfocused)).getBitmap();
		
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setFormat(PixelFormat.RGBA_8888);
		
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		
		final Resources res = context.getResources();
		final DisplayMetrics dm = res.getDisplayMetrics();
		density = dm.density;
		
		// no matter how intense the voice is, we always have the animation.
		animating = true;
		
		// Upper bound for volumes: setCurrentVolume clamps to it, and at this value the rings
		// reach the surface edges.
		maxVolume = 450F;
	}
	
	/**
	 * change dp to pixels.
	 */
	public final int dpToPx(final float dpValue) {
		// Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 60dp at
		// density 2.625 is 157.5 + 0.5, giving 158.
		return (int)(dpValue*density+0.5f);
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		width = w;
		height = h;
		
		// 内部圈的frame
		if(bounds == null) bounds = new RectF();
		// Centres the inner circle. For example, a 300 px wide surface with a 120 px circle gives
		// left = 90 and right = 210.
		float left = (width-dpToPx(SIZE))/2F;
		float top = (height-dpToPx(SIZE))/2F;
		float right = left+dpToPx(SIZE);
		float bottom = top+dpToPx(SIZE);
		bounds.set(left, top, right, bottom);
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Set before start so the render loop does not exit on its first check.
		running = true;
		
		// A Thread can be started only once, so a new one is needed after surfaceDestroyed has
		// cleared this field.
		if(renderThread == null) renderThread = new RenderThread();
        renderThread.start();
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag ends the render loop. The join then waits so that no frame is drawn
		// after the surface is gone, and an interrupt just retries the wait.
		running = false;
		
		boolean retry = true;
        while(retry) {
            try {
                renderThread.join();
                retry = false;
            } catch(InterruptedException e) {
            }
        }
        renderThread = null;
	}
	
	/**
	 * The thread to show Mic Overlay.
	 */
	public class RenderThread extends Thread {
	    public void drawFrame() {
        	// The canvas is null when lockCanvas could not lock the surface.
        	if(canvas == null) return;
        	
        	final float centerX = width/2F;
        	final float centerY = height/2F;

    		Matrix matrix = new Matrix();
    		
        	// 使用全0颜色清除
    		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
    		
        	if(animating){
        		// Smoother to use a damping factor
        		// 当前值不断逼近目标值
        		synchronized (lock) {
	        		// Each frame moves a fifth of the remaining gap. Going from 0 toward 450, the
	        		// displayed value is 90, then 162, then 219.6, and so on.
	        		displayedVolume += (targetVolume - displayedVolume) / 5F;
	        		// 外圈为peakVolume 里圈为displayedVolume 外圈在内圈外部，不至于出现外圈最大，而内圈小的尴尬
	        		if(peakVolume < displayedVolume) 
	        			peakVolume = displayedVolume;
				}
	        	
        		matrix.reset();
	    		// 画外圈圆形框
        		RectF oval = new RectF();
        		oval.left = 1F;
        		oval.top = 1F;
				oval.right = width - 1F;
				oval.bottom = height - 1F;

        		paint.setColor(getContext().getResources().getColor(R.color.dsr0OuterCircle));
        		paint.setStyle(Paint.Style.STROKE); // 笔触，只画边线
        		canvas.drawOval(oval, paint); 
        		
        		// 画最外围圆圈
        		synchronized (lock) {
        			RectF outerCircle = new RectF(bounds); 
					// The circle grows in proportion to volume. At peakVolume == maxVolume the
					// left edge reaches 0 and the right edge reaches the width, because bounds is
					// centred.
					float Dx = bounds.left*peakVolume/maxVolume;
					float Dy = bounds.top*peakVolume/maxVolume;
					outerCircle.left -= Dx;
					outerCircle.right += Dx;
					outerCircle.top -= Dy;
					outerCircle.bottom += Dy;
	        		paint.setColor(getContext().getResources().getColor(R.color.dsr0OuterRing));
	        		paint.setStyle(Paint.Style.FILL);
	        		canvas.drawOval(outerCircle, paint);
					
					// 画动态圆
					RectF ovalDyn = new RectF(bounds);
					float dX = bounds.left*displayedVolume/maxVolume;
					float dY = bounds.top*displayedVolume/maxVolume;
					ovalDyn.left -= dX;
					ovalDyn.right += dX;
					ovalDyn.top -= dY;
					ovalDyn.bottom += dY;
	        		paint.setColor(getContext().getResources().getColor(R.color.dsr0InnerRing));
	        		paint.setStyle(Paint.Style.FILL);
	        		canvas.drawOval(ovalDyn, paint);
				}
        	}
        	
        	matrix.reset();
    		// 画内圈圆形框
    		paint.setColor(getContext().getResources().getColor(R.color.dsr0InnerCircle));
    		paint.setStyle(Paint.Style.STROKE);
    		canvas.drawOval(bounds, paint);
    		
    		// 画内圈圆和mic
    		RectF inner = new RectF(bounds);
    		inner.left += 1F;
    		inner.right -= 1F;
    		inner.top += 1F;
    		inner.bottom -= 1F;
    		// fill inner circle
    		paint.setStyle(Paint.Style.FILL);
    		paint.setColor(getContext().getResources().getColor(R.color.dsr0CenterBtnFill));
    		canvas.drawOval(inner, paint);
    		
    		if(micBitmap != null){
        		// center mic
        		matrix.reset();
        		matrix.preTranslate(centerX-micBitmap.getWidth()/2F, centerY-micBitmap.getHeight()/2F);
        		canvas.drawBitmap(micBitmap, matrix, paint);
    		}
    		
    		if(animating){
            	// 峰值降低
    			float step = maxVolume*1F/100;
    			synchronized (lock) {
    				if(peakVolume > displayedVolume + step)
    					peakVolume -= step;
    				else
    					peakVolume = displayedVolume;
				}
            	
        	}
	    }
	    
		@Override
		public void run() {
			super.run();
            long lastTime = 0L;
            while (running) {
                try {
                	// Frame start time; the loop below spins until at least 20 ms have passed,
                	// giving at most about 50 frames a second.
                	lastTime = System.currentTimeMillis();
                    canvas = surfaceHolder.lockCanvas();
                    synchronized (surfaceHolder) {
                    	drawFrame();
                    }
                } catch (Throwable e) {
                    // a failed frame does not stop the rendering loop
                } finally {
                    // Only a canvas that lockCanvas actually returned is posted back.
                    if (canvas != null) {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
                while(System.currentTimeMillis()-lastTime < 20L) Thread.yield();
            }
		}
	}
	
	public void setCurrentVolume(final float volume) {
	    synchronized (lock) {
	    	// Only the upper bound is clamped; the lock keeps this write apart from the render
	    	// thread's reads.
	    	targetVolume = volume>maxVolume ? maxVolume : volume;
		}
	}

}
