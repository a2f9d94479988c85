/*
 * Renders an address popup panel, inflated from a layout, into a bitmap for the map engine, and
 * turns touches on that bitmap into presses and like toggles on the panel's items. getBitmap fills
 * in the text, measures the panel and, on its first call, stores a hit rectangle for each
 * clickable item as that view's tag. onTouch tests those rectangles, so it matches nothing until
 * getBitmap has run once. getBitmap also snapshots the liked and pressed flags, and isSelectable
 * reports whether either flag has changed since then.
 */
package com.fenvovel.scout.widget.map;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;

public class GLMapAddressAnnotation extends GLMapAnnotation {
	public boolean liked;
	/**
	 * Copies of liked and pressed taken at the last getBitmap call, compared in isSelectable.
	 */
	public boolean savedLiked,savedPressed;
	public boolean pressed;
	public Entity entity;
	public View panelView;
	public ArrayList<View> clickableViews=new ArrayList<View>();
	/**
	 * When true, setEnabled stores false and only the pin becomes a hit target. The flag must be
	 * set before the first getBitmap call, and before a later setEnabled call, because the
	 * constructor has already called setEnabled(true).
	 */
	public boolean compactMode = false;

	public GLMapAddressAnnotation(Activity activity, int mapId, boolean liked, Entity entity) {
		super(activity, mapId);
		this.panelView = LayoutInflater.from(activity).inflate(R.layout.dashboard0rgc_annotation,null);
		this.liked = liked;
		this.entity = entity;
		setEnabled(true);
	}	

	@Override
	public LayerType getLayer() {
		return LayerType.userDefinedSecond;
	}
	
	@Override
	public AnnotationType getAnnotationType() {
        return AnnotationType.screenAnnotationPopup;
	}

	@Override
	public DisplayMode getDisplayMode() {
		return DisplayMode.screen;
	}

	@Override
	public int getAnchorY() {
		// Returns the container's measured height, which stays 0 until getBitmap has measured the
		// panel; it is also 0 when the view is missing.
		View view = panelView.findViewById(R.id.dashboard0RgcPanelContainer);
		if (view != null)
			return view.getMeasuredHeight();
		return 0;
	}


	@Override
	public boolean isSelectable() {
		return this.savedLiked != liked || this.savedPressed != pressed;
	}
	
	@Override
	public boolean onTouch(int x, int y,  TouchEvent touch) {
		View matchedView=null;
		if (enabled) {
			for(View view : clickableViews) {
				// Tag rectangles are laid out from the panel's top, and y is subtracted from the
				// panel height before the test. A tag that is not a Rect would throw here.
				if (view.getVisibility() == View.VISIBLE && view.isEnabled() && (((Rect)view.getTag()).contains(x, this.panelView.getMeasuredHeight() - y))) {
					matchedView=view;
					break;
				}
			}
		}
		if(matchedView==null) {
			return false;
		}
		boolean pressed = false;
		// ordinal 0 presses the item, 1 selects it, 4 releases it; other events are not handled
		switch (touch.ordinal()) {
		case 0:
			pressed = true;
			setItemPressed(matchedView, pressed);
			break;
		case 1:
			matchedView.getId();
			// On select, pressed is still false, so this releases the icon press before acting.
			setItemPressed(matchedView, pressed);
			if (matchedView.getId()==R.id.dashboard0RgcPanelLike) {
				// A liked panel shows the unlike icon and an unliked one the like icon, the same
				// mapping getBitmap uses.
				liked=!liked;
				if(liked){
					((ImageView)matchedView.findViewById(R.id.dashboard0RgcLikeIcon)).setImageDrawable(panelView.getContext().getResources().getDrawable(R.drawable.dashboard_panel_unlike_icon));		 
				}else{
					((ImageView)matchedView.findViewById(R.id.dashboard0RgcLikeIcon)).setImageDrawable(panelView.getContext().getResources().getDrawable(R.drawable.dashboard_panel_like_icon));	

				}			
			}
			break;
		case 4:
			setItemPressed(matchedView, pressed);
			break;
		default:
			return false;
		}
		return true;
	}

	@Override
	public void setEnabled(boolean enable) {
		if (compactMode) 
			this.enabled=false;
		else
			this.enabled = enable;
	}

