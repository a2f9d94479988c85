package com.fenvovel.user;

import app.cache.db.RecordStatus;

import com.fenvovel.user.vo.Profile;

/**
 * Profile with extra public syncId, checksum and status fields.
 */
public class ROProfile extends Profile{
	public String syncId;
	public String checksum;
	public RecordStatus status;
}
