/*
 * Defines the shared state and hooks for an item drawn on the GL map at a position. Subclasses
 * supply the bitmap, layer, annotation type, display mode, selectability and touch handling. This
 * class keeps size, ordering, label and alignment, and derives the anchor point from width, height
 * and alignment. Only part of the state is parcelled, and because the class is abstract it
 * declares no CREATOR, leaving that to subclasses.
 */
package com.fenvovel.map.engine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.LatLon;

public abstract class GLMapAnnotation implements Parcelable
{
    public enum AnnotationType
    {
        screenAnnotationPopup, screenAnnotationPin, screenAnnotationFlag, spriteAnnotationFlag, spriteIncident, screenAnnotationCurrentLocation, display2DAnnotationHomeWork, spriteRecommendation, spriteDefault
    };
    
    public enum Alignment
    {
        annotationAlignTop, annotationAlignCenter, annotationAlignBottom
    }

    public enum DisplayMode
    {
        fixed,
        billboard,
        sprite,
        splatted,
        screen,
        display2D,
    }
    
    public enum LayerType
    {
        noLayer,
        tilePoiLayer,
        poiLayer,
        trafficIncident,
        trafficCamera,
        trafficSpeedTrap,
        routeWayPoint,
        vehicle,
        userDefinedFirst,
        userDefinedSecond,
        userDefineThird,
    };
    
    public Activity activity;

    public int zOrder = 0;
    
    public long graphicHandle;
    
    public long annotationId;

    public LatLon position;

    public boolean visible;

    public boolean selectable;

    public int width;

    public int height;

    public int offsetX;

    public int offsetY;

    public String title;
    
    public String label = "";

    public boolean enabled;

    public double rotation = 0;// Default: 0

    public long pickStamp;
    
    public Alignment alignment = Alignment.annotationAlignBottom;

    public enum TouchEvent
    {
        down, click, longClick, move, cancel
    }

    public abstract Bitmap getBitmap();

    public abstract LayerType getLayer();
    
    public abstract AnnotationType getAnnotationType();
    
    public abstract boolean isSelectable();

    public abstract boolean onTouch(int x, int y, TouchEvent event);

    public abstract DisplayMode getDisplayMode();

    /**
     * This is always the horizontal midpoint. With the constructor's width of -1, integer division
     * gives 0 until a subclass sets the real width.
     */
    public int getAnchorX()
    {
        return width / 2;
    }

    /**
     * Bottom alignment gives 0, centre gives half the height and top gives the full height; for a
     * height of 40 these are 0, 20 and 40. While the height is still -1, centre gives 0 and top
     * gives -1.
     */
    public int getAnchorY()
    {
        if(alignment == Alignment.annotationAlignBottom)
        {
            return 0;
        }
        else if(alignment == Alignment.annotationAlignCenter)
        {
            return height/2;
        }
        else
        {
            return height;
        }
    }
    
    
    /**
     * Width and height start at -1 until a subclass sets them, as GLMapImageAnnotation does in
     * getBitmap.
     */
    public GLMapAnnotation(Activity activity, int zOrder)
    {
        this.activity = activity;
        this.zOrder = zOrder;
        this.width = -1;
        this.height = -1;
        this.label = "";
        this.rotation = 0;
        this.alignment = Alignment.annotationAlignBottom;
    }
    
    public void setEnabled(boolean enable)
    {
        enabled = enable;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    /**
     * Only nine fields are written. Activity, position, visibility, selectability, offsets,
     * rotation and alignment are not, so a restored annotation has those at their field defaults
     * or null.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeInt(zOrder);
        out.writeLong(graphicHandle);
        out.writeLong(annotationId);
        out.writeInt(width);
        out.writeInt(height);
        out.writeString(title);
        // The boolean is written as 1 or 0, and the reader treats any positive value as true.
        out.writeInt(enabled ? 1 : 0);
        out.writeLong(pickStamp);
        out.writeString(label);
    }
    
    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A subclass that adds its own
     * data must write it after super.writeToParcel and read it after calling this constructor.
     */
    public GLMapAnnotation(Parcel in)
    {
        width = -1;
        height = -1;
        zOrder = in.readInt();
        graphicHandle = in.readLong();
        annotationId = in.readLong();
        width = in.readInt();
        height = in.readInt();
        title = in.readString();
        enabled = in.readInt() > 0;
        pickStamp = in.readLong();
        label = in.readString();
    }
}