	@Override
	public Bitmap getBitmap() {
		this.savedLiked = liked;
		this.savedPressed = pressed;
		TextView address = (TextView) panelView.findViewById(R.id.dashboard0RgcPanelRoadName);
		address.setText(entity==null?"":entity.displayAddress.street.formattedName);
		TextView city = (TextView) panelView.findViewById(R.id.dashboard0RgcPanelCity);
		city.setText(entity==null?"":entity.displayAddress.city);
		View layout = panelView.findViewById(R.id.dashboard0RgcPanelContainer);
		// Hiding the container before measuring keeps its height out of the panel size when the
		// annotation is disabled.
		layout.setVisibility(enabled?View.VISIBLE:View.GONE);
		TextView driveTo = (TextView) panelView.findViewById(R.id.dashboard0RgcDriveText);
		driveTo.setText(null);
		// Zero specs mean UNSPECIFIED with size 0, so each view takes the size it asks for.
		panelView.measure(0, 0);
		if (clickableViews.size() == 0) {
			int x = 0, y = 0;
			if (this.compactMode) {
				View pin = panelView.findViewById(R.id.dashboard0RgcPinIcon);
				pin.setTag(new Rect(x, y, x + panelView.getMeasuredWidth(), y + pin.getMeasuredHeight()));
				clickableViews.add(pin);
				layout.setVisibility(View.GONE);
			}
			else {
				View pin = panelView.findViewById(R.id.dashboard0RgcPinIcon);
				View panelTo = panelView.findViewById(R.id.dashboard0RgcPanelAddress);
				pin.setTag(new Rect(x, y, x + panelView.getMeasuredWidth(), y + pin.getMeasuredHeight()));
				clickableViews.add(pin);
				// Example: with a pin 40 high and an address block 30 high, the drive rectangle
				// starts at y 70, so taps on the address text match no item. Share and like follow
				// directly below.
				y += pin.getMeasuredHeight();
				y += panelTo.getMeasuredHeight();
				View drive = panelView.findViewById(R.id.dashboard0RgcPanelDrive);
				drive.setTag(new Rect(x, y, x + drive.getMeasuredWidth(), y + drive.getMeasuredHeight()));
				clickableViews.add(drive);
				y += drive.getMeasuredHeight();
				View shareLocation = panelView.findViewById(R.id.dashboard0RgcPanelShareLocation);
				shareLocation.setTag(new Rect(x, y, x + shareLocation.getMeasuredWidth(), y + shareLocation.getMeasuredHeight()));
				clickableViews.add(shareLocation);
				y += shareLocation.getMeasuredHeight();
				View like = panelView.findViewById(R.id.dashboard0RgcPanelLike);
								
				if(liked){
					((ImageView)like.findViewById(R.id.dashboard0RgcLikeIcon)).setImageDrawable(panelView.getContext().getResources().getDrawable(R.drawable.dashboard_panel_unlike_icon));		 
				}else{
					((ImageView)like.findViewById(R.id.dashboard0RgcLikeIcon)).setImageDrawable(panelView.getContext().getResources().getDrawable(R.drawable.dashboard_panel_like_icon));	

				}				
	            like.setTag(new Rect(x, y, x + like.getMeasuredWidth(), y + like.getMeasuredHeight()));
	            // The like item accepts taps only when the entity has a non-empty id.
	            like.setEnabled(entity==null||TextUtils.isEmpty(entity.entityId)?false:true);
				clickableViews.add(like);
			}
		}
		else if(!this.compactMode){
			View like = panelView.findViewById(R.id.dashboard0RgcPanelLike);						
			like.setEnabled(entity==null||TextUtils.isEmpty(entity.entityId)?false:true);
			if(liked){
				((ImageView)like.findViewById(R.id.dashboard0RgcLikeIcon)).setImageDrawable(panelView.getContext().getResources().getDrawable(R.drawable.dashboard_panel_unlike_icon));		 
			}else{
				((ImageView)like.findViewById(R.id.dashboard0RgcLikeIcon)).setImageDrawable(panelView.getContext().getResources().getDrawable(R.drawable.dashboard_panel_like_icon));	

			}	
		}
		width = panelView.getMeasuredWidth();
		height = panelView.getMeasuredHeight();
		// A panel that measures to zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		panelView.layout(0, 0, width, height);
		panelView.draw(canvas);
		return bitmap;
	}

	/**
	 * Sets the pressed state of the icon inside a panel item and remembers it.
	 */
	public final void setItemPressed(View v,boolean pressed) {
		ImageView iv = null;
        switch (v.getId()) {
        case R.id.dashboard0RgcPanelLike:
            iv = (ImageView) v.findViewById(R.id.dashboard0RgcLikeIcon);
            break;
        case R.id.dashboard0RgcPanelDrive:
            iv = (ImageView) v.findViewById(R.id.dashboard0RgcDriveIcon);
            break;
        case R.id.dashboard0RgcPanelShareLocation:
            iv = (ImageView) v.findViewById(R.id.dashboard0RgcShareLocationIcon);
            break;
        default:
            iv = null;
            break;
        }
        // Only the like, drive and share items have icons, so pressing the pin leaves the pressed
        // flag unchanged.
        if (iv != null) {
            iv.setPressed(pressed);
            this.pressed = pressed;
        }
	}

}
