package com.fenvovel.user;

import app.cache.db.RecordStatus;

import com.fenvovel.user.vo.Marker;

/**
 * Marker with extra public checksum, syncId and status fields.
 */
public class ROMarker extends Marker{
	public String checksum;
	public String syncId;
	public RecordStatus status;
}
