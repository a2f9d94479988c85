package com.fenvovel.user;

import app.cache.db.RecordStatus;

import com.fenvovel.user.vo.Marker;

/**
 * Marker with extra public snippet, title and location fields.
 */
public class ROMarker extends Marker{
	public String snippet;
	public String title;
	public RecordStatus location;
}
