/*
 * Map marker for a traffic incident, placed at the incident's location and drawn as a sprite on
 * the userDefineThird layer. Its icon comes from the shared map engine config by incident type,
 * and the marker can't be selected and ignores touches.
 */
package com.fenvovel.scout.widget.map;

import android.app.Activity;
import android.graphics.Bitmap;

import app.config3.MapEngineConfig;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.vo.TrafficIncident;

/**
 * annotation for incident
 */
public class GLMapIncidentAnnotation extends GLMapAnnotation {

    public TrafficIncident incident;

    /**
     * incident must be non-null, since its location is read here.
     */
    public GLMapIncidentAnnotation(Activity activity, int anchor, TrafficIncident incident) {
        super(activity, anchor);
        this.incident = incident;
        position = incident.location;
    }

    @Override
    public LayerType getLayer() {
        return LayerType.userDefineThird;
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.spriteIncident;
    }

    @Override
    public DisplayMode getDisplayMode() {
        return DisplayMode.sprite;
    }

    @Override
    public Bitmap getBitmap() {
        // Looked up on every call by incident type from the shared config instance; the annotation
        // keeps no copy.
        return MapEngineConfig.instance.getTrafficIcon(incident.incidentType);
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean onTouch(int annoId, int touchType, TouchEvent touchEvent) {
        return false;
    }
}
